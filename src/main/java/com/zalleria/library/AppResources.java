/*
 * Gives library code fixed names for the app resources it uses. Each constant holds the matching
 * id from the app's generated R class.
 */
package com.zalleria.library;

/**
 * 库中用到的应用资源，指向应用的R
 */
public final class AppResources {

    public static final class string {
        public static final int spi_comm_net_unavailable = com.dalribex.template.R.string.spi_comm_net_unavailable;
    }

    public static final class style {
        public static final int iphone_progress_dialog = com.dalribex.template.R.style.iphone_progress_dialog;
        // 用作对话框窗口动画
        public static final int dialog_style = com.dalribex.template.R.style.dialog_style;
    }

    public static final class color {
        public static final int white = com.dalribex.template.R.color.white;
        public static final int black = com.dalribex.template.R.color.black;
    }
}
