// Stand-in for the Baidu search SDK's OnGetShareUrlResultListener (the SDK is not served by any registry here).
package com.baidu.mapapi.search.share;

/**
 * 分享短串结果监听者
 */
public interface OnGetShareUrlResultListener {

    void onGetLocationShareUrlResult(ShareUrlResult result);

    void onGetPoiDetailShareUrlResult(ShareUrlResult result);

    void onGetRouteShareUrlResult(ShareUrlResult result);
}
