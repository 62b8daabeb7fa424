// Stand-in for the Baidu search SDK's ShareUrlResult (the SDK is not served by any registry here).
package com.baidu.mapapi.search.share;

/**
 * 分享短串结果
 * With no search server here every search answers with an empty one.
 */
public class ShareUrlResult {
}
