/*
 * Lists the signed-in customer's rental orders ten per page and opens the screen that matches each
 * order's status. Responses arrive in onDataLoaded under the request code
 * R.layout.fragment_order_list. Page 1 replaces the shared orders list and later pages append to
 * it. updateList then builds a new adapter over that list, or shows the no-data view. onStart
 * resets the paging fields and requests page 1 each time the fragment starts. Row taps are handled
 * by a listener on each row's layout, not by onItemClick, which does nothing.
 */
package com.dalribex.template.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.OrderBean;
import com.dalribex.template.model.OrderModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.LoginActivity;
import com.dalribex.template.ui.activity.OrderDetailActivity1;
import com.dalribex.template.ui.activity.OrderDetailNewActivity;
import com.dalribex.template.ui.activity.OrderPayActivity;
import com.dalribex.template.ui.activity.ReturnCarPhotoActivity;
import com.dalribex.template.ui.activity.UnlockActivity;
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
 * 订单列表
 */
public class OrderListFragment extends PageListFragment implements AdapterView.OnItemClickListener {

    PullToRefreshListView orderListView;
    private View rootView;
    private ListView listView;
    NoDataView noDataView;
    /**
     * Shared by every adapter that updateList creates. onDataLoaded clears it or appends to it
     * before each updateList call.
     */
    private List<OrderBean.DataEntity.ListEntity> orders = new ArrayList<>();
    /**
     * The host activity, cached in createContentView only while the fragment is added. updateList
     * draws no rows while it is null.
     */
    private FragmentActivity activity;

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the orders every time the fragment becomes visible, so returning from a detail
        // screen shows fresh statuses. It reloads from page 1, which replaces the list instead of
        // appending the current page again.
        currentPage = pageNumber = 1;
        requestOrders();
    }

    public void initViews(View v) {
        orderListView = (PullToRefreshListView) v.findViewById(R.id.refresh_order_list);
        noDataView = (NoDataView) v.findViewById(R.id.ndv_order_nodata);
    }

    /**
     * Draws rows only when orders is non-empty and the activity is cached; an empty list shows the
     * no-data view and hides the list. A new adapter is created and set on every call.
     */
    private void updateList() {
        if (orders != null && orders.size() > 0) {
            if (activity != null) {
                if (noDataView != null) {
                    noDataView.setVisibility(View.GONE);
                }
                if (orderListView != null) {
                    orderListView.setVisibility(View.VISIBLE);
                }

                BaseListAdapter adapter = new BaseListAdapter<OrderBean.DataEntity.ListEntity>(activity, orders, R.layout.item_order_list) {

                    @Override
                    public void convert(ViewHolder holder, final OrderBean.DataEntity.ListEntity item) {
                        LinearLayout rl_item = (LinearLayout) holder.findView(R.id.rl_item);
                        rl_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String orderid = item.getId();
                                // Routes by status: 0 opens UnlockActivity, and 40 or 50 open
                                // OrderDetailNewActivity. 10 opens OrderDetailActivity1 and
                                // finishes the host activity. 20 or 30 open ReturnCarPhotoActivity
                                // when UserPrefs.getIfReturnImg() is "1", and OrderPayActivity
                                // otherwise. Any other status does nothing, and orderstatus must
                                // not be null here.
                                String orderstatus = item.getOrderstatus();
                                //待取车--0
                                if (orderstatus.equals(String.valueOf(0))) {
                                    UnlockActivity.open(activity, orderid);
                                } else if (orderstatus.equals(String.valueOf(40))) {
                                    OrderDetailNewActivity.open(activity, orderid, false);
                                }else if(orderstatus.equals(String.valueOf(50))){
                                    OrderDetailNewActivity.open(activity, orderid, false);
                                } else if (orderstatus.equals(String.valueOf(10))) {
                                    OrderDetailActivity1.open(activity,orderid,false);
                                    // The host activity is finished only for status 10, which
                                    // removes it from the back stack.
                                    getActivity().finish();
                                }else if(orderstatus.equals(String.valueOf(20))){
                                    if(UserPrefs.getIfReturnImg().equals("1")){
                                        ReturnCarPhotoActivity.open(getActivity(), orderid);
                                    }else{
                                        OrderPayActivity.open(activity,orderid);
                                    }
                                }else if(orderstatus.equals(String.valueOf(30))){
                                    if(UserPrefs.getIfReturnImg().equals("1")){
                                        ReturnCarPhotoActivity.open(getActivity(), orderid);
                                    }else{
                                        OrderPayActivity.open(activity,orderid);
                                    }
                                }
                            }
                        });
                        TextView tv_car_start_status = (TextView) holder.findView(R.id.tv_car_start_status);
                        setStatusText(item, tv_car_start_status);
                        String carName = item.getPlateNumber();
                        String carType = item.getModelname();
                        // Each of the four combinations of a missing car name or plate is covered.
                        // Every empty value gets its own placeholder, so a recycled row never
                        // keeps another order's text.
                        if (!TextUtils.isEmpty(carType)) {
                            if (!TextUtils.isEmpty(carName)) {
                                holder.setText(R.id.tv_car_type, carType);
                                holder.setText(R.id.tv_plate_number, carName);
                            } else {
                                holder.setText(R.id.tv_car_type, carType);
                                holder.setText(R.id.tv_plate_number, "暂无车牌号");
                            }
                        } else {
                            if (!TextUtils.isEmpty(carName)) {
                                holder.setText(R.id.tv_car_type, "暂无车名");
                                holder.setText(R.id.tv_plate_number, carName);
                            } else {
                                holder.setText(R.id.tv_car_type, "暂无车名");
                                holder.setText(R.id.tv_plate_number, "暂无车牌号");
                            }
                        }
                        String createDate = item.getCreatedate();
                        String returncarDate = item.getReturnvehicledate();
                        // A missing creation date shows "未取车" in place of the formatted time.
                        if (!TextUtils.isEmpty(createDate)) {
                            String start = DateUtils.formatDateWithPattern(createDate, "yyyy-MM-dd HH:mm:ss");
                            holder.setText(R.id.tv_car_start_end_time, start);
                        }else{
                            holder.setText(R.id.tv_car_start_end_time, "未取车");
                        }

                        String rentBranchName = item.getRentBranchName();
                        String returnBranchName = item.getReturnBranchName();
                        // The return branch is only written when a rent branch exists; otherwise
                        // both are emptied, so a recycled row keeps no other order's branches.
                        if (!TextUtils.isEmpty(rentBranchName)) {
                            holder.setText(R.id.tv_rent_branch, rentBranchName);
                            if (!TextUtils.isEmpty(returnBranchName)) {
                                holder.setText(R.id.tv_return_branch, returnBranchName);
                            } else {
                                holder.setText(R.id.tv_return_branch, "");
                            }
                        } else {
                            holder.setText(R.id.tv_rent_branch, "");
                            holder.setText(R.id.tv_return_branch, "");
                        }
                    }
                };

                if (orderListView != null) {
                    orderListView.setAdapter(adapter);
                }

            }
        } else {
            if (noDataView != null) {
                noDataView.setVisibility(View.VISIBLE);
                orderListView.setVisibility(View.GONE);
            }
        }
    }

    private void setStatusText(OrderBean.DataEntity.ListEntity item, TextView tv_car_start_status) {
        String orderstatus = item.getOrderstatus();
        if (!TextUtils.isEmpty(orderstatus)) {
            // orderstatus must be numeric text, since Integer.valueOf throws NumberFormatException
            // otherwise. Codes 20 and 30 show the same label. Any code other than 0, 10, 20, 30,
            // 40 or 50 leaves the text unchanged.
            int statusCode = Integer.valueOf(orderstatus);
            switch (statusCode) {
                case 0://待取车
                    tv_car_start_status.setText("待取车");
                    break;
                case 10://计费中
                    tv_car_start_status.setText("计费中");
                    break;
                case 20://待支付
                    tv_car_start_status.setText("待支付");
                    break;
                case 30://待支付
                    tv_car_start_status.setText("待支付");
                    break;
                case 40://已取消
                    tv_car_start_status.setText("已取消");
                    break;
                case 50://已完成
                    tv_car_start_status.setText("已完成");
                    break;
            }
        }
    }

    @Override
    protected PullToRefreshBase getPullToRefreshView() {
        // Assigns listView, which onDataLoaded later uses to scroll after it appends a page.
        listView = orderListView.getRefreshableView();
        listView.setOnItemClickListener(this);
        return orderListView;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the framework itself adds the view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        initViews(rootView);
        if (isAdded()) {
            activity = (FragmentActivity) getActivity();
        }
        // A user id of "-1" opens the login screen; the content view is still returned.
        if (UserPrefs.getUserId().equals("-1")) {
            openActivity(LoginActivity.class);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public AbstractModel loadData() {
        // loadData and requestOrders build the same request, except that requestOrders also
        // attaches a network dialog. The token is signed while only customerId is in the map;
        // pageNumber and pageSize are added after it.
        RequestMap map = new RequestMap();
        map.put("customerId", UserPrefs.getUserId());
        map.put("token",SignUtil.signRequest("/order/getOrderList",map));
        map.put("pageNumber",String.valueOf(currentPage));
        map.put("pageSize","10");
        return new OrderModel(this, map,R.layout.fragment_order_list);
    }

    /**
     * Called from onStart after currentPage is reset to 1, so it always asks for the first ten
     * orders.
     */
    public AbstractModel requestOrders() {
        RequestMap map = new RequestMap();
        map.setShowNetDialog(getActivity());
        map.put("customerId", UserPrefs.getUserId());
        map.put("token",SignUtil.signRequest("/order/getOrderList",map));
        map.put("pageNumber",String.valueOf(currentPage));
        map.put("pageSize","10");
        return new OrderModel(this, map,R.layout.fragment_order_list);
    }

    @Override
    public int getMaxPageCount() {
        return 1000000;
    }

    @Override
    public void onDataLoaded(Object result, int requestCode) {
        if (requestCode == R.layout.fragment_order_list) {
            OrderBean bean = (OrderBean) result;
            // Only the code "10000" with non-null data changes the list; any other result leaves
            // it as it is.
            if (bean.getCode().equals("10000")) {
                OrderBean.DataEntity data = bean.getData();
                if (data != null) {

                    List<OrderBean.DataEntity.ListEntity> list = data.getList();
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the list, so a reload does not duplicate rows.
                        if(currentPage == 1){
                            orders.clear();
                            orders.addAll(list);
                            updateList();
                        }else{
                            orders.addAll(list);
                            updateList();
                            // Scrolls to the newly added rows. With 10 orders shown and 10 more
                            // arriving, orders has 20 entries and the selection is 20 - 10 + 1 =
                            // 11.
                            listView.setSelection((orders.size() - list.size() + 1));
                        }
                    }else{
                        // An empty later page only shows a toast and keeps the list. An empty
                        // first page clears the list and shows the no-data view.
                        if(currentPage > 1){
                            showToast("没有更多数据");
                        }else{
                            orders.clear();
                            updateList();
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

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initViews runs on the view returned by the superclass, so orderListView and noDataView
        // refer to views in that hierarchy.
        initViews(view);
        return view;
    }
}
