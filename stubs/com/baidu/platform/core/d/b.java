// Stand-in for the Baidu search SDK's BikingRoutePlanOption request com.baidu.platform.core.d.b (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.platform.base.SearchRequest;

/**
 * 骑行路线检索请求
 */
public class b extends SearchRequest {

    public b(BikingRoutePlanOption option) {
        super(option);
    }
}
