/*
 * Shows the tail of the private wsm.log file, scrolled to the end, and lets the user clear, reload
 * or upload it. readLog supplies the text, or null when there is no file; loadLog then closes the
 * screen before any button is wired. Uploading writes the shown text plus a device and time header
 * into upload.log through writeUploadLog. It then posts that file with FileUploader and shows a
 * progress dialog until a result or error arrives.
 */
package com.dalribex.template.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalribex.template.MyApplication;
import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.dalribex.template.utils.ToastHelper;
import com.zalleria.library.AppConfig;
import com.zalleria.library.util.FileUploader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.HashMap;

public class LogActivity extends BaseActivity {
	ScrollView scrollView;
	TextView logView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_log);
		// Buttons are wired only when the log loaded; otherwise loadLog has already called finish.
		if(loadLog()){
			findViewById(R.id.log_clear).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closes the screen only when the file was actually deleted; a failed delete
					// leaves it open with no message.
					if(clearLog()) {
						ToastHelper.showToast(LogActivity.this,"清空");
						finish();
					}
				}
			});
			findViewById(R.id.log_refresh).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadLog();
				}
			});
			findViewById(R.id.log_send).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendLog();
				}
			});
		}
	}

	private ProgressDialog progressDialog;
	public void scrollToBottom(final View scroll, final View content) {
		// The 500 ms delay gives layout time to measure the text set just before. Until then the
		// measured height reads 0, and the offset clamps to 0.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (scroll == null || content == null) return;
				// Bottom offset: content 3000 px tall in a 1200 px view scrolls to 1800, while
				// shorter content gives a negative value that is clamped to 0.
				int off = content.getMeasuredHeight() - scroll.getHeight();
				if (off < 0) off = 0;
				scroll.scrollTo(0, off);
			}
		}, 500);
	}

	/**
	 * 写入log文件
	 * @param context
	 * @param log 自定义upload.log写入内容
	 * @return 写入的文件名
	 */
	public static String writeUploadLog(Context context, String log){
		// Returns the file name on success and null on any failure, including a null log.
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		String result = null;
		try{
			String fn = "upload.log";
			result = fn;
			// MODE_PRIVATE replaces any earlier upload.log, so each send uploads only the current
			// text.
			fos = context.openFileOutput(fn, Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(fos);
			osw.write("{UploadLog}");//文件头
			osw.write("\n");
			osw.write(log.trim());

			// Both are nulled after close; on an exception before this, finally closes them.
			osw.flush();osw.close();osw=null;
			fos.flush();fos.close();fos=null;
		}catch (Exception e){
			result = null;
		}finally {
			try {
				if (osw != null) osw.close();
				if (fos != null) fos.close();
			}catch (Exception e){}
		}
		return result;
	}

	public static String getLogHeader(Context context){
		String result = "";

		try {
			PackageInfo pi = MyApplication.getInstance().getPackageManager()
					.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
			// Builds a block of two line breaks, then [model/sdk/Aversion], then a Phone Datetime
			// line. An unknown package returns the empty string instead.
			StringBuilder sb = new StringBuilder("\r\n");
			sb.append("\r\n[");
			sb.append(android.os.Build.MODEL).append("/").append(android.os.Build.VERSION.SDK);
			sb.append("/A").append(pi.versionName).append("]");

			Calendar c = Calendar.getInstance();
			int y = c.get(Calendar.YEAR);
			// Calendar months start at 0, hence the +1. The format pads nothing, so a minute of 5
			// prints as 5.
			int m = c.get(Calendar.MONTH)+1;
			int d = c.get(Calendar.DAY_OF_MONTH);
			int hh = c.get(Calendar.HOUR_OF_DAY);
			int mm = c.get(Calendar.MINUTE);
			int ss = c.get(Calendar.SECOND);
			sb.append("\r\nPhone Datetime:");
			sb.append(String.format("%1$d/%2$d/%3$d %4$d:%5$d:%6$d", y,m,d,hh,mm,ss));
			result = sb.toString();
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	public void sendLog(){
		// The header goes after the text. writeUploadLog trims only the outer ends of the whole
		// string, so the header's leading line breaks still separate it from the log.
		String fn = writeUploadLog(this,logView.getText().toString()+getLogHeader(this));
		if(!TextUtils.isEmpty(fn)){
			File dir = getFilesDir();
			// Rebuilds the path under getFilesDir, where openFileOutput placed upload.log.
			File file = new File(dir, fn);
			try {
				//项目提供的http请求工具类
				HashMap<String,String> fields = new HashMap<>();
				fields.put("idc","ev_00000000");
				fields.put("Type","000");
				FileUploader task = new FileUploader(AppConfig.logUploadUrl,file.getAbsolutePath(),fields,new FileUploader.Callback(){
					@Override
					public void onStart() {
						// The dialog is created once and reused on later sends.
						if(progressDialog == null) progressDialog = new ProgressDialog(LogActivity.this);
						progressDialog.setMessage("正在上传日志...");
						progressDialog.show();
					}

					@Override
					public void onProgress(int progress) {
					}

					@Override
					public void onResult(String result) {
						if(progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
						// Only the reply "1" counts as success; any other text shows the failure
						// toast.
						if("1".equals(result))
							ToastHelper.showToast(LogActivity.this,"日志上传成功");
						else
							ToastHelper.showToast(LogActivity.this,"日志上传失败");
					}

					@Override
					public void onError() {
						if(progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
						ToastHelper.showToast(LogActivity.this,"日志上传失败");
					}
				});

				task.execute((Void) null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public boolean clearLog(){
		boolean r = false;
		try {
			// Deletes the same file readLog shows, and returns false if it did not exist or could
			// not be removed.
			File file = new File(MyApplication.getInstance().getFilesDir(), "wsm.log");
			r = file.delete();
		}catch (Throwable e){}
		return r;
	}

	/**
	 * A cap in bytes, as the file length is: readLog keeps the last 100000 bytes of the file.
	 */
	static final long MAX_FILE_BYTED = 100000;
	public boolean loadLog() {
		boolean r = false;
		String str = readLog();
		// Null means either no file or a read failure, and both close the screen with the same
		// toast.
		if (str == null) {
			ToastHelper.showToast(this,"日志文件没有发现");
			finish();
		}else {
			scrollView = (ScrollView) findViewById(R.id.scrollView);
			logView = (TextView) findViewById(R.id.logtext);
			logView.setText(str);
			scrollToBottom(scrollView, logView);
			r = true;
		}
		return r;
	}

	/**
	 * 读取保存的日志信息
	 * @return 字符串
	 */
	public static String readLog()
	{
		String result = null;
		try {
			File file = new File(MyApplication.getInstance().getFilesDir(),"wsm.log");
			if (file.exists()) {
				long flen = file.length();
				// try closes the file even when skip or read fails.
				try (FileInputStream in = new FileInputStream(file);
					 InputStreamReader reader = new InputStreamReader(in)) {
					// Keeps only the tail, skipped in bytes before any is decoded: with a 250000
					// byte file, 150000 bytes are skipped and up to 100000 chars read.
					in.skip(Math.max(0, flen - MAX_FILE_BYTED));
					char[] chars = new char[(int) Math.min(flen,
							MAX_FILE_BYTED)];
					reader.read(chars);
					// trim also removes trailing '\0' slots left when read fills fewer chars than
					// the array holds, as when multi-byte text decodes to fewer chars than its
					// byte count.
					result = new String(chars).trim();
				}
			}
		}catch (Throwable e){}
		return result;
	}
}
