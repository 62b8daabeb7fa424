/*
 * Base request that keeps a path, body, cache flag, method code and request code, and builds its
 * URL from the configured server address.
 */
package commonlibrary.request;

import com.zalleria.library.AppConfig;

import commonlibrary.application.BaseApplication;

public abstract class ApiRequest implements RequestConfig<Object> {

    public static boolean debugMode = false;
    public static String baseUrl = AppConfig.serverUrl + "/";
    protected String path;
    protected Object body;
    protected boolean cacheEnabled = true;
    protected int requestCode;
    protected int method = 1;

    public ApiRequest(String path, Object body, boolean cacheEnabled, int method, int requestCode) {
        this.path = path;
        this.body = body;
        this.cacheEnabled = cacheEnabled;
        this.method = method;
        this.requestCode=requestCode;
    }

    @Override
    public String getUrl() {
        String result = "";
        // Copies the application debug flag on each call and resets the static baseUrl to the
        // server address plus a slash; both branches build the same URL.
        debugMode = BaseApplication.isDebug;
        if (debugMode) {
            baseUrl = AppConfig.serverUrl + "/";
            // The path is appended directly with no separator added, so server address S and path
            // /x give S/x, while path x gives Sx.
            result = withBase(AppConfig.serverUrl) + path;
        } else {
            baseUrl = AppConfig.serverUrl + "/";
            result = withBase(AppConfig.serverUrl) + path;
        }
        return result;
    }

    public static String withBase(String base) {
        return base;
    }

    @Override
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public Object getBody() {
        return body;
    }
}
