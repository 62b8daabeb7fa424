/*
 * Base screen that joins the EventBus and a connectivity broadcast in onCreate, and in onDestroy
 * leaves both and cancels its queued Volley requests. Requests enter through onEvent or
 * setRegisterModel and go to RequestManager. Results return as DataParser events to
 * onEventMainThread, which drops results sent by other screens, closes the progress dialogs and
 * hands error results to HandlerRequestErr. The two progress dialogs live in fields: the show
 * methods build them lazily and dismissDialog nulls them, and dismissDialog also runs when the
 * network is lost. It also hides the soft keyboard on taps outside a focused EditText, and adds
 * toast, navigation and string helpers.
 */
package com.zalleria.library.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.zalleria.library.AppConfig;
import com.zalleria.library.AppResources;
import com.zalleria.library.bean.ResultBean;
import com.zalleria.library.dialog.LoadingDialog;
import com.zalleria.library.dialog.NetProgressDialog;
import com.zalleria.library.tools.HandlerRequestErr;
import com.zalleria.library.util.ActivityUtils;
import com.zalleria.library.util.StatusBarUtils;
import com.zalleria.library.util.StringUtils;

import commonlibrary.event.EventBus;
import commonlibrary.model.AbstractModel;
import commonlibrary.network.DataParser;
import commonlibrary.network.ResponseParser;
import commonlibrary.request.RequestConfig;
import commonlibrary.volley.RequestManager;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.VolleyLog;

public abstract class SPIBaseActivity extends AppCompatActivity {

    /**
     * MyNetReceiver matches incoming intents against this action. It is the same string as
     * ConnectivityManager.CONNECTIVITY_ACTION.
     */
    public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";//监听网络变化广播

    private String TAG = "SPIBaseActivity";

    //对话框控制
    private static final int SHOW_DIALOG = 1;
    private static final int DISMISS_DIALOG = 2;
    /**
     * Built by showLoadingDialog only while null, and reset to null by dismissDialog only when it
     * was showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Shared by both showDialog overloads. Whichever call builds it first fixes its message and
     * cancelable flag until dismissDialog clears it.
     */
    private NetProgressDialog netDialog;
    protected Resources pRes;

    /**
     * Kept so that showToast replaces the message on screen instead of queuing a new toast behind
     * it.
     */
    private Toast pToast;//全局Toast

