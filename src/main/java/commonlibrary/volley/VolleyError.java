/*
 * Checked failure type for requests; RequestQueue fills networkResponse for non-2xx replies and
 * wraps other exceptions as the cause.
 */
package commonlibrary.volley;

/**
 * 请求失败。服务器返回了错误状态码时networkResponse不为空
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
