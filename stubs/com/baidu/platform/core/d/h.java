// Stand-in for the Baidu search SDK's MassTransitRouteResult handler com.baidu.platform.core.d.h (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.platform.base.SearchHandler;

/**
 * 处理跨城公交路线检索结果
 */
public class h extends SearchHandler<MassTransitRouteResult> {

    @Override
    protected MassTransitRouteResult createResult() {
        return new MassTransitRouteResult();
    }
}
