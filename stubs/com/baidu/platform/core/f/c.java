// Stand-in for the Baidu search SDK's SuggestionResult handler com.baidu.platform.core.f.c (the SDK is not served by any registry here).
package com.baidu.platform.core.f;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.platform.base.SearchHandler;

/**
 * 处理联想检索结果
 */
public class c extends SearchHandler<SuggestionResult> {

    @Override
    protected SuggestionResult createResult() {
        return new SuggestionResult();
    }
}
