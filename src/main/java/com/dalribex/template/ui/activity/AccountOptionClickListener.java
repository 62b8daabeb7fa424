/*
 * Sends each click to AccountActivity.onOptionClick with the task bound at creation and the
 * clicked view; create is the only way to build one.
 */
package com.dalribex.template.ui.activity;

import android.view.View;

final class AccountOptionClickListener implements View.OnClickListener {
  private final AccountActivity account;
  private final AccountActivity.AccountTask task;

  private AccountOptionClickListener(AccountActivity account, AccountActivity.AccountTask task) {
    this.account = account;
    this.task = task;
  }

  public static View.OnClickListener create(AccountActivity account, AccountActivity.AccountTask task) {
    return new AccountOptionClickListener(account, task);
  }

  @Override
  public void onClick(View view) {
    account.onOptionClick(task, view);
  }
}
