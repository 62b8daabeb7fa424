/*
 * A parsed result with its cache entry, plus the listener interfaces that requests use to report
 * success, failure and upload progress.
 */
package commonlibrary.volley;

/**
 * 解析后的结果和它的缓存条目
 */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    /**
     * 上传进度：总字节数和已写出的字节数
     */
    public interface LoadingListener {
        /**
         * Total comes first, then bytes written, the reverse of the order in
         * RequestMap.ProgressListener.
         */
        void onLoading(int total, long current);
    }

    public final T result;
    public final Cache.Entry cacheEntry;

    /**
     * Private, so instances come only from success.
     */
    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(result, cacheEntry);
    }
}
