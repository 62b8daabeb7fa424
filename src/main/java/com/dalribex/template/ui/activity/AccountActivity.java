/*
 * Keeps one value per AccountTask: a field click copies the EditText's text into the task and its
 * label, and an option click toasts that stored value through refreshTask and showResult.
 */
package com.dalribex.template.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.template.base.BaseActivity;

/**
 * 账户信息。这里只有Account*辅助类调用的成员：每一项是一个AccountTask，
 * 点击输入行时把输入的内容记到该项并显示在标签上，点击选项时刷新该项并提示结果。
 */
public class AccountActivity extends BaseActivity {

    /**
     * 账户里的一项及其当前值
     */
    public static class AccountTask {
        String value;
    }

    void onFieldClick(AccountTask task, EditText editText, TextView textView, View view) {
        // Stores a snapshot, so later edits in the EditText reach task.value only on the next
        // field click.
        task.value = editText.getText().toString();
        textView.setText(task.value);
    }

    void onOptionClick(AccountTask task, View view) {
        refreshTask(task);
    }

    void refreshTask(AccountTask task) {
        showResult(task.value);
    }

    void showResult(String text) {
        toast(text);
    }
}
