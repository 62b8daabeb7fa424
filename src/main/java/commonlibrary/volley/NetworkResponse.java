/*
 * Immutable holder of one HTTP reply's status code, body bytes and headers.
 */
package commonlibrary.volley;

import java.util.Map;

/**
 * 服务器返回的原始数据：状态码、内容和响应头
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    /**
     * RequestQueue keeps only the first value of each header, under case-insensitive names.
     */
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
