/*
 * ConfirmDialog callback bound by create to one EvrentalPaySucceedActivity; when the user confirms
 * the dialog, onConfirm calls that activity's onDialogConfirmed and holds no further state.
 */
package com.dalribex.template.ui.activity;

import com.zalleria.library.dialog.ConfirmDialog;

final class EvrentalPaySucceedDialogCallback implements ConfirmDialog.DialogCallback {
  private final EvrentalPaySucceedActivity activity;

  private EvrentalPaySucceedDialogCallback(EvrentalPaySucceedActivity activity) {
    this.activity = activity;
  }

  public static ConfirmDialog.DialogCallback create(EvrentalPaySucceedActivity activity) {
    return new EvrentalPaySucceedDialogCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.onDialogConfirmed();
  }
}
