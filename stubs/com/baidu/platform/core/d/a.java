// Stand-in for the Baidu search SDK's BikingRouteResult handler com.baidu.platform.core.d.a (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.platform.base.SearchHandler;

/**
 * 处理骑行路线检索结果
 */
public class a extends SearchHandler<BikingRouteResult> {

    @Override
    protected BikingRouteResult createResult() {
        return new BikingRouteResult();
    }
}
