/*
 * ConfirmDialog callback bound by create to one ConfrmReturnCarActivity; onConfirm calls that
 * activity's onDialogConfirmed and keeps no other state.
 */
package com.dalribex.template.ui.activity;

import com.zalleria.library.dialog.ConfirmDialog;

final class ReturnCarDialogCallback implements ConfirmDialog.DialogCallback {
  private final ConfrmReturnCarActivity activity;

  private ReturnCarDialogCallback(ConfrmReturnCarActivity activity) {
    this.activity = activity;
  }

  public static ConfirmDialog.DialogCallback create(ConfrmReturnCarActivity activity) {
    return new ReturnCarDialogCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.onDialogConfirmed();
  }
}
