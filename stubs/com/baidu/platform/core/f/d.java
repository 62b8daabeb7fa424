// Stand-in for the Baidu search SDK's SuggestionSearchOption request com.baidu.platform.core.f.d (the SDK is not served by any registry here).
package com.baidu.platform.core.f;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.platform.base.SearchRequest;

/**
 * 联想检索请求
 */
public class d extends SearchRequest {

    public d(SuggestionSearchOption option) {
        super(option);
    }
}
