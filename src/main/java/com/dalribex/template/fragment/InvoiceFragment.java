/*
 * Lists orders that can be invoiced, lets the user tick single rows or all rows, keeps a running
 * total, and sends the ticked order ids and total to ApplyInvoiceActivity. Replies from
 * InvoiceFirstListModel arrive in onResponse, which flattens the grouped orders into invoiceItems.
 * InvoiceAdapter shows them and records the ticked positions. The adapter holds the same list
 * object as invoiceItems, so a position names the same order in both. Each change to the ticks
 * rewrites the total text, and the confirm button's colour follows that text. An EventBus string
 * "apply_invoice_back" reloads from page 1.
 */
package com.dalribex.template.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.InvoiceNewListBean;
import com.dalribex.template.model.InvoiceFirstListModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.ApplyInvoiceActivity;
import com.dalribex.template.utils.SignUtil;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.util.LogUtil;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.event.EventBus;
import commonlibrary.model.AbstractModel;
import commonlibrary.volley.RequestMap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 可开具发票界面
 *
 */
public class InvoiceFragment extends PageListFragment implements AdapterView.OnItemClickListener {
    /**
     * Assigned in initViews. When there are no rows, refreshAdapter hides this list and shows
     * noDataView.
     */
    PullToRefreshListView refreshListView;
    NoDataView noDataView;

    private InvoiceAdapter adapter;

    private ListView listView;

    private ImageView selectAllImage;
    private TextView totalMoneyText;
    private Button confirmButton;
    private TextView amountHintText;
    /**
     * Rows from every loaded page in one flat list. It is replaced on page 1 and appended to on
     * later pages, and it is the list each InvoiceAdapter is built over.
     */
    private List<InvoiceNewListBean.DataBean.InvoiceListBean.ListBean> invoiceItems = new ArrayList<>();
    /**
     * The ticked orders' ids joined with "&", built only when the confirm button is clicked.
     */
    private String selectedOrderIds;
    private View rootView;

    //是否全选的标记，0代表默认，即全部不选，１为全选状态
    private int selectAllState = 0;

    /**
     * Reads refreshListView, so initViews must have run before this is called. It also makes this
     * fragment the item click listener of the inner ListView.
     */
    @Override
    protected PullToRefreshBase getRefreshView() {
        listView = refreshListView.getRefreshableView();
        listView.setOnItemClickListener(this);
        return refreshListView;
    }


