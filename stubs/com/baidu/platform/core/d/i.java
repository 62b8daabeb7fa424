// Stand-in for the Baidu search SDK's MassTransitRoutePlanOption request com.baidu.platform.core.d.i (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.platform.base.SearchRequest;

/**
 * 跨城公交路线检索请求
 */
public class i extends SearchRequest {

    public i(MassTransitRoutePlanOption option) {
        super(option);
    }
}
