/*
 * Base activity that measures the default display, registers itself with the ActivityUtils
 * singleton and reports page and session timing to Umeng's MobclickAgent on resume and pause.
 * setContentView(int) wraps each layout in a ToolbarContainer. It makes that container's toolbar
 * the support action bar with zero content insets and the btn_back up icon. The home button then
 * finishes the activity. setToolBarVisible depends on that wrapping having happened first.
 */
package com.dalribex.template.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import com.dalribex.template.MyApplication;
import com.dalribex.template.R;
import com.dalribex.template.utils.CommonUtils;
import com.dalribex.template.utils.ToolbarContainer;
import com.zalleria.library.Activity.SPIBaseActivity;
import com.zalleria.library.Constants;
import com.zalleria.library.util.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends SPIBaseActivity implements Constants {

	public Toolbar toolbar;

	protected MyApplication application;
	protected Activity mContext;
	protected int height;
	protected int width;
	protected int densityDPI;
	private DisplayMetrics displayMetrics;
	/**
	 * Simple name of the runtime class, so each subclass reports under its own name; for example,
	 * a subclass OrderActivity is tracked as page OrderActivity.
	 */
	private final String pageName = this.getClass().getSimpleName();
	private ToolbarContainer toolBarHelper;
	private ActivityUtils appManager;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		
		// 状态栏颜色
		SetStatusBarColor();
		// Screen height and width in pixels and the density are read once per creation of the
		// activity.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		height = displayMetrics.heightPixels;
		width = displayMetrics.widthPixels;
		densityDPI = displayMetrics.densityDpi;

		application = (MyApplication) getApplication();
		pRes = getResources();

		// The field is null on each new instance, so the shared ActivityUtils instance is fetched
		// and this activity is added to it.
		if(appManager==null){
			appManager=ActivityUtils.getInstance();
		}
		appManager.addActivity(this);
		
		CommonUtils.initActivity(this);
	}

	@Override
	public void setContentView(int layoutResId) {
		toolBarHelper=new ToolbarContainer(this, layoutResId);
		toolbar=toolBarHelper.getToolBar();
		if(toolbar!=null){
			// The toolbar's title is emptied before the toolbar becomes the support action bar.
			toolbar.setTitle("");//去除ToolBar的标题
		}
		setContentView(toolBarHelper.getContentView());
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			
			configureToolbar(toolbar);
		}
		// Null when no support action bar exists, for example when the container gave no toolbar
		// and the theme has none; the icon step is then skipped.
		if (null != getSupportActionBar()) {
			// 设置返回按钮的图标
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);
		}
	}
	
	/**
	 * Needs setContentView(int) to have run first; before that the helper field is null.
	 */
	public void setToolBarVisible(int visibility){
		toolBarHelper.setToolBarVisibility(visibility);
	}

	/**
	 * true goes through the toolbar wrapping above; false goes straight to the superclass and
	 * leaves toolbar as it was.
	 */
	public void setContentViewCustom(int layoutResID, boolean isToolBar) {
		if (isToolBar) {
			setContentView(layoutResID);
		} else {
			super.setContentView(layoutResID);
		}
	}

	public void bindView(View view) {

	}

	public void bindView() {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean isBack = false;
		// The up arrow closes this activity and returns true to mark the event consumed; other
		// items go to the superclass.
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

		// Page start and end, and resume and pause, are paired across onResume and onPause, so
		// each visible stretch is timed under pageName.
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(mContext);
	}

	/**
	 * 配置toolbar，去除默认的内容边距
	 * 
	 * @param toolbar
	 */
	public void configureToolbar(Toolbar toolbar) {
		toolbar.setContentInsetsRelative(0, 0);
	}

	/**
	 * 用于测试字符串是否是非空
	 * 
	 * @param content
	 * @return
	 */
	public boolean isNotEmpty(String content) {
		return !TextUtils.isEmpty(content);
	}

}
