/*
 * Runnable that hands the string captured by create to AccountActivity.showResult when run, so a
 * result can be delivered as a posted Runnable.
 */
package com.dalribex.template.ui.activity;

final class AccountTaskRunnable implements Runnable {
  private final AccountActivity account;
  private final String text;

  private AccountTaskRunnable(AccountActivity account, String text) {
    this.account = account;
    this.text = text;
  }

  public static Runnable create(AccountActivity account, String text) {
    return new AccountTaskRunnable(account, text);
  }

  @Override
  public void run() {
    account.showResult(text);
  }
}
