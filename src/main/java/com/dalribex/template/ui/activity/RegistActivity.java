/*
 * Lets a long press on a text view set AppConfig.serverUrl to the text that view shows.
 */
package com.dalribex.template.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.dalribex.template.base.BaseActivity;
import com.zalleria.library.AppConfig;

/**
 * 注册。这里只有RegistLongClickListener调用的成员。
 */
public class RegistActivity extends BaseActivity {

    /**
     * 长按显示服务器地址的文字，把它设为服务器地址
     */
    boolean onSetUrlLongClick(View view) {
        AppConfig.serverUrl = ((TextView) view).getText().toString();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
