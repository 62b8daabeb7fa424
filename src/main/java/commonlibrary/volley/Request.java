/*
 * Base of one HTTP request, holding its method, URL, optional body, tag, cancel flag, retry policy
 * and headers, with parsing and delivery left to subclasses. RequestQueue reads the method, URL,
 * headers and body on a worker thread and calls parseNetworkResponse there. It then calls
 * deliverResponse or deliverError on the main thread. A RequestMap body is sent as a JSON object
 * of its parameters.
 */
package commonlibrary.volley;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 一次网络请求。method 0为GET，1为POST；body为RequestMap时，它的参数以JSON对象作为请求体发出
 */
public abstract class Request<T> {
    private final int mMethod;
    private final String mUrl;
    private final Object mBody;
    private final Response.ErrorListener mErrorListener;
    private Object mTag;
    /**
     * volatile because cancel can run on a different thread from the worker and main-thread code
     * that read the flag.
     */
    private volatile boolean mCanceled;
    /**
     * Default: 2500 ms timeout, one retry, and the timeout doubles on retry.
     */
    private DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(2500, 1, 1f);
    /**
     * getHeaders returns this same map, so headers added to it before queueing are sent.
     */
    private final Map<String, String> mHeaders = new HashMap<String, String>();

    public Request(int method, String url, Response.ErrorListener listener) {
        this(method, url, null, listener);
    }

    public Request(int method, String url, Object body, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mBody = body;
        mErrorListener = listener;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            // Without an error listener the error goes nowhere.
            mErrorListener.onErrorResponse(error);
        }
    }

    /**
     * 请求头：本请求自己的表，调用方加入的头留在其中随请求发出
     */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders;
    }

    /**
     * 请求参数：RequestMap的参数，没有时为null
     */
    protected Map<String, String> getParams() throws AuthFailureError {
        // Any other body, null included, gives no parameters and therefore no request body.
        if (mBody instanceof RequestMap) {
            return ((RequestMap) mBody).getUrlParams();
        }
        return null;
    }

    public String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    /**
     * 请求体：getParams()的JSON对象，UTF-8编码
     */
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params == null) {
            return null;
        }
        // Params {a=1} become the bytes of {"a":"1"}; an empty map gives {}.
        return JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 是否加密参数，见getRequestMap
     */
    public boolean isAes() {
        return false;
    }

    /**
     * 把本请求的加密设置交给requestMap
     */
    public RequestMap getRequestMap(RequestMap requestMap) {
        // Changes and returns the map it is given, so that instance carries the flag onward.
        requestMap.setAes(isAes());
        return requestMap;
    }

    public int getCacheTime() {
        // Zero means the entry from parseCacheHeaders expires at the moment it is made.
        return 0;
    }

    /**
     * 本队列不缓存响应，设置不起作用
     */
    public void setShouldCache(boolean shouldCache) {
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
    }

    public DefaultRetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getOriginUrl() {
        return mUrl;
    }

    public void cancel() {
        // Only sets the flag: RequestQueue skips sending if it is set before a worker starts, and
        // skips delivery if it is set before the main-thread callback runs.
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }
}
