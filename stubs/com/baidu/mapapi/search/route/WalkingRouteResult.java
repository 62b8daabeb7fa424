// Stand-in for the Baidu search SDK's WalkingRouteResult (the SDK is not served by any registry here).
package com.baidu.mapapi.search.route;

/**
 * 步行路线检索结果
 * With no search server here every search answers with an empty one.
 */
public class WalkingRouteResult {
}
