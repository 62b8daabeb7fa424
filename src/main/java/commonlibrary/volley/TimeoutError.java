package commonlibrary.volley;

/**
 * 连接或读取超时，且重试次数已用完
 */
public class TimeoutError extends VolleyError {
}
