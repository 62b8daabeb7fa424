package com.dalribex.template;

import android.util.Log;

import com.zalleria.library.AppConfig;

public class AppApplication extends MyApplication {

    @Override
    public void onCreate() {
        // super.onCreate runs first, so anything it starts, including its background thread, may
        // read AppConfig before these assignments take effect.
        super.onCreate();
        Log.d("AppApplication", "AppApplication.onCreate. debug=false");
        AppConfig.debugEnabled = false;
        AppConfig.serverUrl = "http://server.example";
        AppConfig.serverName = "YOUR_WECHAT_APP_ID";
    }

}
