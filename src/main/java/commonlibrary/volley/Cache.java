/*
 * Holder for a cached response's body, headers and expiry time.
 */
package commonlibrary.volley;

import java.util.Map;

/**
 * 响应缓存的条目
 */
public interface Cache {

    /**
     * ttl is an absolute wall-clock time in ms, as parseCacheHeaders sets it.
     */
    class Entry {
        public byte[] data;
        public Map<String, String> responseHeaders;
        /** 过期时间，毫秒 **/
        public long ttl;
    }
}
