/*
 * RxJava mapping step that casts each item to File and returns
 * UserInfoTokenActivity.decodePhotoForUpload's result; a thrown exception propagates out of apply
 * into the stream.
 */
package com.dalribex.template.ui.activity;

import java.io.File;

import io.reactivex.functions.Function;

final class UserInfoTokenCompressMapper implements Function {
  private static final UserInfoTokenCompressMapper instance = new UserInfoTokenCompressMapper();

  private UserInfoTokenCompressMapper() {
  }

  public static Function get() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    return UserInfoTokenActivity.decodePhotoForUpload((File) value);
  }
}
