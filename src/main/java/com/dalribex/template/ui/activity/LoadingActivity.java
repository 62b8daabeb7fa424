/*
 * Coordinates the startup steps through shared flags and one main-thread Handler. Either
 * permission callback starts checkVersion, which arms a 10 second timeout and sends a signed
 * version request. Replies and failures come back through loadNetData and onActionError, told
 * apart by request code (REQUEST_VERSION or the activity_start layout id). When no update is
 * pending, a path sets minDelayElapsed and posts msgDelayDone, and the handler then calls
 * loadAdvertise. The timeout opens GuideActivity unless an update dialog is up or the ad reply has
 * arrived, and once finished is set later network callbacks do nothing.
 */
package com.dalribex.template.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.dalribex.template.MyApplication;
import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.dalribex.template.bean.AdveriseBean;
import com.dalribex.template.bean.GetVersionBean;
import com.dalribex.template.model.AdveriseModel;
import com.dalribex.template.model.GetVersionModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.utils.CommonUtils;
import com.dalribex.template.utils.ScreenMetrics;
import com.dalribex.template.utils.SignUtil;
import com.dalribex.template.widget.ApkDownloadDialog;
import com.permission.manager.PermissionCallback;
import com.permission.manager.PermissionHelper;
import com.zalleria.library.Constants;
import com.zalleria.library.dialog.ConfirmDialog;
import com.zalleria.library.util.JsonUtils;
import com.zalleria.library.util.LogUtil;
import com.zalleria.library.util.SystemInfo;
import commonlibrary.network.NetDataListener;
import commonlibrary.request.ActionErrorListener;

import commonlibrary.volley.RequestManager;
import commonlibrary.volley.RequestMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Splash screen flow: request permissions, fetch version info, then either show the update dialog
 * or load ads, ending in StartActivity or GuideActivity.
 */
