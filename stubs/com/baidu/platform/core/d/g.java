// Stand-in for the Baidu search SDK's IndoorRoutePlanOption request com.baidu.platform.core.d.g (the SDK is not served by any registry here).
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.IndoorRoutePlanOption;
import com.baidu.platform.base.SearchRequest;

/**
 * 室内路线检索请求
 */
public class g extends SearchRequest {

    public g(IndoorRoutePlanOption option) {
        super(option);
    }
}
