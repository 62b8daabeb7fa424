// Stand-in for the Baidu search SDK's PoiInfo (the SDK is not served by any registry here).
package com.baidu.mapapi.search.core;

/**
 * A place found by a search.
 */
public class PoiInfo {

    public String name;
    public String address;
}
