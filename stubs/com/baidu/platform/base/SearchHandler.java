// Stand-in for the Baidu search SDK's result handler, the type of the field a in com.baidu.platform.base.a (the SDK is not served by any registry here).
package com.baidu.platform.base;

/**
 * Delivers the result of one search to its callback. Each subclass makes the empty result of its
 * own type, since there is no search server here to fill one.
 */
public abstract class SearchHandler<T> {

    private b<T> callback;
    private SearchType searchType;

    public void a(b<T> callback) {
        this.callback = callback;
    }

    public void a(SearchType searchType) {
        this.searchType = searchType;
    }

    protected abstract T createResult();

    void answer() {
        callback.a(createResult());
    }
}
