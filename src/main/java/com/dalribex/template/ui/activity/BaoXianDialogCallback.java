/*
 * ConfirmDialog callback that turns the dialog's confirm action into a call to onDialogConfirmed
 * on the BaoXianActivity passed to create; it keeps no other state.
 */
package com.dalribex.template.ui.activity;

import com.zalleria.library.dialog.ConfirmDialog;

final class BaoXianDialogCallback implements ConfirmDialog.DialogCallback {
  private final BaoXianActivity activity;

  private BaoXianDialogCallback(BaoXianActivity activity) {
    this.activity = activity;
  }

  public static ConfirmDialog.DialogCallback create(BaoXianActivity activity) {
    return new BaoXianDialogCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.onDialogConfirmed();
  }
}
