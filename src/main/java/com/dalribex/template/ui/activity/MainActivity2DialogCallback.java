/*
 * ConfirmDialog callback that routes the confirm action to onDialogConfirmed on the MainActivity2
 * given to create; the activity reference is its only state.
 */
package com.dalribex.template.ui.activity;

import com.zalleria.library.dialog.ConfirmDialog;

final class MainActivity2DialogCallback implements ConfirmDialog.DialogCallback {
  private final MainActivity2 activity;

  private MainActivity2DialogCallback(MainActivity2 activity) {
    this.activity = activity;
  }

  public static ConfirmDialog.DialogCallback create(MainActivity2 activity) {
    return new MainActivity2DialogCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.onDialogConfirmed();
  }
}
