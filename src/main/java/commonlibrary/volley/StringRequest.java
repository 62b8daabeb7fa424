/*
 * Volley request whose reply body is decoded to a String and handed to one listener; an optional
 * body object goes to the base class. Each send adds fixed client headers, a username when one is
 * stored, and a JSON content type.
 */
package commonlibrary.volley;

import android.text.TextUtils;

import com.zalleria.library.Constants;

import commonlibrary.application.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StringRequest extends Request<String> {
    private Object mPostBody = null;
    private final Response.Listener<String> mListener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    public boolean isAes() {
        // Fixed at true for every StringRequest.
        return true;
    }

    public StringRequest(String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        // Uses method 0, the GET used elsewhere.
        this(0, url, listener, errorListener);
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset named in the response headers; if that charset is
            // unsupported, the platform default charset is used instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // The cache entry is built from the response headers and this request's cache time.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response, this.getCacheTime()));
    }

    public StringRequest(int method, String url, Object body, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, body, errorListener);
        mListener = listener;
        // The body is kept here as well as passed to the base class.
        this.mPostBody = body;

    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The request's own map, so headers a caller added go too.
        Map<String, String> headers = super.getHeaders();
        // The client id and the service phone constant are set on each send, overwriting
        // same-named keys a caller added.
        headers.put("clientId", "YOUR_CLIENT_ID");
        headers.put("cid", Constants.servicePhone);
        // Added only when the application holds a non-empty encrypted user name.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().encryptedUserName)) {
            headers.put("username", BaseApplication.getInstance().encryptedUserName);
        }
        // Set last, so it replaces any Content-Type a caller supplied.
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
