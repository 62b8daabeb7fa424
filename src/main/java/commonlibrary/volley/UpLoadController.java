/*
 * Adapts byte-oriented responses to a LoadListener, passing the raw bytes, the headers, the
 * original URL and the action code chosen at construction.
 */
package commonlibrary.volley;

public class UpLoadController extends AbsLoadController {

    private int mAction = 0;

    private LoadListener mOnLoadListener;

    public UpLoadController(LoadListener mLoadListener, int action) {
        this.mOnLoadListener = mLoadListener;
        this.mAction = action;
    }

    @Override
    public void onResponse(Object response) {
        // A NetworkResponse yields its body and headers; a String becomes bytes in the platform
        // default charset with null headers; any other response type reaches no callback.
        if (response instanceof NetworkResponse)
        {
            NetworkResponse networkResponse=(NetworkResponse) response;
            mOnLoadListener.onSuccess(networkResponse.data, networkResponse.headers, getOriginUrl(), mAction);
        }
        else if(response instanceof String)
        {
            mOnLoadListener.onSuccess(((String) response).getBytes(), null, getOriginUrl(), mAction);
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errMsg;
        // Same fallback as the string controller, e.g. a 404 with no message gives "Server
        // Response Error (404)".
        if (error.getMessage() != null) {
            errMsg = error.getMessage();
        } else {
            errMsg = "Server Response Error";
            try {
                errMsg = "Server Response Error" + " " + "(" + error.networkResponse.statusCode + ")";
            } catch (Exception ignore) {
            }
        }
        // The error type is always null here, timeouts included.
        mOnLoadListener.onError(null, errMsg, getOriginUrl(), mAction);
    }
}
