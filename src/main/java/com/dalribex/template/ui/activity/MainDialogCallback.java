/*
 * ConfirmDialog callback that calls onDialogConfirmed on the MainActivity passed to create
 * whenever the dialog is confirmed; it holds nothing else.
 */
package com.dalribex.template.ui.activity;

import com.zalleria.library.dialog.ConfirmDialog;

final class MainDialogCallback implements ConfirmDialog.DialogCallback {
  private final MainActivity activity;

  private MainDialogCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static ConfirmDialog.DialogCallback create(MainActivity activity) {
    return new MainDialogCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.onDialogConfirmed();
  }
}
