/*
 * Lets a subclass switch between indexed fragments in one container. After onCreate, onPostCreate
 * calls initFragments, which by default calls initContainer. showFragment does the switching: each
 * fragment is tagged with its index, built once from the abstract factory methods, and afterwards
 * only hidden and shown. currentFragment tracks which fragment is visible.
 */
package com.zalleria.library.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 在一个容器中切换显示多个Fragment的Activity。
 * 子类在onCreate中设置布局，之后initFragments()被调用；子类可重写initFragments()+showFragment(int)，
 * 或initContainer()+initFragment(int)+onFragmentCreated(Fragment,int)，两组名字走同一个实现。
 */
public abstract class FragmentGroupActivity extends SPIBaseActivity {

    private Fragment currentFragment;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 子类onCreate中setContentView之后，容器才存在
        initFragments();
    }

    /**
     * 初始化要显示的Fragment，默认交给initContainer()
     */
    protected void initFragments() {
        initContainer();
    }

    protected void initContainer() {
    }

    protected void initFragment(int index) {
        showFragment(index);
    }

    /**
     * 显示第index个Fragment：第一次显示时用getFragmentClass(index)和getFragmentArgs(index)创建，
     * 加入getContainerId()，并回调onFragmentCreated；之后再显示时只切换显示
     */
    protected void showFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag is the index as text, for example 2 becomes "2", so a later call finds the same
        // instance in the FragmentManager.
        String tag = String.valueOf(index);
        Fragment fragment = manager.findFragmentByTag(tag);
        // Showing the index that is already current skips the hide, so the fragment stays visible.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (fragment == null) {
            try {
                // newInstance needs a public no-arg constructor. Any failure is rethrown
                // unchecked.
                fragment = getFragmentClass(index).newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            fragment.setArguments(getFragmentArgs(index));
            transaction.add(getContainerId(), fragment, tag);
            // The hook runs before commit, so the fragment is not yet attached when it is called.
            onFragmentCreated(fragment, index);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    protected void onFragmentCreated(Fragment fragment, int index) {
    }

    protected abstract Class<? extends Fragment> getFragmentClass(int index);

    protected abstract Bundle getFragmentArgs(int index);

    protected abstract int getContainerId();
}
