/*
 * Single-method callback that hands one string result back to whoever registered it.
 */
package com.dalribex.template.listener;

/**
 * 返回一个字符串结果的回调
 */
public interface StringCallback {
    void onResult(String result);
}
