/*
 * Sends a prepared body and hands back the whole NetworkResponse unparsed. The constructor
 * inspects the body: a RequestMap supplies an HttpEntity. An UpLoaderParam also gets this request
 * registered as its transfer listener, so transferred can forward progress to the param's loading
 * listener. getBody then picks a string body, the entity, or the base class's encoded params, and
 * getBodyContentType follows whether an entity exists.
 */
package commonlibrary.volley.multipart;

import com.zalleria.library.Constants;

import commonlibrary.volley.AuthFailureError;
import commonlibrary.volley.HttpHeaderParser;
import commonlibrary.volley.NetworkResponse;
import commonlibrary.volley.Request;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.Response;
import commonlibrary.volley.UpLoaderParam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import org.apache.http.HttpEntity;

public class UploaderRequest extends Request<NetworkResponse> implements RequestMap.ProgressListener {
    /**
     * Its runtime type decides how getBody, getParams and getBodyContentType behave.
     */
    private Object mPostBody = null;
    /**
     * Set only for RequestMap bodies; when present it takes precedence over params.
     */
    private HttpEntity httpEntity = null;
    private final Response.Listener<NetworkResponse> mListener;
    private UpLoaderParam upLoaderParam;
    /**
     * Non-null only for UpLoaderParam bodies; transferred does nothing without it.
     */
    private Response.LoadingListener loadListener;


    public UploaderRequest(int method, String url, Object body,
                           Response.Listener<NetworkResponse> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mPostBody = body;
        mListener = listener;
        if (mPostBody != null && mPostBody instanceof RequestMap) {
            // Only the UpLoaderParam case wires up progress; other RequestMap bodies just supply
            // their entity.
            if (mPostBody instanceof UpLoaderParam) {
                upLoaderParam = (UpLoaderParam) mPostBody;
                loadListener = upLoaderParam.getLoadingListener();
                upLoaderParam.setTransforListerner(this);
            }
            httpEntity = ((RequestMap) mPostBody).getEntity();
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A Map body is used as form params only when no entity was taken from it.
        if (httpEntity == null && mPostBody != null && mPostBody instanceof Map) {
            return (Map<String, String>) mPostBody;
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // Default headers go in only when the request's own map is empty; they go into that map, so
        // headers a caller adds afterwards are sent with them.
        if (headers.equals(Collections.emptyMap())) {
            headers.put("clientId", "YOUR_CLIENT_ID");
            headers.put("cid", Constants.servicePhone);
        }

        return headers;
    }

    /**
     * Content type of the request entity, if there is one; else the base class's, which encodes
     * the params.
     */
    @Override
    public String getBodyContentType() {
        return httpEntity != null ? httpEntity.getContentType().getValue() : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A String body comes first: empty means no body at all, otherwise its UTF-8 bytes; if
        // that encoding fails, control falls through to the entity or params.
        if (mPostBody != null && mPostBody instanceof String) {
            String bodyStr = (String) mPostBody;
            if (bodyStr.length() == 0) {
                return null;
            } else {
                try {
                    return bodyStr.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                }
            }
        }
        if (httpEntity != null) {
            // The whole entity is buffered in memory; an IOException while writing drops the body
            // by returning null.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                httpEntity.writeTo(bos);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return bos.toByteArray();
        } else {
            // With neither a string nor an entity, the base class builds the body, which can draw
            // on getParams above.
            return super.getBody();
        }

    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(
            NetworkResponse response) {
        // No parsing: the raw response with its status, data and headers goes to the listener,
        // with cache headers from this request's cache time.
        return Response.success(response,
                HttpHeaderParser.parseCacheHeaders(response, this.getCacheTime()));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    @Override
    public void transferred(long num, int total) {
        // Called by the UpLoaderParam as bytes go out; nothing happens unless the body was an
        // UpLoaderParam with a loading listener.
        if (loadListener != null) {
            // Passes total first and num second, the reverse of this method's order.
            loadListener.onLoading(total, num);
        }
    }
}
