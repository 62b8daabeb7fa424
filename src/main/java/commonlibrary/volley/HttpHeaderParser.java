/*
 * Static helpers that read a charset from response headers and wrap a response as a cache entry.
 */
package commonlibrary.volley;

import java.util.Map;

/**
 * 响应头解析
 */
public class HttpHeaderParser {

    /**
     * Content-Type中的charset，没有时按UTF-8
     */
    public static String parseCharset(Map<String, String> headers) {
        // The key is looked up as written unless the map ignores case, as the TreeMap from
        // RequestQueue does.
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                // Only a plain name=value gives two parts; "text/html; charset=GBK" returns "GBK",
                // and a quoted value keeps its quotes.
                String[] pair = param.trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return "UTF-8";
    }

    /**
     * 缓存条目，cacheTime毫秒后过期
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response, int cacheTime) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        // Absolute expiry: the current wall-clock time plus cacheTime milliseconds.
        entry.ttl = System.currentTimeMillis() + cacheTime;
        return entry;
    }
}
