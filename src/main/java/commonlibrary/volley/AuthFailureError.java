package commonlibrary.volley;

/**
 * 取请求头或请求体时的认证错误
 */
public class AuthFailureError extends VolleyError {
}
