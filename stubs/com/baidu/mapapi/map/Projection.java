// Stand-in for the Baidu map SDK's Projection (the SDK and its map renderer are not served by any registry here): a plain linear projection.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Maps screen pixels to degrees from the point shown at the top-left corner: x grows east, y
 * grows south, each pixel spanning the same number of degrees.
 */
public class Projection {

    private final LatLng topLeft;
    private final double degreesPerPixel;

    public Projection(LatLng topLeft, double degreesPerPixel) {
        this.topLeft = topLeft;
        this.degreesPerPixel = degreesPerPixel;
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(topLeft.latitude - point.y * degreesPerPixel,
                topLeft.longitude + point.x * degreesPerPixel);
    }
}
