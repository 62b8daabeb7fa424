// Stand-in for the Baidu search SDK's RouteShareURLOption request com.baidu.platform.core.e.e (the SDK is not served by any registry here).
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.share.RouteShareURLOption;
import com.baidu.platform.base.SearchRequest;

/**
 * 路线分享短串请求
 */
public class e extends SearchRequest {

    public e(RouteShareURLOption option) {
        super(option);
    }
}
