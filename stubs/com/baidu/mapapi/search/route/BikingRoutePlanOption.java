// Stand-in for the Baidu search SDK's BikingRoutePlanOption (the SDK is not served by any registry here).
package com.baidu.mapapi.search.route;

/**
 * 骑行路线规划的检索参数
 * Nothing in the tree sets any; with no search server it only starts a search.
 */
public class BikingRoutePlanOption {
}
