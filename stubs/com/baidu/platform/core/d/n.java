// Stand-in for the Baidu search SDK's WalkingRouteResult handler com.baidu.platform.core.d.n (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.platform.base.SearchHandler;

/**
 * 处理步行路线检索结果
 */
public class n extends SearchHandler<WalkingRouteResult> {

    @Override
    protected WalkingRouteResult createResult() {
        return new WalkingRouteResult();
    }
}
