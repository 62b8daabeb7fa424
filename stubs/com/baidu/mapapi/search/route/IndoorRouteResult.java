// Stand-in for the Baidu search SDK's IndoorRouteResult (the SDK is not served by any registry here).
package com.baidu.mapapi.search.route;

/**
 * 室内路线检索结果
 * With no search server here every search answers with an empty one.
 */
public class IndoorRouteResult {
}
