// Stand-in for the Baidu search SDK's share-URL search interface com.baidu.platform.core.e.a (the SDK is not served by any registry here).
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.mapapi.search.share.OnGetShareUrlResultListener;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.mapapi.search.share.RouteShareURLOption;

/**
 * 分享短串检索
 */
public interface a {

    void a();

    void a(OnGetShareUrlResultListener listener);

    boolean a(LocationShareURLOption option);

    boolean a(PoiDetailShareURLOption option);

    boolean a(RouteShareURLOption option);
}
