/*
 * Starts route-plan searches for six travel modes and sends each typed result to one shared
 * listener. Each search method puts a new object of a mode-specific class in the inherited field
 * a. It then gives that object an anonymous callback that forwards the result to the matching
 * listener method, sets the SearchType, and returns whatever the inherited a(...) gives for a
 * request object built from the option. The callbacks read the listener field b when they fire,
 * not when the search starts, so a later a(listener) or a() changes where results go.
 */
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRoutePlanOption;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.platform.base.SearchType;

/**
 * 发起路线规划检索请求、获取路线规划检索结果、注册路线规划检索结果监听者
 */
public class j extends com.baidu.platform.base.a implements e {

    /**
     * All six callbacks share this field; null until a(listener) runs, and each new call replaces
     * the earlier listener.
     */
    OnGetRoutePlanResultListener b = null;

    public j() {
    }

    /**
     * 销毁路线规划搜索实例的方法
     */
    @Override
    public void a() {
        // Any callback that fires after this skips delivery; the inherited field a is left
        // untouched.
        b = null;
    }

    /**
     * 设置路线线路搜索结果监听。多次设置以最新设置为准
     *
     * @param listener 信息搜索的结果监听
     */
    @Override
    public void a(OnGetRoutePlanResultListener listener) {
        this.b = listener;
    }

    /**
     * 发起步行路线搜索
     *
     * @param option 步行路线规划的路线搜索参数
     * @return 是否调用成功
     */
    @Override
    public boolean a(WalkingRoutePlanOption option) {
        // Each search replaces a, so a only ever holds the object for the most recent search,
        // whatever its mode.
        a = new n();
        a.a(new com.baidu.platform.base.b<WalkingRouteResult>() {
            @Override
            public void a(WalkingRouteResult result) {
                // The null check runs when the result arrives, so a result that comes after a() is
                // dropped instead of raising a NullPointerException.
                if (j.this.b != null)
                    j.this.b.onGetWalkingRouteResult(result);
            }

        });

        // The type is set on a before the request is handed to the inherited a(...), whose boolean
        // is returned unchanged.
        a.a(SearchType.WALK_ROUTE);
        return a(new o(option));
    }

    /**
     * 发起公交换乘路线搜索
     *
     * @param option 公交换乘路线规划的路线搜索参数
     * @return 是否调用成功
     */
    @Override
    public boolean a(TransitRoutePlanOption option) {
        // Same sequence as the walking search, with l as the handler, m wrapping the option and
        // results going to onGetTransitRouteResult.
        a = new l();
        a.a(new com.baidu.platform.base.b<TransitRouteResult>() {
            @Override
            public void a(TransitRouteResult result) {
                if (j.this.b != null)
                    j.this.b.onGetTransitRouteResult(result);
            }

        });

        a.a(SearchType.TRANSIT_ROUTE);
        return a(new m(option));
    }

    /**
     * 发起跨城公交路线搜索
     *
     * @param option 跨城公交路线规划的路线搜索参数
     * @return 是否调用成功
     */
    @Override
    public boolean a(MassTransitRoutePlanOption option) {
        // Cross-city transit follows the same steps with h and i, delivering through
        // onGetMassTransitRouteResult.
        a = new h();
        a.a(new com.baidu.platform.base.b<MassTransitRouteResult>() {
            @Override
            public void a(MassTransitRouteResult result) {
                if (j.this.b != null)
                    j.this.b.onGetMassTransitRouteResult(result);
            }

        });

        a.a(SearchType.MASS_TRANSIT_ROUTE);
        return a(new i(option));
    }

    /**
     * 发起室内路线搜索
     *
     * @param option 室内规划的路线搜索参数
     * @return 是否调用成功
     */
    @Override
    public boolean a(IndoorRoutePlanOption option) {
        // Indoor routes use f and g and report through onGetIndoorRouteResult.
        a = new f();
        a.a(new com.baidu.platform.base.b<IndoorRouteResult>() {
            @Override
            public void a(IndoorRouteResult result) {
                if (j.this.b != null)
                    j.this.b.onGetIndoorRouteResult(result);
            }

        });

        a.a(SearchType.INDOOR_ROUTE);
        return a(new g(option));
    }

    /**
     * 发起驾车路线搜索
     *
     * @param option 驾车路线规划的路线搜索参数
     * @return 是否调用成功
     */
    @Override
    public boolean a(DrivingRoutePlanOption option) {
        // Driving uses c and d; the result reaches onGetDrivingRouteResult only if a listener is
        // set at that moment.
        a = new c();
        a.a(new com.baidu.platform.base.b<DrivingRouteResult>() {
            @Override
            public void a(DrivingRouteResult result) {
                if (j.this.b != null)
                    j.this.b.onGetDrivingRouteResult(result);
            }

        });

        a.a(SearchType.DRIVE_ROUTE);
        return a(new d(option));
    }

    /**
     * 发起骑行路线搜索
     *
     * @param option 骑行路线规划的路线搜索参数
     * @return 是否调用成功
     */
    @Override
    public boolean a(BikingRoutePlanOption option) {
        // This is the package's own class a, not the base class named in the extends clause.
        a = new a();
        // Biking uses the package's a and b, delivering through onGetBikingRouteResult.
        a.a(new com.baidu.platform.base.b<BikingRouteResult>() {
            @Override
            public void a(BikingRouteResult result) {
                if (j.this.b != null)
                    j.this.b.onGetBikingRouteResult(result);
            }

        });

        a.a(SearchType.BIKE_ROUTE);
        return a(new b(option));
    }
}
