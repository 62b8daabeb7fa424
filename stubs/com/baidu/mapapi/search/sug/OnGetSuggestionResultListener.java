// Stand-in for the Baidu search SDK's OnGetSuggestionResultListener (the SDK is not served by any registry here).
package com.baidu.mapapi.search.sug;

/**
 * 联想检索结果监听者
 */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
