/*
 * Factory that builds a new RequestQueue on each call.
 */
package commonlibrary.volley;

import android.content.Context;

public class Volley {

    /**
     * 新建请求队列。响应不缓存，所以不用context的缓存目录
     */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
