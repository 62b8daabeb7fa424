// Stand-in for the Baidu search SDK's SearchType (the SDK is not served by any registry here).
package com.baidu.platform.base;

/**
 * 检索类型
 */
public enum SearchType {
    WALK_ROUTE,
    TRANSIT_ROUTE,
    MASS_TRANSIT_ROUTE,
    INDOOR_ROUTE,
    DRIVE_ROUTE,
    BIKE_ROUTE,
    LOCATION_SEARCH_SHARE,
    POI_DETAIL_SHARE,
    ROUTE_PLAN_SHARE,
    SUGGESTION_SEARCH_TYPE
}
