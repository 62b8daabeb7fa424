/*
 * Shows the points-exchange screen. It requests the customer's coupon exchange options, shows the
 * point balance, and lists the options for a single choice. It then submits an exchange for the
 * chosen option. Responses arrive in onDataLoaded and are told apart by request code: the layout
 * id marks the option list and 1 marks an exchange. selectedItems holds the one chosen option,
 * keyed by its list index, and bindData, onItemClick and the adapter all read or write it. The
 * exchange count starts at "1", changes through the number dialog and is sent with the exchange. A
 * successful exchange calls loadData again, whose response rebinds the list and resets the choice.
 */
package com.dalribex.template.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.CouponListBean;
import com.dalribex.template.bean.CouponSpendListBean;
import com.dalribex.template.bean.StatusBean;
import com.dalribex.template.listener.StringCallback;
import com.dalribex.template.model.CouponSpendListModel;
import com.dalribex.template.model.SendCouponModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.utils.SignUtil;
import com.dalribex.template.widget.JfenView;
import com.zalleria.library.adapter.BaseListAdapter;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.holder.ViewHolder;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.model.AbstractModel;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.VolleyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分兑换
 */
public class JfenListFragment extends PageListFragment implements AdapterView.OnItemClickListener {

    PullToRefreshListView refreshListView;
    ListView listView;
    private View rootView;
    JfenView jfenView;
    private List<CouponSpendListBean.DataBean.ListBean> spendList;
    private List<CouponListBean.DataEntity.ListEntity> couponEntities = new ArrayList<>();
    /**
     * Keyed by list index, not by ListView position. It holds at most one entry because bindData
     * and onItemClick both clear it before each put.
     */
    private HashMap<Integer,CouponSpendListBean.DataBean.ListBean> selectedItems = new HashMap<>();
    CouponSpendAdapter adapter;
    Button exchangeButton;
    /**
     * The number of coupons to exchange, sent as the count field. It is replaced by whatever value
     * the number dialog returns.
     */
    private String couponCount = "1";

