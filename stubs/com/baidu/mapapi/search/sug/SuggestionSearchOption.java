// Stand-in for the Baidu search SDK's SuggestionSearchOption (the SDK is not served by any registry here).
package com.baidu.mapapi.search.sug;

/**
 * 联想检索参数
 * Nothing in the tree sets any; with no search server it only starts a search.
 */
public class SuggestionSearchOption {
}
