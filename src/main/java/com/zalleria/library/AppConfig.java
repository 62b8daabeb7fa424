/*
 * Mutable static settings; debugEnabled switches the request logging in
 * SPIBaseActivity.setRegisterModel on or off.
 */
package com.zalleria.library;

/**
 * 全局变量配置
 */
public class AppConfig {


    public static boolean debugEnabled = true;

    public static String serverUrl = "";
    public static String serverName = "";
    /** Where LogActivity sends the log. */
    public static String logUploadUrl = "http://203.0.113.10:8805/ErrorReport.ashx";
}
