package com.dalribex.template.constants;

/**
 * 应用自己的常量
 */
public class Constants {

    /**
     * 接口路径，拼在服务器地址之后
     */
    public static class Api {
        /** 查询保证金金额 */
        public static final String PAY_VALUE_PATH = "/customer/getPayValue";
    }
}
