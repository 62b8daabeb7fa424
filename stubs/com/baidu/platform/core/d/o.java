// Stand-in for the Baidu search SDK's WalkingRoutePlanOption request com.baidu.platform.core.d.o (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.platform.base.SearchRequest;

/**
 * 步行路线检索请求
 */
public class o extends SearchRequest {

    public o(WalkingRoutePlanOption option) {
        super(option);
    }
}
