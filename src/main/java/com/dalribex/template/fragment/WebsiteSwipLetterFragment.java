/*
 * Shows the logged-in customer's messages as a paged swipe list, with a swipe-to-delete menu and a
 * confirmed mark-all-read action. messageList is the shared state: page 1 replaces it, later pages
 * append to it, and showList rebuilds the adapter over it. Three request codes come back through
 * onDataLoaded: the layout id for the list, 111 for a delete and 19 for read-all. Both a page
 * whose rows are all read and a successful read-all post "1" on the event bus. onResume resets
 * paging to page 1 before building a new list model.
 */
package com.dalribex.template.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalribex.template.R;
import com.dalribex.template.adapter.WebsiteLetterAdapter;
import com.dalribex.template.bean.DelWebsiteBean;
import com.dalribex.template.bean.WebsiteLetterBean;
import com.dalribex.template.bean.WebsiteLetterDetailBean;
import com.dalribex.template.model.WebsiteDelListModel;
import com.dalribex.template.model.WebsiteLetterModel;
import com.dalribex.template.model.WebsiteReadListModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.WebsiteLetterDetailActivity;
import com.dalribex.template.utils.SignUtil;
import com.dalribex.template.utils.ToastHelper;
import com.zalleria.library.dialog.ConfirmDialog;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.internal.PullToRefreshSwipListView;
import com.zalleria.library.view.swipemenulistview.SwipeMenu;
import com.zalleria.library.view.swipemenulistview.SwipeMenuCreator;
import com.zalleria.library.view.swipemenulistview.SwipeMenuItem;
import com.zalleria.library.view.swipemenulistview.SwipeMenuListView;

import commonlibrary.event.EventBus;
import commonlibrary.model.AbstractModel;
import commonlibrary.volley.RequestMap;

import java.util.ArrayList;
import java.util.List;

public class WebsiteSwipLetterFragment extends PageListFragment implements AdapterView.OnItemClickListener {

    NoDataView noDataView;

    PullToRefreshSwipListView refreshListView;

    private View rootView;
    SwipeMenuListView swipeListView;
    private WebsiteLetterBean.DataEntity dataEntity;
    private WebsiteLetterAdapter listAdapter;
    /**
     * Set at each menu tap and removed from messageList when the matching 111 response succeeds. A
     * second swipe before that response replaces it.
     */
    public WebsiteLetterBean.DataEntity.ListEntity selectedItem;

    private String pageSize;
    private String pageCount;
    /**
     * Starts empty rather than null, so the showList call in createView shows the no-data view
     * until data arrives.
     */
    private List<WebsiteLetterBean.DataEntity.ListEntity> messageList = new ArrayList<WebsiteLetterBean.DataEntity.ListEntity>();
    /**
     * Set back to true on each createModel call. While it is true, buildListModel shows the
     * network dialog. The first list response for this fragment clears it.
     */
    private boolean showLoading = true;

