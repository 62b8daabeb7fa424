package commonlibrary.volley;

/**
 * 一次已发出请求的控制器，RequestManager的发送方法返回它
 */
public interface LoadController {
}
