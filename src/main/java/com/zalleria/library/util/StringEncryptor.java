/*
 * Encodes text reversibly as Base64; null stays null.
 */
package com.zalleria.library.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 发送数据的编码：UTF-8文本的Base64
 */
public class StringEncryptor {

    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        // NO_WRAP gives one line with no newlines; for example, "ab" becomes "YWI=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
