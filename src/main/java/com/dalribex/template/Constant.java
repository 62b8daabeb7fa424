package com.dalribex.template;

/**
 * 界面风格等全局常量
 */
public class Constant {

    /**
     * 界面风格：NEW 为新版（首页菜单图标 icon_menu），OLD 为旧版（icon_me_home）
     */
    public enum THEME {
        /**
         * ordinal() follows declaration order, so add new styles after OLD rather than between.
         */
        NEW, OLD
    }

    /**
     * 当前使用的界面风格
     */
    public static THEME theme = THEME.NEW;
}
