/*
 * Callback that receives a parsed request result along with its request code.
 */
package commonlibrary.network;

/**
 * 接收解析后的请求结果和请求码
 */
public interface NetDataListener {
    void loadNetData(Object data, int requestCode);
}
