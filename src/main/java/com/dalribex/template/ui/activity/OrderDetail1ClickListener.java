/*
 * Click listener bound by create to one OrderDetailActivity1; each click calls that activity's
 * onGuideClick with the clicked view.
 */
package com.dalribex.template.ui.activity;

import android.view.View;

final class OrderDetail1ClickListener implements View.OnClickListener {
  private final OrderDetailActivity1 activity;

  private OrderDetail1ClickListener(OrderDetailActivity1 activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity1 activity) {
    return new OrderDetail1ClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onGuideClick(view);
  }
}
