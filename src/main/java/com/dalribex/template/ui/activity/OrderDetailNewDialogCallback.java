/*
 * ConfirmDialog callback bound by create to one OrderDetailNewActivity; confirming the dialog
 * calls that activity's onDialogConfirmed and does nothing else.
 */
package com.dalribex.template.ui.activity;

import com.zalleria.library.dialog.ConfirmDialog;

final class OrderDetailNewDialogCallback implements ConfirmDialog.DialogCallback {
  private final OrderDetailNewActivity activity;

  private OrderDetailNewDialogCallback(OrderDetailNewActivity activity) {
    this.activity = activity;
  }

  public static ConfirmDialog.DialogCallback create(OrderDetailNewActivity activity) {
    return new OrderDetailNewDialogCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.onDialogConfirmed();
  }
}