    /**
     * Makes a new InvoiceAdapter over invoiceItems on every call, so earlier ticks are dropped
     * along with the old adapter. With no rows it switches to the no-data view and leaves the
     * adapter as it was.
     */
    private void refreshAdapter() {
        if (invoiceItems != null && invoiceItems.size() > 0) {
            adapter = new InvoiceAdapter(invoiceItems);
            listView.setAdapter(adapter);
        } else {
            refreshListView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers for EventBus so that onEventMainThread receives string events. onDestroyView
     * unregisters.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_invoice, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Builds the paged query for orders that can be invoiced. The token is signed while the map
     * holds customerId but not yet the paging keys, so moving these puts changes what signRequest
     * receives. The layout id also serves as the request code that onResponse checks.
     */
    @Override
    public AbstractModel requestPageData() {

        RequestMap requestMap = new RequestMap();
        requestMap.setShowNetDialog(getActivity());
        requestMap.put("customerId", UserPrefs.getUserIdDefault());
        requestMap.put("token", SignUtil.signRequest("/customerInvoice/invoiceQuery", requestMap));
        requestMap.put("pageNumber", String.valueOf(currentPage));
        requestMap.put("pageSize", "10");
        return new InvoiceFirstListModel(this, requestMap, R.layout.fragment_invoice);
    }

    /**
     * EventBus calls this on the main thread for String events. Only "apply_invoice_back" triggers
     * a reload, from page 1, so the list is replaced instead of appended to.
     */
    public void onEventMainThread(String flag) {
        if (flag.equals("apply_invoice_back")) {
            // With currentPage back at 1, onResponse takes its replace branch instead of
            // appending.
            currentPage = pageNumber = 1;
            RequestMap requestMap = new RequestMap();
            LogUtil.d("tttt", "发票申请");
            requestMap.setShowNetDialog(getActivity());
            requestMap.put("customerId", UserPrefs.getUserIdDefault());
            requestMap.put("token", SignUtil.signRequest("/customerInvoice/invoiceQuery", requestMap));
            requestMap.put("pageNumber", String.valueOf(currentPage));
            requestMap.put("pageSize", "10");
            // Same request as requestPageData, now for page 1. The returned model is not kept.
            new InvoiceFirstListModel(this, requestMap, R.layout.fragment_invoice);
            //讲总的金额归０
            totalMoneyText.setText("0.0");
        }
    }

    @Override
    public int getMaxPage() {
        return 100000;
    }

    /**
     * Handles only replies tagged with the fragment_invoice layout id. Ticks, total and select-all
     * icon are cleared first, because refreshAdapter will bind a new adapter that starts with no
     * ticks. A reply with no data section or no invoice list leaves the rows untouched.
     */
    @Override
    public void onResponse(Object data, int requestCode) {
        if (requestCode == R.layout.fragment_invoice) {

            InvoiceNewListBean invoiceNewListBean = (InvoiceNewListBean) data;
            resetSelection();
            InvoiceNewListBean.DataBean dataBean = invoiceNewListBean.getData();
            if (null != dataBean && null != dataBean.getInvoiceList()) {
                List<InvoiceNewListBean.DataBean.InvoiceListBean> invoiceListBeen = dataBean.getInvoiceList();

                // Each group carries its own rows, and they are joined in group order, so adapter
                // positions are flat indices. For example, groups of 2 and 3 rows fill positions 0
                // to 4.
                List<InvoiceNewListBean.DataBean.InvoiceListBean.ListBean> itemList = new ArrayList<>();
                itemList.clear();
                for (int i = 0; i < invoiceListBeen.size(); i++) {
                    itemList.addAll(invoiceListBeen.get(i).getList());
                }
                int size = invoiceListBeen.size();
                // This test counts groups, not rows. Groups that hold no rows still take this
                // branch, and on page 1 that empties the list and shows the no-data view through
                // refreshAdapter.
                if (invoiceListBeen != null && size > 0) {

                    if (currentPage == 1) {
                        invoiceItems.clear();
                        invoiceItems.addAll(itemList);

                        refreshAdapter();

                    } else {
                        invoiceItems.addAll(itemList);
                        refreshAdapter();
                        // Scrolls to just after the first row of the new page. With 10 old and 10
                        // new rows the size is 20, so the selection goes to 20 - 10 + 1 = 11.
                        listView.setSelection(invoiceItems.size() - itemList.size() + 1);
                    }
                } else {
                    // An empty later page keeps the loaded rows and only reports that there is no
                    // more data. An empty first page clears everything.
                    if (currentPage > 1) {
                        showToast("没有更多数据");
                    } else {
                        invoiceItems.clear();
                        refreshAdapter();
                    }
                }
            }
        }
    }

    /**
     * selectAllState is reset even before any adapter exists. The adapter's ticks, the total text
     * and the icon are reset only once an adapter is present.
     */
    private void resetSelection() {
        selectAllState = 0;
        //刚进来的时候adapter可能还是空
        if (adapter != null) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
            //初始化金额
            totalMoneyText.setText("0.00");
            selectAllImage.setImageResource(R.drawable.icon_unselected);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Runs initViews again on the view returned by the superclass, so the fields and listeners are
     * bound to views found inside it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initViews(v);
        return v;
    }


    /**
     * Looks up every view and sets the hint from the stored "billAmount" field. It also wires the
     * confirm and select-all buttons. The first button colour comes from whatever the total text
     * holds when this runs.
     */
    public void initViews(View view) {
        //当前可开票金额，进入界面显示
        amountHintText = (TextView) view.findViewById(R.id.txt_kekai_jine);
        String currentCanOpenInvoiceAmount = UserPrefs.getDataField("billAmount");
        amountHintText.setText("(满" + currentCanOpenInvoiceAmount + "包邮)");
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.refresh_invoice);
        noDataView = (NoDataView) view.findViewById(R.id.ndv_invoice_nodata);

        //总金额
        totalMoneyText = (TextView) view.findViewById(R.id.txt_total_money);
        //下一步按钮
        confirmButton = (Button) view.findViewById(R.id.btn_next_to_kaipiao);
        // This grey-or-main test is repeated after every change to the total. Both "0.0" and
        // "0.00" count as zero, because the empty-selection and EventBus paths write "0.0" while
        // the reset paths write "0.00".
        if (totalMoneyText.getText().toString().trim().equals("0.0") || totalMoneyText.getText().toString().trim().
                equals("0.00")) {
            confirmButton.setBackgroundColor(getResources().getColor(R.color.background_gray_color));
        } else {
            confirmButton.setBackgroundColor(getResources().getColor(R.color.main_color));
        }


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取选中的条目并在点击之后将获得的内容传递过去//判断可发票内容是否有
                if (invoiceItems.size() > 0) {

                    //订单id
                    StringBuilder orderIds = new StringBuilder();
                    if (adapter.selectedPositions.size() > 0) {
                        for (int i = 0; i < adapter.selectedPositions.size(); i++) {
                            // Ids are joined in the order the rows were ticked, not in list order.
                            // Ticking row 2 and then row 0 gives row 2's id, then "&", then row
                            // 0's id. Select-all gives list order.
                            int position = adapter.selectedPositions.get(i);

                            //拼接订单id
                            orderIds.append(invoiceItems.get(position).getOrderId());
                            if (i < (adapter.selectedPositions.size() - 1)) {
                                orderIds.append("&");
                            }
                        }

                        selectedOrderIds = orderIds.toString();
                        LogUtil.d("tttt", selectedOrderIds + "订单id");
                        //点击后跳转到申请发票页面并携带所选订单信息
                        Intent intent = new Intent(getActivity(), ApplyInvoiceActivity.class);
                        // Passes the displayed total text, for example "42.50", rather than a
                        // recomputed number.
                        intent.putExtra("fapiao_jine", totalMoneyText.getText().toString().trim());
                        intent.putExtra("orderid", selectedOrderIds);
                        // If an ApplyInvoiceActivity is already in the task, it is brought to the
                        // front instead of a new one being started.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }

                }


            }
        });

