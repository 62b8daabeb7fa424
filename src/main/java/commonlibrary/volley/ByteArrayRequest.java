/*
 * Request whose parsed result is the NetworkResponse itself, leaving decoding to the listener.
 */
package commonlibrary.volley;

/**
 * 结果为未解码的NetworkResponse
 */
public class ByteArrayRequest extends Request<NetworkResponse> {
    private final Response.Listener<NetworkResponse> mListener;

    public ByteArrayRequest(int method, String url, Object body, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, body, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // No decoding here: the response is wrapped with a cache entry that expires getCacheTime()
        // ms from now, which is 0 by default.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response, this.getCacheTime()));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // RequestQueue calls this on the main thread; mListener must be non-null.
        mListener.onResponse(response);
    }
}
