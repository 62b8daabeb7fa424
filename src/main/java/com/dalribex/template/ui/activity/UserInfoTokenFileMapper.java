/*
 * RxJava mapping step that casts each item to File and returns UserInfoTokenActivity.decodePhoto's
 * result; exceptions propagate out of apply.
 */
package com.dalribex.template.ui.activity;

import java.io.File;

import io.reactivex.functions.Function;

final class UserInfoTokenFileMapper implements Function {
  private static final UserInfoTokenFileMapper instance = new UserInfoTokenFileMapper();

  private UserInfoTokenFileMapper() {
  }

  public static Function get() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    return UserInfoTokenActivity.decodePhoto((File) value);
  }
}
