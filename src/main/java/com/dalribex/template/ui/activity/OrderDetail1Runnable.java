package com.dalribex.template.ui.activity;

/**
 * Posted to start the Bluetooth scan on OrderDetailActivity1 once Bluetooth is enabled.
 */
final class OrderDetail1Runnable implements Runnable {
  private final OrderDetailActivity1 activity;

  private OrderDetail1Runnable(OrderDetailActivity1 activity) {
    this.activity = activity;
  }

  public static Runnable create(OrderDetailActivity1 activity) {
    return new OrderDetail1Runnable(activity);
  }

  @Override
  public void run() {
    activity.startScanAfterEnable();
  }
}
