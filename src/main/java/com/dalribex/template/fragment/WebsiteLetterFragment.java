/*
 * Shows a paged list of site letters on top of PageListFragment, which supplies pageNumber and
 * calls the overridden hooks. createView binds the pull-to-refresh list. getRefreshView takes its
 * inner ListView and registers the item click. createModel asks for page pageNumber, 10 rows at a
 * time, with the layout id as request code. onDataLoaded swaps in an adapter for each non-empty
 * page, and onItemClick opens the detail screen for the tapped row.
 */
package com.dalribex.template.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalribex.template.R;
import com.dalribex.template.adapter.WebsiteLetterAdapter;
import com.dalribex.template.bean.WebsiteLetterBean;
import com.dalribex.template.model.WebsiteLetterModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.WebsiteLetterDetailActivity;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.model.AbstractModel;
import commonlibrary.volley.RequestMap;

import java.util.List;

public class WebsiteLetterFragment extends PageListFragment implements AdapterView.OnItemClickListener {

    PullToRefreshListView refreshListView;
    private View contentView;
    private ListView listView;

    private WebsiteLetterBean.DataEntity dataEntity;
    private String pageSize;
    private String pageCount;

    private List<WebsiteLetterBean.DataEntity.ListEntity> dataList;

    @Override
    protected PullToRefreshBase getRefreshView() {
        // listView is set only here, and both showList and onItemClick depend on it.
        listView = refreshListView.getRefreshableView();
        listView.setOnItemClickListener(this);
        return refreshListView;
    }

    /**
     * A new adapter is built on every call instead of updating the old one.
     */
    private void showList(List<WebsiteLetterBean.DataEntity.ListEntity> list) {
        WebsiteLetterAdapter adapter = new WebsiteLetterAdapter(getActivity(), list, R.layout.fragment_website_list);
        listView.setAdapter(adapter);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_website_letter, null);
        initViews(contentView);
        return contentView;
    }

    @Override
    public AbstractModel createModel() {
        RequestMap requestMap = new RequestMap();
        requestMap.put("customerId", UserPrefs.getUserIdDefault());
        requestMap.put("pageNumber", String.valueOf(pageNumber));
        requestMap.put("pageSize", 10 + "");
        // The layout id doubles as the request code, and onDataLoaded matches it.
        return new WebsiteLetterModel(this, requestMap, R.layout.fragment_website_letter);
    }

    @Override
    public int getMaxPage() {
        // A fixed cap of 1000 pages, whatever pageCount the server reported.
        return 1000;
    }

    @Override
    public void onDataLoaded(Object resp, int requestCode) {
        if (requestCode == R.layout.fragment_website_letter) {
            WebsiteLetterBean bean = (WebsiteLetterBean) resp;
            dataEntity = bean.getData();
            pageSize = dataEntity.getPageSize();
            pageCount = dataEntity.getPageNub();
            List<WebsiteLetterBean.DataEntity.ListEntity> list = dataEntity.getList();
            // An empty or null page leaves the previous adapter in place, and dataList keeps the
            // rows it shows.
            if (list != null && list.size() > 0) {
                // dataList always holds only the last non-empty page received, which is what the
                // adapter shows and onItemClick indexes. After page 2 of 10 rows, a tap at
                // position 1 opens the first row of page 2.
                dataList = list;
                showList(dataList);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header row, so positions start at 1
        WebsiteLetterBean.DataEntity.ListEntity itemValue = dataList.get(position - 1);
        if (itemValue != null) {
            WebsiteLetterDetailActivity.launch(getActivity(), itemValue);
        }
    }

    public void initViews(View view) {
        // refreshListView must be bound here before getRefreshView reads its inner list.
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.refresh_list);
    }

}
