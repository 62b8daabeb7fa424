/*
 * Load lifecycle callbacks: start, success as text or as raw bytes with headers, and failure with
 * an HttpError kind.
 */
package commonlibrary.volley;

import commonlibrary.model.AbstractModel;

import java.util.Map;

public interface LoadListener {
    void onStart();

    void onSuccess(String result, String url, int requestCode);

    void onSuccess(byte[] data, Map<String,String> headers, String url, int requestCode);

    void onError(AbstractModel.HttpError error, String failTips, String url, int requestCode);
}
