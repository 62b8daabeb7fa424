/*
 * ConfirmDialog callback for OrderDetailActivity1 whose confirm action calls callHotline, not an
 * onDialogConfirmed method, on the activity passed to create.
 */
package com.dalribex.template.ui.activity;

import com.zalleria.library.dialog.ConfirmDialog;

final class OrderDetail1DialogCallback implements ConfirmDialog.DialogCallback {
  private final OrderDetailActivity1 activity;

  private OrderDetail1DialogCallback(OrderDetailActivity1 activity) {
    this.activity = activity;
  }

  public static ConfirmDialog.DialogCallback create(OrderDetailActivity1 activity) {
    return new OrderDetail1DialogCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.callHotline();
  }
}
