// Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not served by any registry here); there is no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Keeps the application context and the coordinate type the app works in.
 */
public class SDKInitializer {

    private static Context context;
    private static CoordType coordType;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        SDKInitializer.coordType = coordType;
    }
}
