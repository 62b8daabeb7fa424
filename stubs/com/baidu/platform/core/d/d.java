// Stand-in for the Baidu search SDK's DrivingRoutePlanOption request com.baidu.platform.core.d.d (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.platform.base.SearchRequest;

/**
 * 驾车路线检索请求
 */
public class d extends SearchRequest {

    public d(DrivingRoutePlanOption option) {
        super(option);
    }
}
