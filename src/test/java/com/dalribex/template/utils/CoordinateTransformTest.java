/*
 * Converts a BD-09 point with CoordinateTransform.transformOffset and checks the GCJ-02 result to
 * within 1e-4 degrees, about ten metres.
 */
package com.dalribex.template.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoordinateTransformTest {

    @Test
    public void baiduPointGoesBackToItsGcjPoint() {
        // GCJ-02 (39.9087, 116.3975) is (39.915, 116.404) in BD-09, to about a metre.
        double[] gcj = CoordinateTransform.transformOffset(39.91502, 116.40378);
        assertEquals(39.9087, gcj[0], 1e-4);
        assertEquals(116.3975, gcj[1], 1e-4);
    }
}
