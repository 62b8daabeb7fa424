/*
 * Opens the private "share_data" preferences; the static field stays null until init runs.
 */
package com.zalleria.library.tools.sharedata;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 共享数据，保存在SharedPreferences中
 */
public class ShareData {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }
}
