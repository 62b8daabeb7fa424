/*
 * Keeps the OrderDetailActivity given to create and passes each clicked view on to it. Because the
 * constructor is private, create is the only entry point.
 */
package com.dalribex.template.ui.activity;

import android.view.View;

/**
 * Sends clicks to OrderDetailActivity.onBackClick.
 */
final class OrderDetailClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
