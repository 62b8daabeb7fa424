// Stand-in for the Baidu search SDK's DrivingRouteResult (the SDK is not served by any registry here).
package com.baidu.mapapi.search.route;

/**
 * 驾车路线检索结果
 * With no search server here every search answers with an empty one.
 */
public class DrivingRouteResult {
}
