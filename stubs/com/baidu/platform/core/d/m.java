// Stand-in for the Baidu search SDK's TransitRoutePlanOption request com.baidu.platform.core.d.m (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.platform.base.SearchRequest;

/**
 * 公交换乘路线检索请求
 */
public class m extends SearchRequest {

    public m(TransitRoutePlanOption option) {
        super(option);
    }
}
