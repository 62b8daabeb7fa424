/*
 * ConfirmDialog callback bound by create to one CustomerGuideActivity; confirming the dialog calls
 * that activity's onDialogConfirmed, and nothing else happens here.
 */
package com.dalribex.template.ui.activity;

import com.zalleria.library.dialog.ConfirmDialog;

final class CustomerGuideDialogCallback implements ConfirmDialog.DialogCallback {
  private final CustomerGuideActivity activity;

  private CustomerGuideDialogCallback(CustomerGuideActivity activity) {
    this.activity = activity;
  }

  public static ConfirmDialog.DialogCallback create(CustomerGuideActivity activity) {
    return new CustomerGuideDialogCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.onDialogConfirmed();
  }
}
