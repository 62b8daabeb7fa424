/*
 * Abstract counterpart of BaseActivity for FragmentGroupActivity subclasses: it measures the
 * display, registers with the ActivityUtils singleton and times each page with MobclickAgent under
 * the class's simple name. Its setContentView(int) wraps the layout in a ToolbarContainer. When a
 * toolbar exists, it becomes the support action bar before the wrapped view is installed, and
 * icon_back is then set as the up indicator. Unlike BaseActivity, it does not call
 * SetStatusBarColor or CommonUtils.initActivity.
 */
package com.dalribex.template.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import com.dalribex.template.MyApplication;
import com.dalribex.template.R;
import com.dalribex.template.utils.ToolbarContainer;
import com.zalleria.library.Activity.FragmentGroupActivity;
import com.zalleria.library.util.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentGroupActivity extends FragmentGroupActivity {

	protected MyApplication application;
    protected Activity mContext;
    private DisplayMetrics displayMetrics;
    protected int height;
    protected int width;
    protected int densityDPI;
    private final String pageName = this.getClass().getSimpleName();
    private ActivityUtils appManager;
	public Toolbar toolbar;
	private ToolbarContainer toolBarHelper;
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
        // appManager is null on every fresh instance, so the singleton is fetched before this
        // activity is added.
        if(appManager==null){
    		appManager=ActivityUtils.getInstance();
    	}
        appManager.addActivity(this);
	}
	
	@Override
	public void setContentView(int layoutResId) {
		toolBarHelper=new ToolbarContainer(this, layoutResId);
		toolbar =toolBarHelper.getToolBar();
		// Clearing the title, installing the action bar and zeroing the insets all happen before
		// the wrapped view is set; with no toolbar, all three are skipped.
		if (toolbar!=null) {
			toolbar.setTitle("");
			setSupportActionBar(toolbar);
			configureToolbar(toolbar);
		}
		setContentView(toolBarHelper.getContentView());
		if (null != getSupportActionBar()) {
			// 设置返回按钮的图标
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
		}
		
	}
	
	/**
	 * 用于隐藏toolbar
	 * @param visibility
	 */
	public void setToolBarVisible(int visibility){
		// Throws a NullPointerException if setContentView(int) has not yet created the helper.
		toolBarHelper.setToolBarVisibility(visibility);
	}
	/** 
	 * 配置toolbar，去除默认的内容边距
	 * @param toolbar
	 */
	public void configureToolbar(Toolbar toolbar) {
		toolbar.setContentInsetsRelative(0, 0);
	}
	
	//返回按钮的功能实现
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean isBack=false;
		// Home (up) finishes the activity and consumes the event; anything else is left to the
		// superclass.
		if (menuItem.getItemId() == android.R.id.home) {
			 this.finish();
			 isBack=true;
		} else  {
			isBack=super.onOptionsItemSelected(menuItem);
		}
		return isBack;
	}
	
	
	
    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same name.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(mContext);
    }
}
