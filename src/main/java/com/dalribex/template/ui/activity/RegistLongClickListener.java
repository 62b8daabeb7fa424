/*
 * Long-click listener for RegistActivity that returns whatever onSetUrlLongClick returns, so that
 * method decides whether the long click is consumed (true) or passed on.
 */
package com.dalribex.template.ui.activity;

import android.view.View;

final class RegistLongClickListener implements View.OnLongClickListener {
  private final RegistActivity activity;

  private RegistLongClickListener(RegistActivity activity) {
    this.activity = activity;
  }

  public static View.OnLongClickListener create(RegistActivity activity) {
    return new RegistLongClickListener(activity);
  }

  @Override
  public boolean onLongClick(View view) {
    return activity.onSetUrlLongClick(view);
  }
}
