/*
 * Callback for an HTTP error with message, request method and action id.
 */
package commonlibrary.request;

import commonlibrary.model.AbstractModel;

public interface ErrorCallback {
    void onErrorCallBack(AbstractModel.HttpError httpError, String errorMsg, String requestMethod, int actionId);
}
