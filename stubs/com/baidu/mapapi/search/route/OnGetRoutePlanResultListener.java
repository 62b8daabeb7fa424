// Stand-in for the Baidu search SDK's OnGetRoutePlanResultListener (the SDK is not served by any registry here).
package com.baidu.mapapi.search.route;

/**
 * 路线规划检索结果监听者
 */
public interface OnGetRoutePlanResultListener {

    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetMassTransitRouteResult(MassTransitRouteResult result);

    void onGetIndoorRouteResult(IndoorRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);

    void onGetBikingRouteResult(BikingRouteResult result);
}
