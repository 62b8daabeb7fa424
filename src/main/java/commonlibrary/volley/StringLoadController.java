/*
 * Bridges a StringRequest's success and error callbacks to a LoadListener, tagging each result
 * with the request's original URL and the action code fixed at construction.
 */
package commonlibrary.volley;

import commonlibrary.model.AbstractModel;

public class StringLoadController extends AbsLoadController {

    private int mAction = 0;

    private LoadListener mOnLoadListener;

    public StringLoadController(LoadListener mLoadListener, int action) {
        this.mOnLoadListener = mLoadListener;
        this.mAction = action;
    }

    @Override
    public void onResponse(Object response) {
        // Casts to String, which is what StringRequest delivers.
        mOnLoadListener.onSuccess((String) response, getOriginUrl(), mAction);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A 500 reply with no message gives "Server Response Error (500)"; with no network
        // response the status read throws and the plain text stays.
        String errMsg;
        if (error.getMessage() != null) {
            errMsg = error.getMessage();
        } else {
            errMsg = "Server Response Error";
            try {
                errMsg = "Server Response Error" + " " + "(" + error.networkResponse.statusCode + ")";
            } catch (Exception ignore) {
            }
        }
        // Only a TimeoutError is classified; every other failure passes a null type.
        mOnLoadListener.onError(error instanceof TimeoutError ?
                AbstractModel.HttpError.TimeoutError : null, errMsg, getOriginUrl(), mAction);
    }
}
