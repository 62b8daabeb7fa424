// Stand-in for the Baidu search SDK's IndoorRoutePlanOption (the SDK is not served by any registry here).
package com.baidu.mapapi.search.route;

/**
 * 室内路线规划的检索参数
 * Nothing in the tree sets any; with no search server it only starts a search.
 */
public class IndoorRoutePlanOption {
}
