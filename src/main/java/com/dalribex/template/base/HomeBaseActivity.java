/*
 * Base activity that measures the default display, registers with the ActivityUtils singleton,
 * runs CommonUtils.initActivity and reports page and session timing to MobclickAgent. Layouts are
 * set through setContentView(int, boolean): true wraps the layout in a ToolbarContainer and keeps
 * its toolbar, while false sets the plain layout. The toolbar helpers below rely on the wrapped
 * path having run. This class never calls setSupportActionBar, so the up-indicator and home-button
 * handling act only on an action bar set up elsewhere.
 */
package com.dalribex.template.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.dalribex.template.MyApplication;
import com.dalribex.template.R;
import com.dalribex.template.utils.CommonUtils;
import com.dalribex.template.utils.ToolbarContainer;
import com.zalleria.library.Activity.SPIBaseActivity;
import com.zalleria.library.Constants;
import com.zalleria.library.util.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

/***
 * 有权限检测、屏幕高宽获取、友盟统计
 */

public class HomeBaseActivity extends SPIBaseActivity implements Constants {

    protected int densityDPI;
    protected int height;
    protected int width;
    protected MyApplication application;
    protected Activity mContext;

    private ProgressDialog netDialog;
    private DisplayMetrics displayMetrics;
    /**
     * Simple name of the runtime subclass, used as the Umeng page name.
     */
    private final String mPageName = this.getClass().getSimpleName();
    private ToolbarContainer mToolBarHelper;
    private ActivityUtils appManager;
    public Toolbar toolbar;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;


        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        densityDPI = displayMetrics.densityDpi;
        application = (MyApplication) getApplication();
        pRes = getResources();
        // Null on each new instance, so the singleton is fetched before this activity is
        // registered.
        if (appManager == null) {
            appManager = ActivityUtils.getInstance();
        }
        appManager.addActivity(this);
        CommonUtils.initActivity(this);
    }

    public void checkPermissions(){
        // Asks the PermissionsManager singleton to request permissions for this activity; neither
        // callback acts on the result, so a grant or denial leaves this class unchanged.
        com.permission.manager.PermissionsManager.getInstance().requestPermissions(this, new com.permission.manager.PermissionsCallback() {
                    @Override
                    public void onGranted() {
                    }
                    @Override
                    public void onDenied(String permission)
                    {
                    }
        });
    }


    public void setToolBarVisible(int visibility) {
        mToolBarHelper.setToolBarVisibility(visibility);
    }

    /**
     * Overloads setContentView. With true, the layout is wrapped in a ToolbarContainer (the
     * toolbar path); with false, the plain layout is set.
     */
    public void setContentView(int layoutResID, boolean isToolBar) {
        // This path does not clear the title, set insets or make the toolbar the support action
        // bar; it only keeps a reference in toolbar.
        if (isToolBar) {
            mToolBarHelper = new ToolbarContainer(this, layoutResID);
            toolbar = mToolBarHelper.getToolBar();
            setContentView(mToolBarHelper.getContentView());
        } else {
            super.setContentView(layoutResID);
        }
    }
    /****
     * 右侧按钮的设置暂时没有用
     * @param resId 图片id
     */
    public void setRightBtn(int resId) {
    }

    /***
     * 左侧按钮的设置
     * @param resId 图片id
     */
    public void setLeftToolBarImage(int resId) {
        // Takes effect only when some support action bar exists; otherwise the call does nothing.
        if (null != getSupportActionBar()) {
            // 设置返回按钮的图标
            getSupportActionBar().setHomeAsUpIndicator(resId);
        }
    }

    /****
     * 右侧按钮的设置暂时没有用
     * @param text 文字
     */
    public void setRightBtn(String text) {
    }

    public void bindView(View view) {

    }

    public void bindView() {

    }


    /***
     * 页面的背景
     */
    public void setToolBarBackground(int resId) {
        // Needs toolbar to be non-null, which takes setContentView(id, true) with a layout whose
        // container provides a toolbar.
        toolbar.setBackgroundResource(resId);
    }


    /***
     * 设置statusBar的颜色
     */
    public void setStatusBarColor(int color) {
        // The argument is a color value, not a resource id; below API 21 the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }


    /***
     * toolbar 的背景图
     *
     * @param resId
     */
    public void setTitleBackGroundResource(int resId) {
        // Looks up the iv_title view inside the toolbar and casts it to ImageView, so the toolbar
        // layout must contain an ImageView with that id.
        ImageView titleImage = (ImageView) toolbar.findViewById(R.id.iv_title);
        titleImage.setImageResource(resId);
    }


    /**
     * 配置toolbar，去除默认的内容边距
     *
     * @param toolbar
     */
    public void onCreateCustomToolBar(Toolbar toolbar) {
        // Zero start and end insets let custom toolbar content reach both edges.
        toolbar.setContentInsetsRelative(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean isBack = false;
        // Up finishes the activity and returns true; other items defer to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            isBack = true;
        } else {
            isBack = super.onOptionsItemSelected(menuItem);
        }
        return isBack;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause below, so each visible period is timed under
        // mPageName.
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(mContext);
    }


    public boolean isNotEmpty(String content) {
        return !TextUtils.isEmpty(content);
    }
}
