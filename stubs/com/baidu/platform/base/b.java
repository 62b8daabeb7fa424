// Stand-in for the Baidu search SDK's result callback com.baidu.platform.base.b (the SDK is not served by any registry here).
package com.baidu.platform.base;

/**
 * Receives the result of one search.
 */
public interface b<T> {

    void a(T result);
}
