// Stand-in for the Baidu search SDK's ShareUrlResult handler com.baidu.platform.core.e.f (the SDK is not served by any registry here).
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.share.ShareUrlResult;
import com.baidu.platform.base.SearchHandler;

/**
 * 处理位置和POI详情分享短串结果
 */
public class f extends SearchHandler<ShareUrlResult> {

    @Override
    protected ShareUrlResult createResult() {
        return new ShareUrlResult();
    }
}
