// Stand-in for the Baidu map SDK's CoordType (the SDK is not served by any registry here).
package com.baidu.mapapi;

public enum CoordType {
    /** Baidu's own latitude/longitude. */
    BD09LL
}
