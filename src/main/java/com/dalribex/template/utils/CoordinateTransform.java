/*
 * Shifts a latitude/longitude pair by fixed offsets, applies a small sine/cosine correction in
 * polar form, and returns {lat, lng}.
 */
package com.dalribex.template.utils;

public class CoordinateTransform {

    public static double x_pi = 52.35987755982988;
    public static double pi = 3.141592653589793;
    public static double a = 6378245.0;
    public static double ee = 0.006693421622965943;


    /**
     * 转换经纬度，返回 {lat, lng}
     *
     * @param lat
     * @param lng
     */
    public static double[] transformOffset(double lat, double lng) {
        // The offsets are subtracted first. The point is then turned into radius z and angle
        // theta, each nudged by a term in the other coordinate scaled by x_pi, and turned back
        // into x/y.
        lat=lat-0.006;
        lng=lng-0.0065;
        double z = Math.sqrt(lng * lng + lat * lat) - 0.00002 * Math.sin(lat * x_pi);
        double theta = Math.atan2(lat, lng) - 0.000003 * Math.cos(lng * x_pi);
        double lng1 = z * Math.cos(theta) ;
        double lat1 = z * Math.sin(theta);
        return new double[]{lat1,lng1};
    }

}
