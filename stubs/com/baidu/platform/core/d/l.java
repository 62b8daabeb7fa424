// Stand-in for the Baidu search SDK's TransitRouteResult handler com.baidu.platform.core.d.l (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.platform.base.SearchHandler;

/**
 * 处理公交换乘路线检索结果
 */
public class l extends SearchHandler<TransitRouteResult> {

    @Override
    protected TransitRouteResult createResult() {
        return new TransitRouteResult();
    }
}
