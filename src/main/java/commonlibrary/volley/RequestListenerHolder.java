/*
 * Passes LoadListener callbacks on to a RequestManager.RequestListener and turns raw bytes into a
 * string first.
 */
package commonlibrary.volley;

import commonlibrary.model.AbstractModel;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 把LoadListener的回调转给RequestManager.RequestListener，字节结果按响应头的charset解码
 */
public class RequestListenerHolder implements LoadListener {

    private RequestManager.RequestListener mRequestListener;

    public RequestListenerHolder(RequestManager.RequestListener mRequestListener) {
        this.mRequestListener = mRequestListener;
    }

    @Override
    public void onStart() {
        mRequestListener.onRequest();
    }

    @Override
    public void onSuccess(String result, String url, int requestCode) {
        // String results have no headers, so null goes in their place.
        mRequestListener.onSuccess(result, null, url, requestCode);
    }

    @Override
    public void onSuccess(byte[] data, Map<String, String> headers, String url, int requestCode) {
        String parsed;
        try {
            // The charset comes from Content-Type, or UTF-8 when it is absent; a name the platform
            // does not support falls back to the default charset.
            parsed = new String(data, HttpHeaderParser.parseCharset(headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(data);
        }
        mRequestListener.onSuccess(parsed, headers, url, requestCode);
    }

    @Override
    public void onError(AbstractModel.HttpError error, String failTips, String url, int requestCode) {
        mRequestListener.onError(error, failTips, url, requestCode);
    }
}
