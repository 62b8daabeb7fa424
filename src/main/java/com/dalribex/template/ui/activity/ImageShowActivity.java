package com.dalribex.template.ui.activity;

import com.dalribex.template.base.BaseActivity;

/**
 * 图片浏览。ImageViewerDialog只用它的类名作日志标签。
 */
public class ImageShowActivity extends BaseActivity {
}
