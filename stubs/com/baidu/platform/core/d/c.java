// Stand-in for the Baidu search SDK's DrivingRouteResult handler com.baidu.platform.core.d.c (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.platform.base.SearchHandler;

/**
 * 处理驾车路线检索结果
 */
public class c extends SearchHandler<DrivingRouteResult> {

    @Override
    protected DrivingRouteResult createResult() {
        return new DrivingRouteResult();
    }
}
