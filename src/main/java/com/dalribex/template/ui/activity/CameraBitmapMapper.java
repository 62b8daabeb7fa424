/*
 * RxJava mapping step: each item is cast to Bitmap and replaced by what BitmapHelper.processBitmap
 * returns, and a non-Bitmap item throws ClassCastException. The single stateless instance comes
 * from get.
 */
package com.dalribex.template.ui.activity;

import android.graphics.Bitmap;

import com.dalribex.template.camera.BitmapHelper;

import io.reactivex.functions.Function;

final class CameraBitmapMapper implements Function {
  private static final CameraBitmapMapper instance = new CameraBitmapMapper();

  private CameraBitmapMapper() {
  }

  public static Function get() {
    return instance;
  }

  @Override
  public Object apply(Object value) {
    return BitmapHelper.processBitmap((Bitmap) value);
  }
}
