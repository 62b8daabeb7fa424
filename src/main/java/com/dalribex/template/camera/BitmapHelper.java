/*
 * Shrinks a photo by scaling it down in proportion until its longer side fits a fixed limit.
 */
package com.dalribex.template.camera;

import android.graphics.Bitmap;

/**
 * 拍照得到的图片的处理
 */
public class BitmapHelper {

    /** 处理后图片长边的最大像素 */
    private static final int MAX_SIDE = 1280;

    /**
     * 把图片等比缩小到长边不超过MAX_SIDE，已经够小的原样返回
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A bitmap already within the limit is returned as the same object, not a copy.
        if (longSide <= MAX_SIDE) {
            return bitmap;
        }
        // Example: 4000x3000 gives scale 0.32, so the result is 1280x960; one factor for both
        // sides keeps the aspect ratio.
        float scale = (float) MAX_SIDE / longSide;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