    @Override
    protected PullToRefreshBase getPullToRefreshView() {
        // Relies on createContentView having already assigned listView. Item clicks on the list
        // are routed to onItemClick from here.
        listView.setOnItemClickListener(this);
        return refreshListView;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_jf, null);
        initViews(rootView);
        // The pull-to-refresh list comes from the JfenView found by initViews, so initViews must
        // run first.
        refreshListView = jfenView.getRefreshListView();
        listView = refreshListView.getRefreshableView();
        return rootView;
    }

    @Override
    public AbstractModel loadData() {
        RequestMap map = new RequestMap();
        map.setShowNetDialog(getActivity());
        map.put("customerId", UserPrefs.getUserIdDefault());
        // The token is computed while the map holds only customerId. The model carries
        // R.layout.fragment_jf as its request code, which onDataLoaded matches.
        map.put("token",SignUtil.signRequest("/integral/couponSpendList",map));
        return new CouponSpendListModel(this, map,R.layout.fragment_jf);
    }

    @Override
    public int getMaxPageCount() {
        return 1000000;
    }

    @Override
    public void onDataLoaded(Object result, int requestCode) {
        if (requestCode == R.layout.fragment_jf) {
            CouponSpendListBean bean = (CouponSpendListBean) result;
            // Only the status code "10000" binds data; any other code leaves the screen as it is.
            if (bean.getCode().equals("10000")) {
                CouponSpendListBean.DataBean data = bean.getData();
                bindData(data);
            }
        }else if(requestCode == 1){
            StatusBean statusBean = (StatusBean) result;
            if(statusBean.getCode().equals("10000")){
                // After a successful exchange, loadData builds a new request for the option list
                // and point balance.
                loadData();
            }
        }
    }

    private void bindData(CouponSpendListBean.DataBean data) {
        String pointValue = data.getPointValue();
        if (isNotEmpty(pointValue)) {
            // The balance may arrive with a fraction, and the cast truncates it, so "1234.8" shows
            // as 1234.
            int jf = (int) Double.parseDouble(pointValue);
            jfenView.setJFText(String.valueOf(jf));
        }
        if (!selectedItems.isEmpty()) {
            selectedItems.clear();
        }
        spendList = data.getList();
        if (spendList != null && spendList.size() > 0) {
            // The first option is preselected on every bind, so a reload also resets the user's
            // choice to index 0.
            selectedItems.put(0, spendList.get(0));
            // The adapter is created once and later given each new list; setAdapter is called in
            // both cases.
            if (adapter == null) {
                adapter = new CouponSpendAdapter(getActivity(), spendList, R.layout.item_coupon_spend);
            } else {
                adapter.setItems(spendList);
            }
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VolleyLog.e("JF++++++++++++++" + position);
        if (spendList != null) {
            // item positions start after the two header rows
            if (position != -1 && position != 0 && position != 1) {
                if (!selectedItems.isEmpty()) {
                    selectedItems.clear();
                }
                // Converts the ListView position to a list index, so a click at position 3 selects
                // spendList index 1.
                selectedItems.put(position - 2, spendList.get(position - 2));
            }
            if (adapter != null) {
                // Redraws the list so convertWithPosition moves the check mark to the new
                // selection.
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void showNumDialog(String data) {
        NumDialogFragment numDialogFragment = NumDialogFragment.newInstance(data);
        numDialogFragment.setCallback(new StringCallback() {
            @Override
            public void onResult(String data) {
                // The chosen count is kept for the next exchange and shown in the JfenView.
                couponCount = data;
                jfenView.setCountCompon(couponCount);
            }
        });
        // The current count is passed in as the dialog's starting value.
        numDialogFragment.showDialog((FragmentActivity) getActivity(), numDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs again on the view returned by the superclass, so jfenView refers to a
        // view in that hierarchy before its listener is set.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initViews(v);
        jfenView.setOnDuiHuan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumDialog(couponCount);
            }
        });
        return v;
    }

    class CouponSpendAdapter extends BaseListAdapter<CouponSpendListBean.DataBean.ListBean> {

        public CouponSpendAdapter(Context context, List<CouponSpendListBean.DataBean.ListBean> items, int res) {
            super(context, items, res);
        }

        @Override
        public void convert(ViewHolder holder, CouponSpendListBean.DataBean.ListBean item) {
        }

        @Override
        public void convertWithPosition(ViewHolder holder, CouponSpendListBean.DataBean.ListBean item, int position) {
            TextView tvSpendCouponName = (TextView) holder.findView(R.id.tv_coupon_num_spend);
            ImageView ivSelected = (ImageView) holder.findView(R.id.iv_selected_coupon);
            String presentmoney = item.getPresentmoney();
            String needintegrate = item.getNeedintegrate();
            // The face value is truncated to an integer, so presentmoney "20.00" and needintegrate
            // "100" give "¥20优惠券(100积分兑换)". If either value is empty, the row text is not set.
            if (isNotEmpty(presentmoney) && isNotEmpty(needintegrate)) {
                int presentM = (int) Double.valueOf(presentmoney).doubleValue();
                tvSpendCouponName.setText("¥" + presentM + "优惠券(" + needintegrate + "积分兑换)");
            }
            // The check mark shows only on the row whose position is the key in selectedItems;
            // every other row hides it.
            if (!selectedItems.isEmpty()) {
                if (selectedItems.get(position) != null) {
                    ivSelected.setVisibility(View.VISIBLE);
                } else {
                    ivSelected.setVisibility(View.GONE);
                }
            } else {
                ivSelected.setVisibility(View.GONE);
            }
        }
    }

    public void submitExchange() {
        if (!selectedItems.isEmpty()) {
            String exchangeId = null;
            // selectedItems holds at most one entry, so the loop leaves exchangeId as the chosen
            // option's id.
            for (CouponSpendListBean.DataBean.ListBean item : selectedItems.values()) {
                exchangeId = item.getId();
            }
            if (exchangeId != null) {
                RequestMap map = new RequestMap();
                map.setShowNetDialog(getActivity());
                map.put("customerId", UserPrefs.getUserIdDefault());
                map.put("count", couponCount);
                map.put("ruleDetailID", exchangeId);
                // signRequest receives the map with customerId, count and ruleDetailID already in
                // it.
                map.put("token", SignUtil.signRequest("/integral/couponSpend", map));
                // Request code 1 sends the response to the exchange branch of onDataLoaded.
                new SendCouponModel(this, map, 1);
            }
        }
    }

    /**
     * Looks up the content view and the exchange button in the given view and wires the button to
     * submitExchange. It is called from both createContentView and onCreateView.
     */
    public void initViews(View v) {
        jfenView = (JfenView) v.findViewById(R.id.fl_content);
        exchangeButton = (Button) v.findViewById(R.id.btn_dh);
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitExchange();
            }
        });
    }
}
