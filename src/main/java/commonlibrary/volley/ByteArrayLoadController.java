/*
 * Turns raw NetworkResponse deliveries into LoadListener callbacks, passing the body bytes,
 * headers, the request's URL and the action code given at construction. Errors become an onError
 * call with a message built from the error.
 */
package commonlibrary.volley;

import commonlibrary.model.AbstractModel;

/**
 * 把NetworkResponse的内容和响应头交给LoadListener，带上构造时的action
 */
public class ByteArrayLoadController extends AbsLoadController {

    private int mAction = 0;

    private LoadListener mOnLoadListener;

    public ByteArrayLoadController(LoadListener mLoadListener, int action) {
        this.mOnLoadListener = mLoadListener;
        this.mAction = action;
    }

    @Override
    public void onResponse(Object response) {
        // The Object is cast, so this controller must be bound to a request that delivers a
        // NetworkResponse, such as ByteArrayRequest.
        NetworkResponse networkResponse = (NetworkResponse) response;
        mOnLoadListener.onSuccess(networkResponse.data, networkResponse.headers, getOriginUrl(), mAction);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errMsg;
        if (error.getMessage() != null) {
            errMsg = error.getMessage();
        } else {
            errMsg = "Server Response Error";
            try {
                // networkResponse is null for timeouts and wrapped exceptions, and the exception
                // that follows is swallowed so the plain message stays; a status of 500 gives
                // "Server Response Error (500)".
                errMsg = "Server Response Error" + " " + "(" + error.networkResponse.statusCode + ")";
            } catch (Exception ignore) {
            }
        }
        // Only a TimeoutError gets a specific HttpError; every other failure passes null.
        mOnLoadListener.onError(error instanceof TimeoutError ?
                AbstractModel.HttpError.TimeoutError : null, errMsg, getOriginUrl(), mAction);
    }
}
