/*
 * RxJava consumer that takes a File result and calls UserInfoTokenActivity.onImageFileReady with
 * two files: the one captured by create first, then the received value. A non-File value throws
 * ClassCastException.
 */
package com.dalribex.template.ui.activity;

import java.io.File;

import io.reactivex.functions.Consumer;

final class UserInfoTokenFileConsumer implements Consumer {
  private final UserInfoTokenActivity activity;
  private final File file;

  private UserInfoTokenFileConsumer(UserInfoTokenActivity activity, File file) {
    this.activity = activity;
    this.file = file;
  }

  public static Consumer create(UserInfoTokenActivity activity, File file) {
    return new UserInfoTokenFileConsumer(activity, file);
  }

  @Override
  public void accept(Object value) throws Exception {
    activity.onImageFileReady(file, (File) value);
  }
}