    /**
     * 无网络时显示的布局
     */
    private View noNetWorkView;
    /**
     * 监听网络变化广播
     */
    private MyNetReceiver myNetReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so this activity gets bus events, including results
        // for other screens, until it is destroyed.
        EventBus.getDefault().register(this);
        registerNetWorkReceiver();
    }


    /**
     * 注册网络监听广播
     */
    private void registerNetWorkReceiver() {
        Log.i(TAG, "register receiver " + CONNECTIVITY_CHANGE_ACTION);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CONNECTIVITY_CHANGE_ACTION);
        intentFilter.setPriority(300000);
        myNetReceiver = new MyNetReceiver();
        // The receiver is tied to this activity's context, so it must be unregistered before the
        // activity is destroyed. Otherwise Android reports a leaked receiver.
        registerReceiver(myNetReceiver, intentFilter);
    }

    /**
     * 取消网络广播监听和BroadCastReceiver的注册监听
     */
    private void unRegisterNetWorkReceiver() {
        // The null check and the reset below make a second call a no-op instead of an
        // IllegalArgumentException from unregisterReceiver.
        if (myNetReceiver != null) {
            unregisterReceiver(myNetReceiver);
            myNetReceiver = null;
        }
    }


    /**
     * 设置无网络时显示的View
     *
     * @param noNetWorkView 无网络时显示的View
     */
    public void setRegisterNoNetWorkView(View noNetWorkView) {
        this.noNetWorkView = noNetWorkView;
    }


    /**
     * Teardown order: Volley's cancelAll(this) matches only requests whose tag is this activity,
     * so those are cancelled first. Then the activity leaves the bus and unregisters its receiver,
     * and it is passed to ActivityUtils after super.
     */
    @Override
    protected void onDestroy() {
        // 取消请求
        RequestManager.getInstance().getRequestQueue().cancelAll(this);
        //取消注册
        EventBus.getDefault().unregister(this);
        // 取消动态注册的系统广播
        unRegisterNetWorkReceiver();
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    /**
     * 注册请求，交给RequestManager处理
     *
     * @param model 请求的Model
     */
    public void setRegisterModel(AbstractModel model) {
        if (model != null) {
            // Debug logging only: the method, URL and RequestMap params are written under the tag
            // bj_url before handing off.
            if (AppConfig.debugEnabled) {
                RequestConfig config = model.getApi();
                if (config != null) {
                    // text stays null, and logs as "null", when the body is absent, is not a
                    // RequestMap, or throws while its params are read.
                    String text = null;
                    Object body = config.getBody();
                    if (body != null) {
                        if (body instanceof RequestMap) {
                            try {
                                text = ((RequestMap) body).getUrlParams().toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Log.d("bj_url", "  >> [" + (config.getMethod()) + "] " + (config.getUrl()) + " " + text);
                }
            }
            // The model is handed over whether or not debugEnabled is set. Only the logging
            // depends on it.
            RequestManager.getInstance().setModel(model);
        } else {
            // A null model sends no request. It is only logged.
            VolleyLog.d(TAG, "model is null");
        }
    }

    /**
     * 接收请求结果事件，子类可以重写此方法进行进一步的处理
     *
     * @param dataParser
     */
    public void onEventMainThread(DataParser dataParser) {
        // Every DataParser posted on the EventBus reaches every registered activity; only the one
        // that sent the request handles it, or every one when no screen sent it. Subclasses that
        // override this should call super so the dialog is still dismissed and errors are still
        // handled.
        if (dataParser instanceof ResponseParser && ((ResponseParser) dataParser).getRequester() != null
                && ((ResponseParser) dataParser).getRequester() != this) {
            // Example: with screens A and B both registered, a result whose requester is A returns
            // here in B and reaches onToastMessage only in A.
            return;
        }
        onToastMessage(dataParser);
    }

    /**
     * 对错误调用后的弹出提示框
     *
     * @param dataParser
     */
    public void onToastMessage(DataParser dataParser) {
        // Both dialogs close on every result, success or failure, before any error check.
        dismissDialog();
        if (dataParser instanceof ResponseParser) {
            // Parsers that are not ResponseParser, and results with no ResultBean, stop after the
            // dismissal. The boolean from handlerRequestErr is not used.
            ResultBean resultBean = ((ResponseParser) dataParser).getResultBean();
            if (resultBean != null) {
                handlerRequestErr(resultBean);
            }
        }
    }


    /**
     * An AbstractModel posted on the bus takes the same path as a direct setRegisterModel call.
     */
    public void onEvent(AbstractModel model) {
        setRegisterModel(model);
    }


    /**
     * 判断网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this returns false. Otherwise the result is that network's
        // isAvailable flag.
        return cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo().isAvailable() : false;
    }

    /**
     * 监听网络广播变化
     *
     *
     */
    public class MyNetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a loss of connectivity is acted on: any showing progress dialog is closed.
            // Regaining the network does nothing here.
            if (intent.getAction().equals(CONNECTIVITY_CHANGE_ACTION)) {
                // 主动执行网络可用性检查
                if (!isNetworkAvailable(context)) {
                    dismissDialog();
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        if (isFinishing()) {
        }
        super.onPause();
    }

    /**
     * Toast提示
     *
     * duration
     */
    public void showToast(String message, int duration) {
        // The one toast is cancelled and re-texted rather than recreated, so rapid calls show only
        // the latest message.
        if (pToast != null) {
            pToast.cancel();
            pToast.setText(message);
            pToast.setDuration(duration);
        } else {
            pToast = Toast.makeText(this, message, duration);
        }
        pToast.show();
    }

    /**
     * toast 显示
     *
     * msg 显示消息
     */
    public void toast(String msg) {
        // Log.i throws on a null message, so a null msg is logged as "null".
        Log.i("TAG", String.valueOf(msg));
        // Null or empty messages are logged but not shown.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * toast 显示
     *
     *            R.string.xxx
     */
    public void toast(int msg) {
        // getString throws Resources.NotFoundException for an unknown id. Unlike showToast, every
        // call creates a new Toast.
        String pMsg = this.getResources().getString(msg);
        Log.i("TAG", pMsg);
        Toast.makeText(this, pMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 错误信息 显示
     *
     * @param msg
     *            显示消息
     */
    public void toastErr(String msg) {
        // When StringUtils.isEmpty reports the text empty, the fixed busy message is shown in its
        // place. toast() then logs it and shows it briefly.
        msg = StringUtils.isEmpty(msg) ? "系统繁忙，请稍候再试" : msg;
        toast(msg);
    }

    /**
     * 判断一个字符串是否为空（null、空串或"null"）
     */
    public boolean isNull(String text) {
        // Example: null, "" and "NULL" all give true, but " " gives false because nothing is
        // trimmed.
        return ((text == null) || "".equals(text) || "null".equalsIgnoreCase(text));
    }

    /**
     * 判断一个字符串是否不为空
     */
    public boolean isString(String text) {
        return !isNull(text);
    }

    /**
     * 获取资源文件内容
     *
     * @param id
     *            R.string.xxx
     * @return
     */
    public String pGetString(int id) {
        // Reads through the pRes field rather than getResources(), so pRes must be set before this
        // is called.
        return pRes.getString(id);
    }

    public String getEditTextString(EditText editText) {
        return editText.getText().toString();
    }

    public void setViewState(View view, boolean isVisibility) {
        if (isVisibility) {
            view.setVisibility(View.VISIBLE);
        } else view.setVisibility(View.GONE);
    }

    public void gotoActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // If cls is already in the task, the activities above it are finished and it comes to the
        // front instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 传递Bundle打开
     *
     * @param cls
     * @param bundle
     * @param key
     */
    public void gotoExtraActivity(Class<?> cls, Bundle bundle ,String key) {
        Intent i = new Intent(this, cls);
        // The bundle is nested under key, so the target must read it with getBundleExtra(key), as
        // getBundleByActivity does. With a null bundle or key, the activity starts with no extras.
        if(bundle != null&&key != null){
            i.putExtra(key, bundle);
        }
        startActivity(i);
    }

    /**
     * activity 接收bundle
     */
    public Bundle getBundleByActivity(String bundleKey){
        Intent intent = this.getIntent();
        // Returns null when the intent has no extras at all, or when bundleKey holds no bundle.
        if(this.getIntent().getExtras() != null){
            return intent.getBundleExtra(bundleKey);
        }else {
            return null;
        }
    }

    /**
     * All three overloads pass this activity as the context to HandlerRequestErr and return its
     * answer unchanged.
     */
    public boolean handlerRequestErr(ResultBean resultBean) {
        return HandlerRequestErr.handlerRequestErr(this, resultBean);
    }

    public boolean handlerRequestErr(ResultBean resultBean, String data) {
        return HandlerRequestErr.handlerRequestErr(this, resultBean, data);
    }

    public boolean handlerRequestErr(ResultBean resultBean, boolean isShowDialog) {
        return HandlerRequestErr.handlerRequestErr(this, resultBean, isShowDialog);
    }

    /**
     * Defaults to true, so every subclass hides the keyboard on outside taps unless it calls
     * setAutoHidAvailable(false).
     */
    private boolean isAutoHideAvailable = true;

    public void setAutoHidAvailable(boolean hide) {
        this.isAutoHideAvailable = hide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_UP and before dispatch, so getCurrentFocus sees the view that
        // held focus before this tap is handled.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isAutoHideAvailable && isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes a tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Anything other than an EditText, including a null focus, yields false and leaves the
        // keyboard alone.
        boolean hideFlag = false;
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The bounds are exclusive, so a tap exactly on an edge counts as outside. Example: an
            // EditText at (100,200) sized 300x80 keeps the keyboard for x in (100,400) and y in
            // (200,280), while x=50 hides it.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它
                hideFlag = false;
            } else {
                hideFlag = true;
            }
        }
        return hideFlag;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // A view that is not attached has no window token. In that case nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * show Dialog
     *
     * @param context
     *            显示的上下文
     * @param cancleAble
     *            是否可以用返回键取消弹框
     */
    public void showDialog(Context context, boolean cancleAble) {
        try {
            // The cancelable flag, message and cancel listener are set only when the dialog is
            // built. A later call with a different cancleAble reuses the old dialog unchanged.
            if (netDialog == null) {
                netDialog = new NetProgressDialog(context, AppResources.style.iphone_progress_dialog);

                if (cancleAble)
                    netDialog.setCancelable(true);
                else
                    netDialog.setCancelable(false);

                netDialog.setCanceledOnTouchOutside(false);
                netDialog.setMessage("正在获得数据...");
                netDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                // A back-key cancel routes to onBackCancle, which is empty here, for subclasses to
                // override.
                netDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onBackCancle();
                    }

                });
                // Showing a dialog on a finishing activity's window throws, so the show is skipped
                // there, but the built dialog is still kept in netDialog.
                if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                    netDialog.show();
                    setFullScreenDialog(netDialog);
                }
            } else if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                netDialog.show();
                setFullScreenDialog(netDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 本方法只用于showDialog， 防止被宽度压缩
     *
     * @param netDialog
     */
    public void setFullScreenDialog(NetProgressDialog netDialog) {
        // Stretches the dialog window to the full display size and centers it. Example: on a
        // 1080x1920 display the window becomes 1080x1920.
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = netDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = d.getHeight(); // 高度设置为屏幕
        p.width = d.getWidth();
        Window window = netDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(AppResources.style.dialog_style);
        // The edited params take effect only once written back with setAttributes.
        window.setAttributes(p);
    }

    /**
     * show Dialog
     *
     * context
     *            显示的上下文
     * cancleAble
     *            是否可以用返回键取消弹框
     * messgae
     *            进度框文字信息
     */
    public void showDialog(Context context, boolean cancleAble, String messgae) {
        try {
            if (netDialog == null) {
                netDialog = new NetProgressDialog(context, AppResources.style.iphone_progress_dialog);

                if (cancleAble)
                    netDialog.setCancelable(true);
                else
                    netDialog.setCancelable(false);

                netDialog.setCanceledOnTouchOutside(false);
                // A null or empty message falls back to the default text. Like cancleAble, messgae
                // is ignored when netDialog already exists.
                if (TextUtils.isEmpty(messgae)) {
                    messgae = "正在获得数据...";
                }
                netDialog.setMessage(messgae);
                netDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                netDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onBackCancle();
                    }

                });
                if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                    netDialog.show();
                    setFullScreenDialog(netDialog);
                }
            } else if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                netDialog.show();
                setFullScreenDialog(netDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * show Dialog
     *
     * context
     *            显示的上下文
     * cancleAble
     *            是否可以用返回键取消弹框
     * messgae
     *            进度框文字信息
     */
    public void showLoadingDialog(Context context, boolean cancleAble, String messgae) {
        try {
            if (loadingDialog == null) {
                // The message is given only to the constructor, so later calls show the old text
                // until dismissDialog clears loadingDialog.
                loadingDialog = new LoadingDialog(context, AppResources.style.iphone_progress_dialog,messgae);

                if (cancleAble)
                    loadingDialog.setCancelable(true);
                else
                    loadingDialog.setCancelable(false);

                loadingDialog.setCanceledOnTouchOutside(false);

                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onBackCancle();
                    }

                });
                // Unlike netDialog, this dialog is not resized to full screen and keeps the size
                // its theme gives it.
                if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                    loadingDialog.show();
                }
            } else if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回键取消事件
     */
    public void onBackCancle() {

    }

    /**
     * 关闭进度条
     */
    public void dismissDialog() {
        // Exceptions from dismiss are ignored, so callers such as onToastMessage and the receiver
        // never fail here.
        try {

            if (loadingDialog != null) {
                // A dialog that exists but is not showing, for example one built on a finishing
                // activity, is kept rather than nulled. The next show call reuses it.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            if (netDialog != null) {
                if (netDialog.isShowing()) {
                    // dismiss(), unlike cancel(), does not fire the OnCancelListener, so
                    // onBackCancle runs only when the user backs out of the dialog.
                    netDialog.dismiss();
                    // dismiss() does not fire the cancel listener, so onBackCancle is not called
                    // here.
                    netDialog = null;
                }
            }


        } catch (Exception e) {

        }
    }

    /**
     * 设置状态栏颜色
     */
    protected void SetStatusBarColor(){
        int style = StatusBarUtils.getStatusBarMode(this);
        // Runs only on API 19 and later, because the check is strictly above JELLY_BEAN_MR2 (18).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Modes 1, 2 and 3 get a white bar with that mode applied again. Any other value, such
            // as 0, gets a black bar and no mode call.
            if (style == 1) {
                StatusBarUtils.setStatusBarColor(this, AppResources.color.white);
                StatusBarUtils.setStatusBarMode(this, 1);
            } else if (style == 2) {
                StatusBarUtils.setStatusBarColor(this, AppResources.color.white);
                StatusBarUtils.setStatusBarMode(this, 2);
            } else if (style == 3) {
                StatusBarUtils.setStatusBarColor(this, AppResources.color.white);
                StatusBarUtils.setStatusBarMode(this, 3);
            } else {
                StatusBarUtils.setStatusBarColor(this, AppResources.color.black);
            }
        }
    }
}
