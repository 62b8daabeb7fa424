/*
 * RxJava mapping step that casts each item to Bitmap and maps it to
 * UserInfoTokenActivity.saveUploadFile's result; exceptions from that call leave apply and reach
 * the stream as an error.
 */
package com.dalribex.template.ui.activity;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class UserInfoTokenBitmapTransform implements Function {
  private static final UserInfoTokenBitmapTransform instance = new UserInfoTokenBitmapTransform();

  private UserInfoTokenBitmapTransform() {
  }

  public static Function get() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    return UserInfoTokenActivity.saveUploadFile((Bitmap) value);
  }
}
