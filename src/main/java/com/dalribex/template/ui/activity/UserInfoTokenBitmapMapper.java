/*
 * RxJava mapping step that casts each item to Bitmap and returns
 * UserInfoTokenActivity.saveImageFile's result; anything that call throws goes out of apply into
 * the stream's error path.
 */
package com.dalribex.template.ui.activity;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class UserInfoTokenBitmapMapper implements Function {
  private static final UserInfoTokenBitmapMapper instance = new UserInfoTokenBitmapMapper();

  private UserInfoTokenBitmapMapper() {
  }

  public static Function get() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    return UserInfoTokenActivity.saveImageFile((Bitmap) value);
  }
}
