// Stand-in for the Baidu search SDK's ShareUrlResult handler com.baidu.platform.core.e.d (the SDK is not served by any registry here).
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.share.ShareUrlResult;
import com.baidu.platform.base.SearchHandler;

/**
 * 处理路线分享短串结果
 */
public class d extends SearchHandler<ShareUrlResult> {

    @Override
    protected ShareUrlResult createResult() {
        return new ShareUrlResult();
    }
}
