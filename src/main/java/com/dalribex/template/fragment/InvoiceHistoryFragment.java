/*
 * Shows the user's past invoice applications page by page, each row with its date, amount and
 * status, and opens InvoiceDetailActivity when a row is tapped. onStart resets to page 1 and
 * requests through requestInvoiceList. requestPageData builds the same query for PageListFragment.
 * Both tag the request with the fragment_invoice layout id, and onResponse acts only on that tag.
 * It replaces historyItems on page 1 or appends on later pages, then rebuilds the adapter in
 * refreshList.
 */
package com.dalribex.template.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalribex.template.R;
import com.dalribex.template.bean.InvoiceListBean;
import com.dalribex.template.model.InvoiceListModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.InvoiceDetailActivity;
import com.dalribex.template.utils.DateUtils;
import com.dalribex.template.utils.SignUtil;
import com.zalleria.library.adapter.BaseListAdapter;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.holder.ViewHolder;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.model.AbstractModel;
import commonlibrary.volley.RequestMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票历史记录
 *
 */


public class InvoiceHistoryFragment extends PageListFragment implements AdapterView.OnItemClickListener {

    PullToRefreshListView refreshListView;
    NoDataView noDataView;
    /**
     * Copied from each successful reply. onStart also sets pageNumber to 1.
     */
    private int pageNumber;
    private int pageSize;
    private InvoiceListBean.DataEntity pageData;
    private ListView listView;
    /**
     * Rows from every loaded page, in arrival order, and the list each adapter is built over.
     */
    private List<InvoiceListBean.DataEntity.ListEntity> historyItems = new ArrayList<>();
    private View rootView;

    @Override
    protected PullToRefreshBase getRefreshView() {
        // Reads refreshListView, so initViews must have run before this is called.
        listView = refreshListView.getRefreshableView();
        listView.setOnItemClickListener(this);
        return refreshListView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen reloads from page 1, which replaces
        // the list instead of appending the current page again.
        currentPage = pageNumber = 1;
        requestInvoiceList();
    }

    /**
     * Makes a new adapter over historyItems on every call and switches between the list and the
     * no-data view depending on whether there are rows.
     */
    private void refreshList() {
        if (historyItems != null && historyItems.size() > 0) {
            refreshListView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

            BaseListAdapter<InvoiceListBean.DataEntity.ListEntity> adapter = new
                    BaseListAdapter<InvoiceListBean
                            .DataEntity.ListEntity>(getActivity(), historyItems, R.layout.invoice_item) {

                @Override
                public void convert(ViewHolder holder, final InvoiceListBean.DataEntity.ListEntity item) {
                    // The listener is replaced on every bind, so a recycled row opens the detail
                    // screen for the item it now shows.
                    LinearLayout rl = (LinearLayout) holder.findView(R.id.rl_invoice_item);
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InvoiceDetailActivity.start(getActivity(), item);
                        }
                    });

                    String money = item.getMoney();
                    String name = item.getInname();
                    // "0" means applying and "2" means rejected. Any other non-empty value shows
                    // as issued; an empty value shows no status.
                    String isopen = item.getIsopen(); // 1 开具 0 申请中 2 驳回
                    String openDate = item.getOpenDate();
                    // An empty date or amount empties that field, so a recycled row does not keep
                    // the text it showed before.
                    if (!TextUtils.isEmpty(openDate)) {
                        holder.setText(R.id.tv_date, DateUtils.formatDateMinute(openDate));
                    } else {
                        holder.setText(R.id.tv_date, "");
                    }
                    if (!TextUtils.isEmpty(money)) {
                        holder.setText(R.id.tv_money, "" + money);
                    } else {
                        holder.setText(R.id.tv_money, "");
                    }
                    if (!TextUtils.isEmpty(isopen)) {
                        if (isopen.equals("0")) {
                            holder.setText(R.id.tv_apply_status, "申请中");
                        } else if (isopen.equals("2")) {
                            holder.setText(R.id.tv_apply_status, "驳回");
                        } else {
                            holder.setText(R.id.tv_apply_status, "已开具");
                        }
                    } else {
                        holder.setText(R.id.tv_apply_status, "");
                    }
                }
            };
            listView.setAdapter(adapter);
        } else {
            refreshListView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_invoice_history, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the same query as requestInvoiceList but without the network dialog. The token is
     * signed before the paging keys are added.
     */
    @Override
    public AbstractModel requestPageData() {
        RequestMap requestMap = new RequestMap();
        requestMap.put("customerId", UserPrefs.getUserIdDefault());
        requestMap.put("token", SignUtil.signRequest("/customerInvoice/invoiceHisDetail", requestMap));
        requestMap.put("pageNumber", String.valueOf(currentPage));
        requestMap.put("pageSize", "10");
        return new InvoiceListModel(this, requestMap, R.layout.fragment_invoice);
    }

    /**
     * Called from onStart with currentPage already set to 1, so its reply replaces the list.
     */
    public AbstractModel requestInvoiceList() {
        // 获取历史发票列表
        RequestMap invoiceListMap = new RequestMap();
        invoiceListMap.setShowNetDialog(getActivity());
        invoiceListMap.put("customerId", UserPrefs.getUserIdDefault());
        invoiceListMap.put("token", SignUtil.signRequest("/customerInvoice/invoiceHisDetail", invoiceListMap));
        invoiceListMap.put("pageNumber", String.valueOf(currentPage));
        invoiceListMap.put("pageSize", "10");
        return new InvoiceListModel(this, invoiceListMap, R.layout.fragment_invoice);
    }

    @Override
    public int getMaxPage() {
        return 100000;
    }

    /**
     * Only code "10000" counts as success. Any other code shows the server's message and keeps the
     * loaded rows.
     */
    @Override
    public void onResponse(Object data, int requestCode) {
        if (requestCode == R.layout.fragment_invoice) {
            InvoiceListBean listBean = (InvoiceListBean) data;
            if (listBean != null) {
                String code = listBean.getCode();
                if (!"10000".equals(code)) {
                    showToast(listBean.getMessage());
                } else {
                    pageData = listBean.getData();
                    pageNumber = pageData.getPageNumber();
                    pageSize = pageData.getPageSize();
                    List<InvoiceListBean.DataEntity.ListEntity> invoiceListBeen = pageData.getList();
                    // A missing list is treated as zero rows, so it takes the empty branch below.
                    int size = invoiceListBeen != null ? invoiceListBeen.size() : 0;
                    if (invoiceListBeen != null && size > 0) {

                        if (currentPage == 1) {
                            historyItems.clear();
                            historyItems.addAll(invoiceListBeen);
                            refreshList();
                        } else {
                            historyItems.addAll(invoiceListBeen);
                            refreshList();
                            // Scrolls to just after the first new row. With 10 old and 10 new rows
                            // the size is 20, so the selection goes to 20 - 10 + 1 = 11.
                            listView.setSelection(historyItems.size() - invoiceListBeen.size() + 1);
                        }
                    } else {
                        // An empty later page keeps the rows and only reports that there is no
                        // more data. An empty first page clears the list and shows the no-data
                        // view.
                        if (currentPage > 1) {
                            showToast("没有更多数据");
                        } else {
                            historyItems.clear();
                            refreshList();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initViews(v);
        return v;
    }


    /**
     * Only looks up the list and no-data views that getRefreshView and refreshList depend on.
     */
    public void initViews(View view) {
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.refresh_invoice);
        noDataView = (NoDataView) view.findViewById(R.id.ndv_invoice_nodata);
    }
}
