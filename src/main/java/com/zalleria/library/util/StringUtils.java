/*
 * Single null-or-empty test; a whitespace-only string counts as not empty.
 */
package com.zalleria.library.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null或空串
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
