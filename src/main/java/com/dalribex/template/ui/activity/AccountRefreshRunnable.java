/*
 * Runnable that, when run, calls AccountActivity.refreshTask with the task captured by create, so
 * a refresh of that task can be posted or scheduled as a plain Runnable.
 */
package com.dalribex.template.ui.activity;

final class AccountRefreshRunnable implements Runnable {
  private final AccountActivity account;
  private final AccountActivity.AccountTask task;

  private AccountRefreshRunnable(AccountActivity account, AccountActivity.AccountTask task) {
    this.account = account;
    this.task = task;
  }

  public static Runnable create(AccountActivity account, AccountActivity.AccountTask task) {
    return new AccountRefreshRunnable(account, task);
  }

  @Override
  public void run() {
    account.refreshTask(task);
  }
}
