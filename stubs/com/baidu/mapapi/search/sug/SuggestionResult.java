// Stand-in for the Baidu search SDK's SuggestionResult (the SDK is not served by any registry here).
package com.baidu.mapapi.search.sug;

/**
 * 联想检索结果
 * With no search server here every search answers with an empty one.
 */
public class SuggestionResult {
}
