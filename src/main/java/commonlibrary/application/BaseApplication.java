/*
 * Application subclass that publishes itself through static getters once started and initializes
 * the request manager at startup; the user info and encrypted name fields are plain shared state
 * for other code to set.
 */
package commonlibrary.application;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import commonlibrary.volley.RequestManager;

public class BaseApplication extends MultiDexApplication {
    public static boolean isDebug = true;
    private volatile static BaseApplication app;
    public String extra ;
    /** 当前用户信息，服务器返回70000时清空 **/
    public Object userInfo;
    /** 加密后的用户名，请求头username **/
    public String encryptedUserName;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init runs; until this line every static getter returns null.
        app = this;
        RequestManager.getInstance().init(this);
    }

    /**
     * 返回当前的application
     * @return
     */
    public static BaseApplication getApp() {
        return app;
    }

    public static BaseApplication getInstance() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

}
