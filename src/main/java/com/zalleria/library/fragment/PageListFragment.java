/*
 * Paged list screen that builds the view, wires the subclass's pull-to-refresh view for both
 * directions, then requests page 1 once the activity exists. A pull down resets to page 1, and a
 * pull up advances one page until the maximum. Each response ends the refresh animation before it
 * reaches the subclass. currentPage and pageNumber change only together, through setPage. Each
 * hook calls the next alternate name, ending in a default that returns null or Integer.MAX_VALUE,
 * or does nothing.
 */
package com.zalleria.library.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;

import commonlibrary.model.AbstractModel;
import commonlibrary.network.NetDataListener;

/**
 * 分页列表Fragment：下拉从第1页重新加载，上拉加载下一页，到最后一页为止。
 * 子类的回调可用三套名字中的任一套重写，都走同一个实现：
 * 内容 createContentView 或 createView；刷新控件 getRefreshView 或 getPullToRefreshView；
 * 请求 requestPageData、loadData 或 createModel；最大页数 getMaxPage 或 getMaxPageCount；
 * 返回数据 onResponse 或 onDataLoaded。
 */
public abstract class PageListFragment extends Fragment implements NetDataListener {

    /**
     * 当前页，从1开始；pageNumber与它保持一致
     */
    protected int currentPage = 1;
    protected int pageNumber = 1;

    private PullToRefreshBase refreshView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        // The subclass must return the refresh view from getRefreshView or getPullToRefreshView;
        // it is used on the next line, and the default is null.
        refreshView = getRefreshView();
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<View>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<View> view) {
                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<View> view) {
                loadNextPage();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 进入页面加载第一页
        loadFirstPage();
    }

    /**
     * Keeps the two page fields equal, so subclasses can read either one.
     */
    private void setPage(int page) {
        currentPage = page;
        pageNumber = page;
    }

    private void loadFirstPage() {
        setPage(1);
        requestPageData();
    }

    private void loadNextPage() {
        // With a maximum of 3, a pull up at page 2 moves to 3 and requests; at page 3 nothing is
        // requested. The default maximum never stops paging, and currentPage + 1 cannot overflow
        // because currentPage is below Integer.MAX_VALUE here.
        if (currentPage < getMaxPage()) {
            setPage(currentPage + 1);
            requestPageData();
        } else {
            // 已是最后一页，不再请求，收起上拉
            refreshView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on a later pass of the UI thread's queue, after the pull-up callback
                    // that posted it has returned.
                    refreshView.onRefreshComplete();
                }
            });
        }
    }

    @Override
    public void loadNetData(Object data, int requestCode) {
        // Ends the refresh state for either pull direction before the data is handed on.
        refreshView.onRefreshComplete();
        onResponse(data, requestCode);
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected PullToRefreshBase getRefreshView() {
        return getPullToRefreshView();
    }

    protected PullToRefreshBase getPullToRefreshView() {
        return null;
    }

    /**
     * 请求当前页（currentPage/pageNumber）的数据，创建Model即发出请求
     */
    public AbstractModel requestPageData() {
        // This class ignores the returned model; only the chained hooks decide what is requested.
        return loadData();
    }

    public AbstractModel loadData() {
        return createModel();
    }

    public AbstractModel createModel() {
        return null;
    }

    public int getMaxPage() {
        return getMaxPageCount();
    }

    public int getMaxPageCount() {
        return Integer.MAX_VALUE;
    }

    public void onResponse(Object data, int requestCode) {
        onDataLoaded(data, requestCode);
    }

    public void onDataLoaded(Object data, int requestCode) {
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
