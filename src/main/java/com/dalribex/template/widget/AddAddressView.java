/*
 * Shows a start text, an end text and a list of intermediate addresses, and lets the user remove
 * entries from that list. initView inflates the layout, finds the child views and attaches the
 * adapter. The field addresses is the one list that the item-click handler reads by position and
 * that removeAddress edits. Each row's remove icon calls removeAddress, which refreshes the list,
 * shows the middle add layout while fewer than 8 entries remain, and tells the RemoveItemListener
 * whether any are left. A click on a row passes its position and entry to the
 * AddressSelectedListener.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.AddressBean;
import com.zalleria.library.adapter.BaseListAdapter;
import com.zalleria.library.holder.ViewHolder;
import com.zalleria.library.view.widget.InnerListViewOfScrollView;

import java.util.ArrayList;
import java.util.List;

public class AddAddressView extends LinearLayout {
    private InnerListViewOfScrollView addressList;
    /**
     * Created once and never reassigned, so the click handler, removeAddress and
     * getAdressOfPointPass all work on this same list object.
     */
    private List<AddressBean> addresses = new ArrayList<>();
    private RelativeLayout startLayout;
    private TextView startAddressText;
    private TextView endAddressText;
    private RelativeLayout middleLayout;
    private AddressAdapter adapter;
    private RelativeLayout endLayout;

    public TextView getTvEnd() {
        return endAddressText;
    }

    public AddAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.add_adress_view, this);
        startLayout = (RelativeLayout) findViewById(R.id.rl_add_start);
        addressList = (InnerListViewOfScrollView) findViewById(R.id.listview_adress);
        startAddressText = (TextView) findViewById(R.id.tv_start);
        endAddressText = (TextView) findViewById(R.id.tv_end);
        middleLayout = (RelativeLayout) findViewById(R.id.rl_middle);
        endLayout = (RelativeLayout) findViewById(R.id.rl_add_end);

        // Runs after addressList is found, since it sets the adapter on that view.
        refreshAdapter();

        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as the index into addresses.
                AddressBean addressBean = addresses.get(position);
                if (selectedListener != null) selectedListener.onAddressSelected(position, addressBean);
            }
        });

    }

    private void refreshAdapter() {
        // The adapter is built on the first call only; later calls reuse it, set it again and
        // refresh it.
        if (adapter == null) adapter = new AddressAdapter(getContext(), addresses, R.layout.item_adress);
        addressList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Returns the field itself, not a copy, so a caller's changes appear in what removeAddress and
     * the click handler see.
     */
    public List<AddressBean> getAdressOfPointPass() {
        return addresses;
    }


    public void removeAddress(AddressBean addressBean) {
        // Removes the first entry equal to the argument. If none matches, the list is unchanged,
        // but the icon update and listener calls below still run.
        addresses.remove(addressBean);
        adapter.setItems(addresses);

        adapter.notifyDataSetChanged();

        // At most 8 entries are offered. For example, removing one of 8 leaves 7, so the add
        // layout becomes visible again.
        if (addresses.size() < 8) {
            setVisibleAddIcon(true);
        } else {
            setVisibleAddIcon(false);
        }

        if (removeListener != null) {
            // Reports the state after removal: removing the last entry leaves size 0 and calls
            // onEmpty.
            if (addresses.size() > 0) {
                removeListener.onNotEmpty();
            } else {
                removeListener.onEmpty();
            }
        }
    }

    public interface RemoveItemListener {
        void onEmpty();

        void onNotEmpty();
    }

    private RemoveItemListener removeListener;

    public void setOnRemoveItemListener(RemoveItemListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setStartAdressImage(int start_adress_img) {
    }

    public void setStartAdress(String adress) {
        if (startAddressText != null) startAddressText.setText(adress);
    }

    public void setEndAdressImage(int end_adress_img) {
    }

    public void setEndAdress(String adress) {
        if (endAddressText != null) endAddressText.setText(adress);
    }

    public void setPassingPointImage(int passing_point_img) {
    }

    public interface AddressSelectedListener {
        void onAddressSelected(int position, AddressBean getInCarPoint);
    }


    private AddressSelectedListener selectedListener;

    public void setSelectedUpdate(AddressSelectedListener selectedUpdate) {
        selectedListener = selectedUpdate;
    }

    /**
     * GONE also removes the middle layout's space from the layout, not just its drawing.
     */
    public void setVisibleAddIcon(boolean isShow) {
        if (isShow) {
            middleLayout.setVisibility(VISIBLE);
        } else {
            middleLayout.setVisibility(GONE);
        }
    }

    class AddressAdapter extends BaseListAdapter {

        public AddressAdapter(Context context, List items, int layoutId) {
            super(context, items, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Object item) {
            // Held as final so the icon's listener removes the entry bound in this call. A
            // recycled row gets a new listener on its next bind.
            final AddressBean addressBean = (AddressBean) item;
            TextView tvMiddleContent = (TextView) holder.findView(R.id.tv_item_middle);
            tvMiddleContent.setText(addressBean.getAdress());
            ImageView ivRemoteGo = (ImageView) holder.findView(R.id.iv_item_middle);
            ivRemoteGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAddress(addressBean);
                }
            });
        }
    }


}
