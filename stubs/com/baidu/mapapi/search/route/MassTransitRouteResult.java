// Stand-in for the Baidu search SDK's MassTransitRouteResult (the SDK is not served by any registry here).
package com.baidu.mapapi.search.route;

/**
 * 跨城公交路线检索结果
 * With no search server here every search answers with an empty one.
 */
public class MassTransitRouteResult {
}
