package com.dalribex.template.bean;

import android.graphics.Bitmap;

/**
 * One car photo tile of CarPhotoAdapter.
 */
public class CarBitmapBean {
    /**
     * Only a reference is held. Do not recycle this bitmap while a tile still shows it, since
     * drawing a recycled bitmap throws.
     */
    private Bitmap imgBit;

    public Bitmap getImgBit() {
        return imgBit;
    }

    public void setImgBit(Bitmap imgBit) {
        this.imgBit = imgBit;
    }
}
