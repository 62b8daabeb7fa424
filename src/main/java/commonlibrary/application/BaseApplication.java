package commonlibrary.application;

import android.support.multidex.MultiDexApplication;

import commonlibrary.volley.RequestManager;

public class BaseApplication extends MultiDexApplication {
    /**
     * Defaults to true; ApiRequest reads it on every getUrl call.
     */
    public static boolean isDebug = true;
    private volatile static BaseApplication app;
    public String extra ;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initialising RequestManager so getApp is valid during that init; null before
        // onCreate.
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

}
