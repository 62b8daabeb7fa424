/*
 * Front end for sending HTTP requests through one shared Volley request queue. The get, post and
 * request helpers and setModel all end in sendRequest. It pairs a load controller with a request
 * class chosen by the REQUEST kind and applies caching, extra headers, timeout and retry settings.
 * It then tags the request with the caller's action code and enqueues it. The queue is created by
 * init, so init must have run on the single instance before any request is sent, or sendRequest
 * throws.
 */
package commonlibrary.volley;

import android.content.Context;
import android.util.Log;

import commonlibrary.model.AbstractModel;
import commonlibrary.model.RequestModel;
import commonlibrary.request.RequestConfig;
import commonlibrary.volley.multipart.UploaderRequest;

import java.util.Map;

public class RequestManager {

    private static final String UPLOAD_PHOTO_URL = "/upload";
    private static final String OPERATION_URL = "/operation/lock";

    /**
     * Retry count used by setModel, get and the short post; only the long post and request accept
     * a different count.
     */
    private static final int RETRY_TIMES = 0;
    /**
     * Default timeout in milliseconds: 60000, one minute.
     */
    private static final int TIMEOUT_COUNT = 60 * 1000;

    /**
     * 27000 ms; sendRequest forces it for any URL ending in the upload or lock-operation path,
     * overriding the timeout the caller passed.
     */
    public static final int TIMEOUT_COUNT_UPLOAD_PHOTO_URL = 27 * 1000;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile RequestManager INSTANCE = null;
    /**
     * Stays null until init; sendRequest refuses to send while it is null.
     */
    private RequestQueue mRequestQueue = null;

