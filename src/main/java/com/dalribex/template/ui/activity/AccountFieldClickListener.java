/*
 * Turns a view click into a call to AccountActivity.onFieldClick, passing the task and the two
 * text widgets fixed when the listener was built, plus the clicked view. The private constructor
 * leaves create as the only way to get an instance.
 */
package com.dalribex.template.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

final class AccountFieldClickListener implements View.OnClickListener {
  private final AccountActivity account;
  private final AccountActivity.AccountTask task;
  private final EditText editText;
  private final TextView textView;

  private AccountFieldClickListener(AccountActivity account, AccountActivity.AccountTask task, EditText editText, TextView textView) {
    this.account = account;
    this.task = task;
    this.editText = editText;
    this.textView = textView;
  }

  public static View.OnClickListener create(AccountActivity account, AccountActivity.AccountTask task, EditText editText, TextView textView) {
    return new AccountFieldClickListener(account, task, editText, textView);
  }

  @Override
  public void onClick(View v) {
    // The captured values go out unchanged on every click, so one listener always targets the same
    // task and widgets.
    account.onFieldClick(task, editText, textView, v);
  }
}
