// Stand-in for the Baidu search SDK's search request, the type a search sends through com.baidu.platform.base.a (the SDK is not served by any registry here).
package com.baidu.platform.base;

/**
 * One search request, holding the option it was made from.
 */
public abstract class SearchRequest {

    protected final Object option;

    protected SearchRequest(Object option) {
        this.option = option;
    }
}
