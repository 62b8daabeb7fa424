/*
 * Converts screen edge pixels to map coordinates through a Baidu map Projection.
 */
package com.dalribex.template.utils;

import android.content.Context;
import android.graphics.Point;

import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

public class MapScreenUtils {

/**     屏幕宽度为x，则获取屏幕（x,0）位置的经纬度	 */

	public static LatLng getLeftEdgeLatLng(Projection proj, Context context) {
		// The point used is (screen width, 0), which is the top-right corner of the screen.
		Point point = new Point();
		point.x = ScreenMetrics.getScreenWidth(context);
		point.y = 0;
		return proj.fromScreenLocation(point);
	}

/**     下边界的经纬度。屏幕高度为y，则获取屏幕（0,y）位置的经纬度	 */

	public static LatLng getBottomEdgeLatLng(Projection proj, Context context) {
		// The point used is (0, screen height), which is the bottom-left corner of the screen.
		Point point = new Point();
		point.x = 0;
		point.y = ScreenMetrics.getScreenHeight(context);
		return proj.fromScreenLocation(point);
	}

}
