/*
 * Runnable that calls enableBluetooth on the OrderDetailActivity captured by create, so that step
 * can be posted as a Runnable.
 */
package com.dalribex.template.ui.activity;

final class OrderDetailBleRunnable implements Runnable {
  private final OrderDetailActivity activity;

  private OrderDetailBleRunnable(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(OrderDetailActivity activity) {
    return new OrderDetailBleRunnable(activity);
  }

  @Override
  public void run() {
    activity.enableBluetooth();
  }
}
