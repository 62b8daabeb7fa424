// Stand-in for the Baidu search SDK's LocationShareURLOption request com.baidu.platform.core.e.b (the SDK is not served by any registry here).
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.platform.base.SearchRequest;

/**
 * 位置分享短串请求
 */
public class b extends SearchRequest {

    public b(LocationShareURLOption option) {
        super(option);
    }
}