public class LoadingActivity extends BaseActivity implements ApkDownloadDialog.OnDownloadChoiceListener, Constants, ActionErrorListener,NetDataListener {
    /**
     * The handler switches on this value; msgDelayDone is posted by each path that moves on to the
     * ad request.
     */
    private final int msgDelayDone = 1;
    private final int msgLoadAd = 2;
    /**
     * Set just before the update dialog is shown, and it makes timeoutRunnable return without
     * leaving the screen.
     */
    boolean updateAvailable = false;
    /**
     * Set when the ad reply reaches loadNetData, so the timeout leaves navigation to that reply.
     */
    boolean adResponded = false;
    boolean versionResponded = false;
    /**
     * The handler loads ads for msgDelayDone only once this is true, and every sender of that
     * message sets it first.
     */
    private boolean minDelayElapsed;
    private boolean adLoadPending;
    /**
     * Delay for timeoutRunnable, counted from the call to checkVersion.
     */
    private int timeoutMillis = 10000; // 10秒
    /**
     * True after onDestroy, or once the timeout has navigated away; loadNetData then ignores any
     * reply.
     */
    private boolean finished = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent bar flags exist only from KitKat on, so older systems keep opaque bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);/*透明状态栏*/
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);/*透明导航栏*/
        }
        setContentViewCustom(R.layout.activity_loading,false);
        // Both callbacks go on to checkVersion, so a refusal costs only a toast. checkVersion
        // still stops at the exit dialog if the IMEI comes back empty.
        PermissionHelper.getInstance().requestPermissions(LoadingActivity.this, new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA
        }, new PermissionCallback() {
            @Override
            public void onGranted() {
                waitingForPermission=false;
                checkVersion();
            }

            @Override
            public void onDenied(String permission) {
                toast("拒绝权限可能导致部分功能无法使用");
                checkVersion();
            }
        });
            // Screen size is stored on the application right away, without waiting for the
            // permission result.
            MyApplication.screenHeight = ScreenMetrics.getScreenHeight(this);
            MyApplication.screenWidth = ScreenMetrics.getScreenWidth(this);
    }

    /**
     * Cleared on grant and on every resume, and set again after the settings screen is opened from
     * the network dialog.
     */
    private boolean waitingForPermission=true;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the system result to PermissionHelper, which drives the callback registered in
        // onCreate.
        PermissionHelper.getInstance().onPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingForPermission) {
            waitingForPermission=false;
        }
    }

    private void startDelayTimer() {
        // The thread does no waiting. It sets the gate and posts msgDelayDone, so the ad request
        // starts as soon as the main thread handles that message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                minDelayElapsed = true;
                handler.sendEmptyMessage(msgDelayDone);
            }
        }).start();
    }

    /**
     * Request code that marks version replies; ad replies use the activity_start layout id
     * instead.
     */
    private final int REQUEST_VERSION = 1111;

    private void checkVersion() {
        LogUtil.log("xassadadaa", "getVersion");

        // The timeout starts before any branch, so it also fires behind the network dialog unless
        // the activity is destroyed first; the exit dialog stops it.
        handler.postDelayed(timeoutRunnable, timeoutMillis);
        // An empty IMEI stops startup here, and the exit dialog is the only way out.
        if (TextUtils.isEmpty(SystemInfo.getImei(this))) {
            showExitDialog("获取设备信息失败，请检查相应权限是否开启后重试");
        } else {
            if (!CommonUtils.isNetworkAvailable(this)) {
                showNetworkError(LoadingActivity.this);
            } else {
                RequestMap model = new RequestMap();
                // The token is computed from the path and the map as it stands at that call, then
                // added to the same map.
                model.put("clientType",1+"");
                String token= SignUtil.signRequest("/version/channelClient",model);
                model.put("token",token);
                // Passing this and REQUEST_VERSION lets loadNetData and onActionError recognise
                // the reply.
                new GetVersionModel(this,model,REQUEST_VERSION);
            }
        }
    }

    private void showExitDialog(String content) {
        // The dialog only exits, so the timeout must not open the main screen behind it.
        handler.removeCallbacks(timeoutRunnable);
        ConfirmDialog dialog = new ConfirmDialog(this, "", content, "确定", "", new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        }, null);
        // Not cancelable, so confirming, which finishes the activity, is the only way past it.
        dialog.setCancelable(false);
        dialog.show();
    }

    //没有网络显示警语
    public void showNetworkError(final Context context) {
        // The first button opens system settings, and cancelling the dialog finishes the splash.
        try {
            ConfirmDialog dialog = new ConfirmDialog(context, null, "您的网络出现异常，是否进行网络设置", "确定", "重试", new ConfirmDialog.DialogCallback() {
                @Override
                public void onConfirm() {
                    try {
                        Intent mIntent = null;
                        // Build.VERSION.SDK holds the API level as a string. Above 10 the generic
                        // settings screen opens; otherwise the wireless settings component is
                        // targeted directly.
                        if (Integer.valueOf(Build.VERSION.SDK) > 10) {
                            mIntent = new Intent(Settings.ACTION_SETTINGS);
                        } else {
                            mIntent = new Intent();
                            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            mIntent.setComponent(comp);
                        }
                        context.startActivity(mIntent);
                        // Marks that the user left for settings; onResume clears it again on
                        // return.
                        waitingForPermission=true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new ConfirmDialog.DialogCallback() {
                @Override
                public void onConfirm() {
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Registered after show; cancelling the dialog finishes the splash.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    finish();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same signed-request pattern as the version call, with imagesType 1. The
     * activity_start layout id is the request code that loadNetData and onActionError match, and
     * the one timeoutRunnable cancels by.
     */
    private void loadAdvertise() {
        if (!CommonUtils.isNetworkAvailable(this)) {
            showNetworkError(LoadingActivity.this);
        } else {
            RequestMap model = new RequestMap();
            model.put("imagesType", 1 + "");
            String token = SignUtil.signRequest("/advertisement/advertisementList", model);
            model.put("token", token);
            new AdveriseModel(this, model, R.layout.activity_start);
        }
    }

    /**
     * 获取版本信息，判断是否需要更新，有新版本弹出更新提示，没有新版本继续加载广告
     */
    private void handleVersionResponse(GetVersionBean getVersionBean) {
        if (getVersionBean == null) {
            adLoadPending = true;
            minDelayElapsed = true;
            handler.sendEmptyMessage(msgDelayDone);
            showVersionError("系统繁忙，请稍候再试");
        } else {
            int versionCode;
            try {
                versionCode = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
                // The server versionCode is a string parsed as an int. With server 12 and
                // installed 11, the update dialog opens and the timeout is dropped, so the screen
                // waits for the user. A server value of 11 or lower goes on to the ad request.
                if (Integer.parseInt(getVersionBean.getData().getVersionCode()) > versionCode) {
                    updateAvailable = true;
                    handler.removeCallbacks(timeoutRunnable);
                    showUpdateDialog(getVersionBean);
                } else {
                    adLoadPending = true;
                    minDelayElapsed = true;
                    handler.sendEmptyMessage(msgDelayDone);
                }
            } catch (Throwable e) {
                showVersionError("系统繁忙，请稍候再试");
            }

        }
    }

    private void showVersionError(String msg) {
        // An empty message falls back to the generic network text.
        showExitDialog(TextUtils.isEmpty(msg) ? "获取更新信息失败，请检查网络后重试" : msg);
    }

    private void showUpdateDialog(final GetVersionBean getVersionBean) {
        // The update is forced only when isForced is exactly "1", and then the cancel button
        // exits. Exceptions from these first lines reach the catch in handleVersionResponse.
        final boolean required=getVersionBean.getData().getIsForced().equals("1");
        String versionInfo = "版本号：" + getVersionBean.getData().getVersionName();
        String updateMsg = TextUtils.isEmpty(getVersionBean.getData().getInstruction()) ? null : "更新内容：\n"+ getVersionBean.getData().getInstruction();

        boolean wifiConnected = CommonUtils.isWifiConnected(this);
        try {
            // The text is the version line, the optional instruction block, and a prompt that
            // warns of mobile data use when WiFi is not connected.
            String msgNet = versionInfo + "\n" + (updateMsg == null ? "" : updateMsg + "\n") + (wifiConnected ? "发现新版本可进行更新，是否更新？" : "您尚未连接WiFi将消耗流量进行更新，是否更新？");
            String btnCancel = required ? "退出" : "取消";
            ConfirmDialog.DialogCallback ok = new ConfirmDialog.DialogCallback() {
                @Override
                public void onConfirm() {
                    // The download outcome comes back through onChoice on this activity.
                    ApkDownloadDialog downloadDialog = new ApkDownloadDialog(LoadingActivity.this, getVersionBean.getData());
                    downloadDialog.setChoiceListener(LoadingActivity.this);
                    downloadDialog.startDownload();
                }
            };
            ConfirmDialog.DialogCallback cancel = new ConfirmDialog.DialogCallback() {
                @Override
                public void onConfirm() {
                    if (required) {
                        finish();
                    } else {
                        // A declined optional update continues to the ad request. The timeout was
                        // removed when the dialog opened, so from here only the ad result moves
                        // the screen on.
                        adLoadPending = true;
                        minDelayElapsed = true;
                        handler.sendEmptyMessage(msgDelayDone);
                    }
                }
            };
            ConfirmDialog dialog = new ConfirmDialog(this, "升级提示", msgNet, "升级", btnCancel, ok, cancel);
            // Not cancelable, so one of the two buttons must be chosen.
            dialog.setCancelable(false);
            dialog.setButtonStyle(3);
            dialog.show();
        } catch (Exception e) {
        }
    }


    public void openMainActivity() {
        // Opens GuideActivity and removes the splash from the back stack.
        Intent intent = new Intent(LoadingActivity.this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onChoice(boolean mustUpdate) {
        if (mustUpdate) {
            this.finish();
        } else {
            adLoadPending = true;
            minDelayElapsed = true;
            handler.sendEmptyMessage(msgDelayDone);
        }
    }

    @Override
    public void onActionError(String code, String msg, int requestCode) {
        // A failed version call still moves on to ads, and a failed ad call goes to GuideActivity.
        if (REQUEST_VERSION == requestCode) {
            startDelayTimer();
        } else if (requestCode == R.layout.activity_start) {
            openMainActivity();
        }
    }
    private void openStartActivity(List<AdveriseBean.DataBean.ListBean> list) {
        Intent intent = new Intent(LoadingActivity.this, StartActivity.class);
        // The list is the ArrayList built in loadNetData, which makes the Serializable cast hold.
        intent.putExtra("AdveriseBean", (Serializable) list);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // finished stops late replies from navigating. Clearing the handler drops the pending
        // timeout and any queued msgDelayDone.
        finished = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void loadNetData(Object data, int requestCode) {
        // Skips everything once the activity is destroyed or the timeout has navigated.
        if (!finished) {

        if (REQUEST_VERSION == requestCode) {
            versionResponded = true;
            GetVersionBean getVersionBean = (GetVersionBean) data;
            // "10000" is the success code for both requests. Any other version code skips the
            // update check and goes straight to ads.
            if ("10000".equals(getVersionBean.getCode())) {
                UserPrefs.saveHotLine(getVersionBean.getData().getCustomerHotline());
                UserPrefs.saveCancelOrderCount(getVersionBean.getData().getCancelOrderCount());
                // The whole reply is also kept as JSON, besides the single fields saved around it.
                UserPrefs.saveChannelClient(JsonUtils.toJson(getVersionBean));
                UserPrefs.saveApprovePassDeposit(getVersionBean.getData().getIfApprovePassDeposit());
                UserPrefs.saveDepositText(getVersionBean.getData().getDepositText());
                UserPrefs.saveAnthenDay(getVersionBean.getData().getAuthenDay());
                LogUtil.debug("TAG", "saveDeposit=" + getVersionBean.getData().getDepositText());
                handleVersionResponse(getVersionBean);
                LogUtil.log("sssaaaasss", "getVersionBean-1");

            } else {
                startDelayTimer();
                LogUtil.log("sssaaaasss", "getVersionBean-2");
            }

        } else if (requestCode == R.layout.activity_start) {
            // Set before the code is checked, so any ad reply, even one with an error code,
            // disarms the timeout.
            adResponded = true;
            AdveriseBean adveriseBean = (AdveriseBean) data;
            if ("10000".equals(adveriseBean.getCode())) {
                AdveriseBean.DataBean dataBean = adveriseBean.getData();
                if (dataBean == null) {
                    openMainActivity();
                } else {
                    List<AdveriseBean.DataBean.ListBean> list = dataBean.getList();
                    if (list == null || list.size() == 0) {
                        openMainActivity();
                    } else {
                        List<AdveriseBean.DataBean.ListBean> images = new ArrayList<>();
                        // Only entries with an Android image URL are passed on. Of three items
                        // with one empty URL, two reach StartActivity; if none is left, the flow
                        // goes to GuideActivity.
                        for (AdveriseBean.DataBean.ListBean bean : list) {
                            if (!TextUtils.isEmpty(bean.getAndroidImgUrl())) {
                                images.add(bean);
                            }
                        }
                        if (images.size() > 0) {
                            openStartActivity(images);
                        } else {
                            openMainActivity();
                        }
                    }
                }
            } else {
                openMainActivity();
            }
        }
        }
    }







    /**
     * Built while the activity is constructed on the main thread, so messages run there.
     * handleMessage is the only caller of loadAdvertise.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgDelayDone:
                    synchronized (this) {
                        if (minDelayElapsed) {
                            adLoadPending = false;
                            loadAdvertise();
                        }
                    }
                    break;
            }
        }
    };
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // If an update dialog is open or the ad reply has already arrived, navigation is left
            // to those paths.
            if (updateAvailable || adResponded) {
                return;
            }
            // finished is set first so a reply arriving after the cancel is ignored. For example,
            // a version reply at 2 s with the ad still pending at 10 s gets the ad request
            // cancelled and GuideActivity opened.
            finished = true;
            RequestManager.getInstance().getRequestQueue().cancelAll(R.layout.activity_start);
            openMainActivity();
        }
    };
}
