// Stand-in for the Baidu search SDK's search base com.baidu.platform.base.a (the SDK is not served by any registry here).
package com.baidu.platform.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of the route, share-URL and suggestion searches. A search sets a new handler in a, then
 * sends its request with a(request).
 */
public abstract class a {

    /**
     * Handler of the latest search.
     */
    protected SearchHandler a;

    /**
     * There is no search server here: the handler of this search answers its callback with an
     * empty result, on the main thread after this call has returned.
     *
     * @return 是否发起成功
     */
    protected boolean a(SearchRequest request) {
        final SearchHandler handler = a;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.answer();
            }
        });
        return true;
    }
}
