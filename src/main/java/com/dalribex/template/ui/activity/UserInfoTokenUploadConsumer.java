/*
 * RxJava consumer that calls UserInfoTokenActivity.onUploadFileReady with the file captured by
 * create and the received value cast to File, in that order. Anything else as input throws
 * ClassCastException.
 */
package com.dalribex.template.ui.activity;

import java.io.File;

import io.reactivex.functions.Consumer;

final class UserInfoTokenUploadConsumer implements Consumer {
  private final UserInfoTokenActivity activity;
  private final File file;

  private UserInfoTokenUploadConsumer(UserInfoTokenActivity activity, File file) {
    this.activity = activity;
    this.file = file;
  }

  public static Consumer create(UserInfoTokenActivity activity, File file) {
    return new UserInfoTokenUploadConsumer(activity, file);
  }

  @Override
  public void accept(Object value) throws Exception {
    activity.onUploadFileReady(file, (File) value);
  }
}
