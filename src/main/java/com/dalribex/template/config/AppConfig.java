/*
 * Holds app-wide settings as static state: a deposit amount set at run time, and request URLs
 * built from the library's server address plus API paths.
 */
package com.dalribex.template.config;

import com.dalribex.template.constants.Constants;

/**
 * 应用自己的配置：接口地址和保证金金额
 */
public class AppConfig {

    /**
     * 保证金金额，BondPayHelper在查询成功后写入
     */
    public static String depositAmount;

    public static class Urls {
        /**
         * 查询保证金金额。服务器地址在首次使用时读取，所以要在AppApplication设置serverUrl之后才用到。
         */
        public static final String GET_PAY_VALUE = com.zalleria.library.AppConfig.serverUrl + Constants.Api.PAY_VALUE_PATH;
    }
}