    /**
     * Returns null when the model has no RequestConfig, after only a debug log. Otherwise the
     * method, URL, body, caching flag and request code all come from the config, and the model
     * itself becomes the listener through RequestListenerHolder.
     */
    public LoadController setModel(RequestModel requestModel) {
        LoadController loadController = null;
        RequestConfig interfaceApi = requestModel.getApi();
        if (interfaceApi != null) {
            VolleyLog.d(TAG, interfaceApi.getUrl());
            int timeouts = TIMEOUT_COUNT;
            // A null body keeps the 60-second default; a body of another type fails the cast,
            // which is caught and printed, so it keeps the default too.
            try {
                RequestMap temp = (RequestMap) interfaceApi.getBody();
                if (temp != null) {
                    timeouts = temp.getTimeoutMs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadController = sendRequest(requestModel.getRequestType(), interfaceApi.getMethod(), interfaceApi.getUrl(), interfaceApi.getBody(),
                    null, new RequestListenerHolder(requestModel), interfaceApi.isCacheEnabled(), timeouts, RETRY_TIMES, interfaceApi.getRequestCode());
        } else {
            VolleyLog.d(TAG, "InterfaceApi is null");
        }
        return loadController;

    }

    /**
     * Builds the request queue; call this before any send, and calling it again replaces the
     * queue.
     */
    public void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    private static final String TAG = "RequestManager";

    private RequestManager() {

    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static RequestManager getInstance() {
        if (INSTANCE == null) {
            synchronized (RequestManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RequestManager();
                }
            }
        }
        return INSTANCE;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /**
     * Caching is on by default for this form.
     */
    public LoadController get(String url, RequestListener listener, int action) {
        return get(url, listener, true, action);
    }

    /**
     * Method 0 is the GET of sendRequest's GET/POST check.
     */
    public LoadController get(String url, RequestListener listener, boolean cacheEnabled, int action) {
        return request(0, url, null, null, listener, cacheEnabled, TIMEOUT_COUNT, RETRY_TIMES, action);
    }

    /**
     * Method 1 with caching off, the 60-second timeout and no retries.
     */
    public LoadController post(String url, Object postBody, RequestListener listener, int action) {
        return post(url, postBody, listener, false, TIMEOUT_COUNT, RETRY_TIMES, action);
    }

    public LoadController post(String url, Object postBody, RequestListener listener, boolean cacheEnabled, int timeouts, int maxRetryTimes, int action) {
        return request(1, url, postBody, null, listener, cacheEnabled, timeouts, maxRetryTimes, action);
    }

    /**
     * Always builds a STRING request; the plain listener is wrapped so sendRequest can drive it as
     * a LoadListener.
     */
    public LoadController request(int method, String url, Object postBody, Map<String, String> headers, RequestListener listener,
                                  boolean cacheEnabled, int timeouts, int maxRetryTimes, int action) {
        return sendRequest(REQUEST.STRING, method, url, postBody, headers,
                new RequestListenerHolder(listener), cacheEnabled, timeouts, maxRetryTimes, action);
    }

    /**
     * The listener must not be null. A RequestMap body must go by GET or POST; UPLOADER reports
     * progress only for an UpLoaderParam.
     */
    public LoadController sendRequest(REQUEST request, int method, String url, Object postBody, Map<String, String> headers, LoadListener listener,
                                      boolean cacheEnabled, int timeouts, int maxRetryTimes, int action) {
        AbsLoadController loadController = null;
        Request<?> mRequest = null;
        // Checked first, before any controller or request object is built.
        if (listener == null) {
            throw new NullPointerException();
        }
        // With a body, all three kinds receive it; without one, STRING uses the bodiless
        // constructor while BYTE and UPLOADER still get the null.
        if (postBody != null) {
            if (postBody instanceof RequestMap) {
                if (method != 0 && method != 1) {
                    throw new IllegalArgumentException("请求方式不是GET/POST方式");
                }
            }
            switch (request) {
                case STRING:
                    loadController = new StringLoadController(listener, action);
                    mRequest = new StringRequest(method, url, postBody, (StringLoadController) loadController, (StringLoadController) loadController);
                    break;
                case BYTE:
                    loadController = new ByteArrayLoadController(listener, action);
                    mRequest = new ByteArrayRequest(method, url, postBody, (ByteArrayLoadController) loadController, (ByteArrayLoadController) loadController);
                    break;
                case UPLOADER:
                    loadController = new ByteArrayLoadController(listener, action);
                    mRequest = new UploaderRequest(method, url, postBody, (ByteArrayLoadController) loadController, (ByteArrayLoadController) loadController);
                    break;
            }
        } else {
            if (postBody == null) {
                switch (request) {
                    case STRING:
                        loadController = new StringLoadController(listener, action);
                        mRequest = new StringRequest(method, url, (StringLoadController) loadController, (StringLoadController) loadController);
                        break;
                    case BYTE:
                        loadController = new ByteArrayLoadController(listener, action);
                        mRequest = new ByteArrayRequest(method, url, postBody, (ByteArrayLoadController) loadController, (ByteArrayLoadController) loadController);
                        mRequest.setShouldCache(cacheEnabled);
                        break;
                    case UPLOADER:
                        loadController = new ByteArrayLoadController(listener, action);
                        mRequest = new UploaderRequest(method, url, postBody, (ByteArrayLoadController) loadController, (ByteArrayLoadController) loadController);
                        break;
                }
            }
        }
        // Applies to every kind, so the value set inside the BYTE branch is simply set again.
        mRequest.setShouldCache(cacheEnabled);
        // Extra headers go into the map the request returns; if getHeaders throws
        // AuthFailureError, the trace is printed and the request goes out without them.
        if (headers != null && !headers.isEmpty()) {
            try {
                mRequest.getHeaders().putAll(headers);
            } catch (AuthFailureError e) {
                e.printStackTrace();
            }
        }
        // Longer timeout for the lock operation and upload requests
        if (url != null && url.endsWith(OPERATION_URL)) {
            // For example, a URL ending in /operation/lock gets 27000 ms here even if the caller
            // asked for 60000.
            timeouts = TIMEOUT_COUNT_UPLOAD_PHOTO_URL;
            Log.d(TAG, "setModel. set timeout " + timeouts + " for " + OPERATION_URL);
        } else if (url != null && url.endsWith(UPLOAD_PHOTO_URL)) {
            timeouts = TIMEOUT_COUNT_UPLOAD_PHOTO_URL;
            Log.d(TAG, "setModel. set timeout " + timeouts + " for " + UPLOAD_PHOTO_URL);
        }
        // Uses the timeout and retry count settled above, with a backoff multiplier of 1.0.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(timeouts, maxRetryTimes, 1.0F));
        // The action code becomes the request's tag, the same code the controller hands back to
        // the listener.
        mRequest.setTag(action);
        loadController.bindRequest(mRequest);
        // Checked only after the request is built; if init was never called, this throws and the
        // listener's onStart is never called.
        if (mRequestQueue == null) {
            throw new NullPointerException();
        }
        // Runs on the caller's thread before the request is queued, so before any result can come
        // back.
        listener.onStart();
        mRequestQueue.add(mRequest);
        return loadController;
    }

    /**
     * Request kinds: STRING decodes a text reply, BYTE and UPLOADER both use byte-array
     * controllers, and UPLOADER can send a RequestMap's entity.
     */
    public enum REQUEST {
        STRING, BYTE, UPLOADER
    }

    /**
     * Callback for callers of get, post and request; action is the code given when the request was
     * sent.
     */
    public static interface RequestListener {
        void onRequest();

        void onError(AbstractModel.HttpError type, String msg, String url, int action);

        void onSuccess(String content, Map<String, String> headers, String url, int action);
    }
}
