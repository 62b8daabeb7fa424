// Stand-in for the Baidu search SDK's PoiDetailShareURLOption request com.baidu.platform.core.e.c (the SDK is not served by any registry here).
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.platform.base.SearchRequest;

/**
 * POI详情分享短串请求
 */
public class c extends SearchRequest {

    public c(PoiDetailShareURLOption option) {
        super(option);
    }
}
