/*
 * Click listener bound by create to one UserInfoTokenActivity; every click goes to that activity's
 * onViewClicked with the clicked view, so the activity tells the views apart.
 */
package com.dalribex.template.ui.activity;

import android.view.View;

final class UserInfoTokenClickListener implements View.OnClickListener {
  private final UserInfoTokenActivity activity;

  private UserInfoTokenClickListener(UserInfoTokenActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UserInfoTokenActivity activity) {
    return new UserInfoTokenClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onViewClicked(view);
  }
}
