/*
 * Application class that runs one-time setup only in the app's main process and keeps global state
 * in public static fields. onCreate looks up the current process name by pid. When the name
 * matches the package name or can't be found, it creates the cache map and sets up the shared-data
 * and user-preference stores. It then derives appDataPath and encryptedUserName from the saved
 * preferences and sets up the map SDK, the return-area store, the crash handler and analytics.
 * Last, it runs StartupLoader on a background thread.
 */
package com.dalribex.template;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.dalribex.template.session.ReturnAreaStore;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.startup.StartupLoader;
import com.zalleria.library.Constants;
import com.zalleria.library.util.StringEncryptor;
import com.zalleria.library.tools.sharedata.ShareData;
import com.umeng.analytics.MobclickAgent;

import commonlibrary.request.ApiRequest;
import commonlibrary.application.BaseApplication;

import java.util.HashMap;
import java.util.List;

public class MyApplication extends BaseApplication implements Constants {

    /**
     * Set in onCreate before the process check, so it is non-null in every process once onCreate
     * has run.
     */
    public static MyApplication instance                 = null;
    public static LatLng        defaultLocation          = null;
    public static LatLng        currentLocation          = null;
    public static boolean       debugEnabled             = false;
    public static String        channelName              = "";
    public static boolean       networkAvailable         = false;
    public static String        deviceId;
    public static boolean       locationEnabled          = false;
    /**
     * Volatile, so a value written on one thread is seen by others; it stays empty unless a saved
     * image path exists.
     */
    public static volatile String appDataPath            = "";
    public static String        userToken;
    public static boolean       firstLaunch              = false;
    /**
     * Starting values; nothing in this class updates the screen size.
     */
    public static int           screenWidth              = 1080;
    public static int           screenHeight             = 1920;
    public static int           controlAction;
    public static LatLng        startLocation            = null;
    public static LatLng        endLocation              = null;
    public static List<String>  permissionList;
    public static String        bleMode                  = "0";
    public static String        appVersionName           = "";
    public static String        imei                     = "";
    public static String        userId                   = "";

    /**
     * Created only in the main process; elsewhere it stays null.
     */
    public HashMap<String, Object>     cacheMap;

    @Override
    public void onCreate() {
        super.onCreate();
        // Android creates the Application again in each process of the app, so this name decides
        // whether the setup below runs again.
        String processName = getProcessName(MyApplication.this, android.os.Process.myPid());
        Log.i("MyApplication", "onCreate. " + processName);
        instance = this;
        // 仅在主进程中初始化
        if (TextUtils.isEmpty(processName) || getPackageName().equalsIgnoreCase(processName)) {
            cacheMap = new HashMap<String, Object>();
            ShareData.init(getApplicationContext());
            UserPrefs.init(getApplicationContext());
            // Example: a saved path of avatar/1.png gives ApiRequest.baseUrl followed by
            // avatar/1.png; an empty path leaves appDataPath as it was.
            if (!TextUtils.isEmpty(UserPrefs.getUserImagePath())) {
                MyApplication.appDataPath = ApiRequest.baseUrl + UserPrefs.getUserImagePath();
            }
            encryptedUserName = StringEncryptor.encrypt(UserPrefs.getUserName());
            // The SDK is initialised first, then told to use BD09LL latitude and longitude
            // coordinates.
            SDKInitializer.initialize(this);
            SDKInitializer.setCoordType(CoordType.BD09LL);           // 百度地图坐标类型

            ReturnAreaStore.init(getApplicationContext());
            // Installed only after the stores are ready; uncaught exceptions thrown earlier reach
            // the previous default handler.
            CrashHandler.getInstance().init(getApplicationContext());
            setupAnalytics(getApplicationContext());
            // StartupLoader runs off the main thread, so onCreate returns without waiting for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StartupLoader.load(getApplicationContext());
                }
            }).start();
        }
    }

    /**
     * Turns on the analytics agent's debug mode, turns off its automatic activity-duration
     * tracking and selects the normal scenario type.
     */
    public void setupAnalytics(Context context) {
        // 配置友盟统计
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        switch (level) {
            // Only TRIM_MEMORY_UI_HIDDEN, sent when the app's UI is no longer visible, asks for a
            // garbage collection; other levels go straight to the superclass.
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                // 清理资源
                System.gc();
                break;
        }
        super.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Searches the running processes in order for the given pid and returns null if the list is
     * unavailable or no entry matches, which onCreate treats the same as the main process.
     */
    private String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }
}
