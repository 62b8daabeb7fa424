/*
 * Shows a non-cancelable progress dialog while an APK is downloaded over HTTP into the app's
 * "/apk" directory. On success it launches an install intent and closes every activity held by
 * ActivityStack. On failure it shows the button row so the user can retry or leave. The caller
 * creates the dialog with the version data, may set a choice listener, then calls startDownload,
 * which shows the dialog and starts the first request. Each retry re-enters downloadApk.
 */
package com.dalribex.template.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.GetVersionBean;
import com.dalribex.template.utils.CommonUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.zalleria.library.util.InstallUtils;

import commonlibrary.activity.ActivityStack;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * The dialog is held as a field, not subclassed, so this class is only the click listener for its
 * two buttons.
 */
public class ApkDownloadDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView guideText;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView leftButton;
    private TextView rightButton;
    private RelativeLayout buttonLayout;
    private OnDownloadChoiceListener choiceListener;
    /**
     * Supplies the download URL and the forced-update flag; "1" means forced, which changes the
     * right button's label and the value passed to the listener.
     */
    private GetVersionBean.DataEntity versionData;
    private String apkPath;

    public ApkDownloadDialog(Context context, GetVersionBean.DataEntity versionData) {
        this.context = context;
        this.versionData = versionData;
        View view = LayoutInflater.from(context).inflate(R.layout.download_dialog, null);
        guideText = (TextView) view.findViewById(R.id.tv_download_guide);
        progressBar = (ProgressBar) view.findViewById(R.id.pg_download_progressBar);
        progressText = (TextView) view.findViewById(R.id.tv_progress);
        leftButton = (TextView) view.findViewById(R.id.tv_downlod_left);
        leftButton.setOnClickListener(this);
        rightButton = (TextView) view.findViewById(R.id.tv_download_right);
        rightButton.setOnClickListener(this);
        buttonLayout = (RelativeLayout) view.findViewById(R.id.rlt_download_btn);
        // The forced flag picks the right button's label here, and the same test is repeated in
        // onClick.
        if ("1".equals(versionData.getIsForced())) {
            rightButton.setText("退出");
        } else {
            rightButton.setText("取消");
        }
        dialog = new Dialog(context, R.style.download_dialog_style);
        dialog.setContentView(view);
        // Not cancelable, so Back and outside taps do nothing; the right button's dismiss is the
        // only way out.
        dialog.setCancelable(false);
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        // Width is four fifths of the screen, e.g. 1080 px wide gives 864 px.
        dialog.getWindow().setLayout((4 * display.getWidth()) / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void startDownload() {
        dialog.show();
        downloadApk();
    }

    private void downloadApk() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The file name is fixed, so each retry targets the same path.
        apkPath = CommonUtils.getAppDirectory("/apk").getAbsolutePath() + "/abc.apk";
        String url = versionData.getClientDownUrl();
        FileAsyncHttpResponseHandler handler = new FileAsyncHttpResponseHandler(new File(apkPath), false, false) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                showDownloadFailed();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // Builds the intent from apkPath rather than the handler's file argument; both
                // point at the same path here.
                Intent intent = InstallUtils.getInstallIntent(context, new File(apkPath));
                if (intent != null) {
                    context.startActivity(intent);
                }
                // Runs whether or not an install intent was found, so the app's activities are
                // closed in either case.
                ActivityStack.getInstance().finishAllActivities();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                updateProgress(totalSize, bytesWritten);
            }
        };
        client.get(context, url, handler);
    }

    /**
     * Turns byte counts into a whole percent; for example 512 of 2048 bytes gives 100*512/2048 =
     * 25. Integer division means 2047 of 2048 still shows 99, so the "complete" branch runs only
     * when every byte is written.
     */
    private void updateProgress(long totalSize, long progress) {
        // A zero total is mapped to -1 so the division below does not throw.
        if (totalSize == 0) {
            totalSize = -1;
        }
        int currentProgress = (int) (100 * progress / totalSize);
        if (totalSize == -1) {
            // No content length: there is no share to show, and the download goes on.
            return;
        } else if (currentProgress != 100) {
            progressBar.setProgress(currentProgress);
            progressText.setText(currentProgress + "%");
        } else {
            guideText.setText("下载完成");
            progressBar.setProgress(100);
            progressText.setText("100%");
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // The left button is the retry action; it only becomes visible after a failure.
        if (resId == R.id.tv_downlod_left) {
            retryDownload();
        } else if (resId == R.id.tv_download_right) {
            dialog.dismiss();
            // Reports the forced flag so the caller can exit the app or continue.
            choiceListener.onChoice("1".equals(versionData.getIsForced()));
        }
    }

    private void retryDownload() {
        guideText.setText("下载中...");
        // Hides the button row again while the new request runs.
        buttonLayout.setVisibility(View.GONE);
        downloadApk();
    }

    private void showDownloadFailed() {
        guideText.setText("下载失败");
        buttonLayout.setVisibility(View.VISIBLE);
        // Resets the bar so a retry starts from 0%.
        progressBar.setProgress(0);
        progressText.setText("0%");
    }

    public void setChoiceListener(OnDownloadChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    public interface OnDownloadChoiceListener {
        void onChoice(boolean forced);
    }
}