    @Override
    protected PullToRefreshBase getRefreshView() {
        swipeListView = refreshListView.getRefreshableView();
        swipeListView.setOnItemClickListener(this);
        // The menu is set up here because swipeListView is only available once the refreshable
        // view has been fetched.
        initMenuCreator();
        initMenuClick();
        return refreshListView;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_website_swip_del_letter, null);
        initViews(rootView);
        if (isFragmentAdded()) {
        }
        // messageList is usually still empty at this point, so this hides the list and shows
        // noDataView.
        showList(messageList);
        return rootView;
    }

    public boolean isFragmentAdded() {
        return isAdded();
    }

    @Override
    public AbstractModel createModel() {
        showLoading = true;
        return buildListModel();
    }

    private void initMenuClick() {
        swipeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes messageList directly, with no header offset, unlike
                // onItemClick.
                selectedItem = messageList.get(position);
                RequestMap requestMap = new RequestMap();
                requestMap.setShowNetDialog(getActivity());
                requestMap.put("messageId", selectedItem.getId());
                requestMap.put("type", "1");
                // The token is signed over messageId and type, the only entries put before it.
                requestMap.put("token", SignUtil.signRequest("/message/detail", requestMap));
                new WebsiteDelListModel(WebsiteSwipLetterFragment.this, requestMap, 111);
                return false;
            }
        });

    }

    private void initMenuCreator() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity().getApplicationContext());
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xEB, 0x5A, 0x39)));
                // 90 dp converted with dpToPx, so the button keeps the same physical width on any
                // screen density.
                deleteItem.setWidth(dpToPx(90));
                menu.addMenuItem(deleteItem);
            }
        };
        swipeListView.setMenuCreator(creator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getMaxPage() {
        // A non-numeric pageCount would make Integer.valueOf throw here. The returned limit is
        // fixed at 10000000 either way.
        if(!TextUtils.isEmpty(pageCount)){
            int totalPage = Integer.valueOf(pageCount);
        }
        return 10000000;
    }

    public AbstractModel buildListModel() {
        RequestMap requestMap = new RequestMap();
        if (showLoading) {
            requestMap.setShowNetDialog(getActivity());
        }
        requestMap.put("customerId", UserPrefs.getUserIdDefault());
        // The token is signed before pageNumber and pageSize are added, so signRequest sees only
        // customerId. Moving these lines would change what is signed.
        requestMap.put("token", SignUtil.signRequest("/message/list", requestMap));
        requestMap.put("pageNumber", String.valueOf(pageNumber));
        requestMap.put("pageSize", "10");
        return new WebsiteLetterModel(WebsiteSwipLetterFragment.this, requestMap, R.layout.fragment_website_swip_del_letter);
    }

    @Override
    public void onDataLoaded(Object resp, int requestCode) {
        if (requestCode == R.layout.fragment_website_swip_del_letter) {
            // List responses that arrive after the fragment is detached are dropped.
            if (isAdded()) {
                showLoading = false;
                WebsiteLetterBean bean = (WebsiteLetterBean) resp;
                String code = bean.getCode();
                if (code.equals("10000")) {
                    dataEntity = bean.getData();
                    if (dataEntity != null) {
                        pageSize = dataEntity.getPageSize();
                        pageCount = dataEntity.getPageNub();
                        List<WebsiteLetterBean.DataEntity.ListEntity> dataList = dataEntity.getList();
                        if (dataList != null && dataList.size() > 0) {
                            // True only when every row of this page has readstatus "1". A row with
                            // a null readstatus would throw on equals.
                            boolean allRead = true;
                            for (int i = 0; i < dataList.size(); i++) {
                                String readstatus = dataList.get(i).getReadstatus();
                                if(!readstatus.equals("1")){
                                    allRead = false;
                                    break;
                                }
                            }
                            if(allRead){
                                EventBus.getDefault().post("1");
                            }
                            if (pageNumber == 1) {
                                messageList.clear();
                                messageList.addAll(dataList);
                                showList(messageList);
                            } else {
                                messageList.addAll(dataList);
                                showList(messageList);
                                // Example: messageList had 10 rows and page 2 brings 10 more,
                                // giving 20. The selection goes to 20 - 10 + 1 = 11, the first new
                                // row given the header offset that onItemClick also applies.
                                refreshListView.getRefreshableView().setSelection(messageList.size() - dataList.size() + 1);
                            }
                        }else if(pageNumber <= 1){
                            messageList.clear();
                            showList(messageList);
                        }
                    }
                }
            }
        } else if (requestCode == 111) {
            WebsiteLetterDetailBean bean = (WebsiteLetterDetailBean) resp;
            String code = bean.getCode();
            if (code.equals("10000")) {
                // Removes the entity picked at menu tap time, then asks the current adapter to
                // redraw.
                messageList.remove(selectedItem);
                listAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 19) {
            DelWebsiteBean readAllBean = (DelWebsiteBean) resp;
            String code = readAllBean.getCode();
            if (code.equals("10000")) {
                // Rows are marked read locally instead of reloading from the server.
                for (int i = 0; i < messageList.size(); i++) {
                    messageList.get(i).setReadstatus("1");
                }
                // listAdapter stays null until showList first sees a non-empty list, so one is
                // built here in that case.
                if (listAdapter == null) {
                    listAdapter = new WebsiteLetterAdapter(getActivity(), messageList, R.layout.fragment_website_list);
                    swipeListView.setAdapter(listAdapter);
                } else {
                    listAdapter.notifyDataSetChanged();
                }
                EventBus.getDefault().post("1");// 发送消息
            }
        }
    }

    private void showList(List<WebsiteLetterBean.DataEntity.ListEntity> messages) {
        // A null or empty list hides the refresh list and shows noDataView, and keeps whatever
        // adapter was set before.
        if (messages != null && messages.size() > 0) {
            refreshListView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            listAdapter = new WebsiteLetterAdapter(getActivity(), messages, R.layout.fragment_website_list);
            swipeListView.setAdapter(listAdapter);
        } else {
            refreshListView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    private int dpToPx(int dp) {
        // applyDimension scales by the display density: 90 dp at density 2.0 gives 180 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the header row and -1 means no row, so both are skipped. Position 1 maps
        // to messageList.get(0).
        if (position != -1 && position != 0 && messageList != null && messageList.size() > 0) {
            WebsiteLetterBean.DataEntity.ListEntity selectedItem = messageList.get(position - 1);
            WebsiteLetterDetailActivity.launch(getActivity(), selectedItem);
        }
    }

    /**
     * With nothing loaded, only the no-messages toast shows and no dialog opens.
     */
    public void markAllRead() {
        if (messageList != null && messageList.size() > 0) {
            showReadAllDialog();
        } else {
            ToastHelper.showToast(getActivity(), "暂无消息");
        }
    }

    private void showReadAllDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());

        confirmDialog.setMessage("确定全部已读吗?");

        confirmDialog.setNegativeButton("取消", null);
        // The read-all request is sent only after the positive button. The negative button passes
        // no callback.
        confirmDialog.setPositiveButton("确定", new ConfirmDialog.DialogCallback() {
            @Override
            public void onClick() {
                RequestMap requestMap = new RequestMap();
                requestMap.put("customerId", UserPrefs.getUserIdDefault());
                // No network dialog is set for this request, unlike the delete request and the
                // first list load.
                requestMap.put("token", SignUtil.signRequest("/message/readAll", requestMap));
                new WebsiteReadListModel(WebsiteSwipLetterFragment.this, requestMap, 19);
            }
        });

        confirmDialog.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The model is rebuilt on every resume, so the list is refreshed when returning from the
        // detail screen. It reloads from page 1, which replaces the list instead of appending the
        // current page again. showLoading is still true until the first load succeeds.
        currentPage = pageNumber = 1;
        // buildListModel is called directly rather than createModel, so showLoading is not set
        // back to true here.
        buildListModel();
    }

    public void initViews(View view) {
        // Both views must be bound before showList runs in createView.
        refreshListView = (PullToRefreshSwipListView) view.findViewById(R.id.swip_list);
        noDataView = (NoDataView) view.findViewById(R.id.ndv_website_nodata);
    }

}
