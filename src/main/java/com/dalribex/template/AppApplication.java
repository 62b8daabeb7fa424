/*
 * Sets fixed AppConfig values, turning debugging off and setting the server settings, before
 * running the inherited startup.
 */
package com.dalribex.template;

import android.util.Log;

import com.zalleria.library.AppConfig;

public class AppApplication extends MyApplication {

    @Override
    public void onCreate() {
        AppConfig.debugEnabled = false;
        // A server.url system property, when present, overrides the built-in default.
        AppConfig.serverUrl = System.getProperty("server.url", "http://server.example");
        AppConfig.serverName = "YOUR_WECHAT_APP_ID";
        super.onCreate();
        Log.d("AppApplication", "AppApplication.onCreate. debug=false");
    }

}