        //选择所有
        selectAllImage = (ImageView) view.findViewById(R.id.img_select_all);

        selectAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows selectAllState, not how many rows are ticked. Single-row
                // clicks never change that flag, so after hand-ticking every row the next press
                // still selects all.
                if (invoiceItems != null && invoiceItems.size() > 0) {

                    if (selectAllState == 0) {
                        selectAllState = 1;
                        if (adapter != null) {
                            // The selection is cleared before every index is added, so no position
                            // is listed twice. For example, costs 10 and 20.5 show "30.50".
                            adapter.clearSelection();
                            double money = 0;

                            for (int i = 0; i < invoiceItems.size(); i++) {
                                adapter.selectItem(i);
                                adapter.notifyDataSetChanged();
                                money += invoiceItems.get(i).getOrderCost();
                            }
                            //动态刷新首页选中的总金额
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            totalMoneyText.setText(decimalFormat.format(money));
                            selectAllImage.setImageResource(R.drawable.icon_selected);
                        }

                    } else {
                        // Turns select-all off by dropping every tick and showing a zero total.
                        selectAllState = 0;
                        if (adapter != null) {
                            adapter.clearSelection();
                            adapter.notifyDataSetChanged();
                            //初始化金额
                            totalMoneyText.setText("0.00");
                            selectAllImage.setImageResource(R.drawable.icon_unselected);
                        }
                    }


                } else {
                    showToast("没有可开具的发票");
                }
                // The button colour is worked out again from the new total text, including when
                // the list was empty.
                if (totalMoneyText.getText().toString().trim().equals("0.0") || totalMoneyText.getText().toString().
                        trim().
                        equals("0.00")) {
                    confirmButton.setBackgroundColor(getResources().getColor(R.color.background_gray_color));
                } else {
                    confirmButton.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }
        });
    }

    //计算工具方法
    private void updateTotalMoney(List<Integer> selectedPositions) {
        // Adds up getOrderCost for the row at each ticked position of invoiceItems. For example,
        // positions [0, 2] with costs 12.5 and 30 show "42.50". No ticks show "0.0".
        double money = 0;
        if (selectedPositions.size() > 0) {
            //动态刷新首页选中的总金额

            for (int i = 0; i < selectedPositions.size(); i++) {
                int position = selectedPositions.get(i);


                money += invoiceItems.get(position).getOrderCost();

            }

            // Two decimals, as select-all shows; an empty selection shows "0.0", which the
            // grey-button test covers too.
            totalMoneyText.setText(new DecimalFormat("0.00").format(money));

        } else {
            //初始化金额
            totalMoneyText.setText(0.0 + "");
        }


    }

    /**
     * Draws each row with one of two layouts: a header layout that also shows the month, used for
     * the first row of each month, and a plain layout for the rest. The constructor keeps the
     * passed list itself, and ticks are stored as a list of positions in that list.
     */
    private class InvoiceAdapter extends BaseAdapter {
        /**
         * Declaring two view types makes ListView recycle each layout separately, so getView only
         * receives a convertView built for the same type.
         */
        final int VIEW_TYPE_COUNT = 2;
        final int VIEW_TYPE_HEADER = 0;
        final int VIEW_TYPE_ITEM = 1;

        private List<InvoiceNewListBean.DataBean.InvoiceListBean.ListBean> invoices = new ArrayList<>();
        /**
         * Ticked positions in the order they were ticked. Click paths add a position only when
         * isSelected is false, and select-all clears first, so each position appears at most once.
         */
        private List<Integer> selectedPositions;

        public InvoiceAdapter(List<InvoiceNewListBean.DataBean.InvoiceListBean.ListBean> invoices) {
            this.invoices = invoices;
            selectedPositions = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return invoices.size();
        }

        public void selectItem(int position) {
            selectedPositions.add(position);
        }

        /**
         * Takes an Integer so that List.remove(Object) removes by value rather than by index. With
         * [3, 0] ticked, deselectItem(0) leaves [3], whereas an int argument would remove the
         * element at index 0, which is 3.
         */
        public void deselectItem(Integer position) {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position);
            }
        }

        public void clearSelection() {
            selectedPositions.clear();
        }

        /**
         * The int is boxed and compared with equals, so this matches by value.
         */
        public boolean isSelected(int position) {
            return selectedPositions.contains(position);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        /**
         * Only neighbouring rows are compared. Months Jan, Jan, Feb give header, item, header, and
         * a month that comes back later gets a second header.
         */
        @Override
        public int getItemViewType(int position) {
            // 每个月份的第一条显示月份标题
            return position == 0 ? VIEW_TYPE_HEADER : invoices.get(position).getMonth().equals(invoices.get(position - 1)
                    .getMonth()) ? VIEW_TYPE_ITEM : VIEW_TYPE_HEADER;
        }

        /**
         * Each bind resets the tick image and replaces the click listener, because a recycled
         * convertView still has the image and listener of the row it showed before. The new
         * listener captures this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ItemViewHolder one;
            ItemViewHolder twoMonth;
            switch (type) {
                case VIEW_TYPE_HEADER:


                    if (convertView == null) {
                        twoMonth = new ItemViewHolder();
                        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_invoice_one, parent,
                                false);
                        twoMonth.monthText = (TextView) convertView.findViewById(R.id.txt_fapiao_month);
                        twoMonth.checkBox = (ImageView) convertView.findViewById(R.id.img_check_box);
                        twoMonth.carInfoText = (TextView) convertView.findViewById(R.id.txt_car_no_and_type);
                        twoMonth.firstTimeText = (TextView) convertView.findViewById(R.id.txt_car_first_time);
                        twoMonth.endTimeText = (TextView) convertView.findViewById(R.id.txt_car_end_time);
                        twoMonth.payMoneyText = (TextView) convertView.findViewById(R.id.txt_car_pay_money);
                        convertView.setTag(twoMonth);
                    } else {
                        twoMonth = (ItemViewHolder) convertView.getTag();
                    }
                    twoMonth.checkBox.setImageResource(R.drawable.icon_unselected);
                    if (selectedPositions.contains(position)) {
                        twoMonth.checkBox.setImageResource(R.drawable.icon_selected);
                    }
                    twoMonth.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles this position, recomputes the total from all ticks,
                            // recolours the button, and then redraws so the tick images match
                            // selectedPositions.
                            if (isSelected(position)) {

                                //设置默认这里是不勾选的，
                                deselectItem(position);
                            } else {
                                //默认设置这里勾选
                                selectItem(position);
                            }

                            updateTotalMoney(selectedPositions);
                            if (totalMoneyText.getText().toString().trim().equals("0.0") || totalMoneyText.getText()
                                    .toString()
                                    .
                                    trim().
                                    equals("0.00")) {
                                confirmButton.setBackgroundColor(getResources().getColor(R.color
                                        .background_gray_color));
                            } else {
                                confirmButton.setBackgroundColor(getResources().getColor(R.color.main_color));
                            }
                            //这里不止是刷新单用的，还能刷新数据，如果有数据传递进来的话
                            notifyDataSetChanged();


                        }
                    });

                    twoMonth.monthText.setText(invoices.get(position).getMonth());
                    twoMonth.carInfoText.setText(invoices.get(position).getModelName() + "/" + invoices.get(position)
                            .getPlateNumber());
                    twoMonth.firstTimeText.setText(invoices.get(position).getChargingStartDate());
                    twoMonth.endTimeText.setText(invoices.get(position).getPaymentDate());
                    // Shows the cost as Java's default text for a double, so 12.5 appears as
                    // "¥12.5", unlike the two-decimal total.
                    twoMonth.payMoneyText.setText("¥" + invoices.get(position).getOrderCost() + "");


                    break;
                case VIEW_TYPE_ITEM:

                    if (convertView == null) {
                        one = new ItemViewHolder();
                        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_invoice_two, parent,
                                false);
                        // The plain layout has no month view, so monthText stays null in this
                        // holder and item rows never use it.
                        one.checkBox = (ImageView) convertView.findViewById(R.id.img_check_box);

                        one.carInfoText = (TextView) convertView.findViewById(R.id.txt_car_no_and_type);
                        one.firstTimeText = (TextView) convertView.findViewById(R.id.txt_car_first_time);
                        one.endTimeText = (TextView) convertView.findViewById(R.id.txt_car_end_time);
                        one.payMoneyText = (TextView) convertView.findViewById(R.id.txt_car_pay_money);
                        convertView.setTag(one);

                    } else {

                        one = (ItemViewHolder) convertView.getTag();
                    }
                    one.checkBox.setImageResource(R.drawable.icon_unselected);
                    if (selectedPositions.contains(position)) {
                        one.checkBox.setImageResource(R.drawable.icon_selected);
                    }
                    one.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isSelected(position)) {

                                //设置默认这里是不勾选的，
                                deselectItem(position);
                            } else {
                                //默认设置这里勾选
                                selectItem(position);
                            }
                            updateTotalMoney(selectedPositions);
                            if (totalMoneyText.getText().toString().trim().equals("0.0") || totalMoneyText.getText().
                                    toString()
                                    .
                                    trim().
                                    equals("0.00")) {
                                confirmButton.setBackgroundColor(getResources().getColor(R.color
                                        .background_gray_color));
                            } else {
                                confirmButton.setBackgroundColor(getResources().getColor(R.color.main_color));
                            }
                            //这里不止是刷新单用的，还能刷新数据，如果有数据传递进来的话
                            notifyDataSetChanged();
                        }
                    });
                    one.carInfoText.setText(invoices.get(position).getModelName() + "/" + invoices.get(position)
                            .getPlateNumber());
                    one.firstTimeText.setText(invoices.get(position).getChargingStartDate());
                    one.endTimeText.setText(invoices.get(position).getPaymentDate());
                    one.payMoneyText.setText("¥" + invoices.get(position).getOrderCost() + "");
                    break;
                default:
                    break;
            }
            return convertView;
        }

        /**
         * A single holder type serves both layouts. Only header holders fill monthText.
         */
        class ItemViewHolder {
            TextView monthText;
            ImageView checkBox;
            TextView carInfoText;
            TextView firstTimeText;
            TextView endTimeText;
            TextView payMoneyText;
        }


    }

}
