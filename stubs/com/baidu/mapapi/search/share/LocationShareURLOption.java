// Stand-in for the Baidu search SDK's LocationShareURLOption (the SDK is not served by any registry here).
package com.baidu.mapapi.search.share;

/**
 * 位置分享短串检索参数
 * Nothing in the tree sets any; with no search server it only starts a search.
 */
public class LocationShareURLOption {
}
