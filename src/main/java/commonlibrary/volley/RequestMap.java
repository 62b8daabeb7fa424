/*
 * Request parameters in a concurrent map, plus per-request options: an activity for a network
 * dialog, an encryption flag set through Request.getRequestMap, a fixed 60 s timeout and an
 * optional progress listener. Request.getParams reads the map for a JSON body, while getEntity
 * writes it as a multipart form whose upload reports progress.
 */
package commonlibrary.volley;

import android.app.Activity;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求参数，另带显示网络对话框的Activity
 */
public class RequestMap {

    private ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<String, String>();

    private Activity netActivity;

    private boolean isAes;

    /** 写出getEntity时回报进度 **/
    protected ProgressListener progressListener;

    public void put(String key, String value) {
        // Null keys and values are skipped because ConcurrentHashMap rejects them; a repeated key
        // replaces the earlier value.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    /**
     * Returns the live map, so later changes show up in later bodies.
     */
    public ConcurrentHashMap<String, String> getUrlParams() {
        return urlParams;
    }

    /**
     * 请求期间在这个Activity上显示网络对话框
     */
    public void setShowNetDialog(Activity activity) {
        this.netActivity = activity;
    }

    public Activity getNetActivity() {
        return netActivity;
    }

    /**
     * 超时时间，默认60秒
     */
    public int getTimeoutMs() {
        return 60 * 1000;
    }

    public boolean isAes() {
        return isAes;
    }

    /**
     * Package-private; Request sets it through getRequestMap.
     */
    void setAes(boolean isAes) {
        this.isAes = isAes;
    }

    /**
     * 参数按multipart/form-data写出，每写出一段回报一次进度
     */
    public HttpEntity getEntity() {
        // The boundary comes from the current time, so each call to getEntity builds a different
        // body.
        String boundary = "----RequestMap" + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // Each part is --boundary, a Content-Disposition line naming the key, a blank line, then
        // the value; parts follow the map's iteration order, not insertion order.
        for (Map.Entry<String, String> param : urlParams.entrySet()) {
            builder.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(param.getKey()).append("\"\r\n\r\n")
                    .append(param.getValue()).append("\r\n");
        }
        builder.append("--").append(boundary).append("--\r\n");
        // The whole body is built up front so its length is known and progress totals are exact.
        final byte[] content = builder.toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayEntity entity = new ByteArrayEntity(content) {
            @Override
            public void writeTo(OutputStream out) throws IOException {
                // Writes in 4096-byte slices: 10000 bytes go out as 4096, 4096 and 1808, reporting
                // 4096, 8192 and 10000.
                for (int offset = 0; offset < content.length; offset += 4096) {
                    int count = Math.min(4096, content.length - offset);
                    out.write(content, offset, count);
                    // Read at write time, so a listener set after getEntity still gets progress.
                    if (progressListener != null) {
                        progressListener.transferred(offset + count, content.length);
                    }
                }
            }
        };
        entity.setContentType("multipart/form-data; boundary=" + boundary);
        return entity;
    }

    public interface ProgressListener {
        /**
         * @param num 已写出的字节数
         * @param total 总字节数
         */
        void transferred(long num, int total);
    }
}
