// Stand-in for the Baidu search SDK's route search interface com.baidu.platform.core.d.e (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.IndoorRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;

/**
 * 路线规划检索
 */
public interface e {

    void a();

    void a(OnGetRoutePlanResultListener listener);

    boolean a(WalkingRoutePlanOption option);

    boolean a(TransitRoutePlanOption option);

    boolean a(MassTransitRoutePlanOption option);

    boolean a(IndoorRoutePlanOption option);

    boolean a(DrivingRoutePlanOption option);

    boolean a(BikingRoutePlanOption option);
}
