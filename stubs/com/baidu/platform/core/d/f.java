// Stand-in for the Baidu search SDK's IndoorRouteResult handler com.baidu.platform.core.d.f (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.platform.base.SearchHandler;

/**
 * 处理室内路线检索结果
 */
public class f extends SearchHandler<IndoorRouteResult> {

    @Override
    protected IndoorRouteResult createResult() {
        return new IndoorRouteResult();
    }
}
