/*
 * Requests short share URLs for a location, a POI detail and a route, and reports each to one
 * shared listener. Each request method puts a new object in the inherited field a, gives it a
 * callback that forwards the ShareUrlResult to the listener method for that kind, sets the
 * SearchType, and returns the inherited a(...) outcome for a wrapper built from the option.
 */
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.mapapi.search.share.OnGetShareUrlResultListener;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.mapapi.search.share.RouteShareURLOption;
import com.baidu.mapapi.search.share.ShareUrlResult;
import com.baidu.platform.base.SearchType;

/**
 * 发起分享短串检索请求、获取分享短串结果、注册分享短串结果监听者
 */
public class g extends com.baidu.platform.base.a implements a {

    /**
     * Null until a(listener) runs and again after a(); every callback checks it at delivery time.
     */
    OnGetShareUrlResultListener b = null;

    public g() {
    }

    /**
     * 销毁分享短串检索实例的方法
     */
    @Override
    public void a() {
        b = null;

    }

    @Override
    public void a(OnGetShareUrlResultListener shareListener) {
        this.b = shareListener;
    }

    @Override
    public boolean a(LocationShareURLOption location) {
        a = new f();
        a.a(new com.baidu.platform.base.b<ShareUrlResult>() {
            @Override
            public void a(ShareUrlResult result) {
                if (g.this.b != null)
                    g.this.b.onGetLocationShareUrlResult(result);
            }

        });

        a.a(SearchType.LOCATION_SEARCH_SHARE);
        return a(new b(location));
    }

    @Override
    public boolean a(PoiDetailShareURLOption poi) {
        // Uses the same class f as the location request; only the wrapper c, the search type and
        // the listener method differ.
        a = new f();
        a.a(new com.baidu.platform.base.b<ShareUrlResult>() {
            @Override
            public void a(ShareUrlResult result) {
                if (g.this.b != null)
                    g.this.b.onGetPoiDetailShareUrlResult(result);
            }

        });

        a.a(SearchType.POI_DETAIL_SHARE);
        return a(new c(poi));
    }

    @Override
    public boolean a(RouteShareURLOption route) {
        // Route sharing is the only request here that uses d as the handler, with e wrapping the
        // option.
        a = new d();
        a.a(new com.baidu.platform.base.b<ShareUrlResult>() {
            @Override
            public void a(ShareUrlResult result) {
                if (g.this.b != null)
                    g.this.b.onGetRouteShareUrlResult(result);
            }

        });

        a.a(SearchType.ROUTE_PLAN_SHARE);
        return a(new e(route));
    }
}
