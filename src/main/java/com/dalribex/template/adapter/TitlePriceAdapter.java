/*
 * Shows a row of price cells, each with a money amount and a time, and lets the user select at
 * most one. The selection lives in a map keyed by adapter position, supplied by the caller and
 * changed in place, so the caller can read the chosen price from it. A tap toggles the tapped
 * cell, tells the listener if one is set, then rebinds all cells so their colours follow the map.
 * Each cell's width is one fifth of 74.4% of the screen width.
 */
package com.dalribex.template.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.TitlePriceBean;
import com.dalribex.template.utils.DateUtils;

import java.util.HashMap;
import java.util.List;

public class TitlePriceAdapter extends RecyclerView.Adapter {

    private List<TitlePriceBean> priceList;
    private Activity activity;
    private OnSelectListener listener;
    /**
     * Keyed by position, not by bean. After any tap it holds at most one entry, because selecting
     * first clears the map.
     */
    private HashMap<Integer, TitlePriceBean> selectedPrices;

    /**
     * Resolved once from resources in the constructor, so binding does no resource lookups.
     */
    private final int selectedColor;
    private final int normalColor;
    private final String currencySymbol = "¥"; // 货币符号
    private final int itemWidth;

    public interface OnSelectListener {

        void onSelect(RecyclerView.ViewHolder holder, TitlePriceBean priceBean,
                      boolean isSelected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TitlePriceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TitlePriceAdapter(Activity activity, List<TitlePriceBean> priceList,
                             HashMap<Integer, TitlePriceBean> selectedPrices) {
        this.activity = activity;
        this.selectedPrices = selectedPrices;
        this.priceList = priceList;

        selectedColor = activity.getResources().getColor(R.color.main_color);
        normalColor = activity.getResources().getColor(R.color.text_gray);

        int screenWidth = DateUtils.getScreenWidth(activity);
        // Five cells fill 74.4% of the screen: on a 1080-pixel screen, 1080 × 0.744 = 803.52
        // truncates to 803, and 803 / 5 = 160 pixels per cell.
        itemWidth = (int) (screenWidth * 0.744) / 5;
    }

    public TitlePriceAdapter.TitlePriceViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_title_price, parent, false);
        // Replaces the inflated width with itemWidth and makes each cell fill the list's full
        // height.
        view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        return new TitlePriceViewHolder(view);
    }

    public void bindHolder(final TitlePriceAdapter.TitlePriceViewHolder holder,
                           final int position) {

        TitlePriceBean priceBean = priceList.get(position);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; whether the map holds it decides if
                // this tap deselects or selects.
                TitlePriceBean selectedPrice = selectedPrices.get(position);
                if (selectedPrice != null) {
                    holder.moneyView.setTextColor(normalColor);
                    holder.timeView.setTextColor(normalColor);

                    // The int is autoboxed to an Integer key, so this removes by key; with a List
                    // instead, remove(int) would remove by index.
                    selectedPrices.remove(position);
                    if (listener != null) {
                        listener.onSelect(holder, selectedPrice, false);
                    }
                } else {
                    if (!selectedPrices.isEmpty()) {
                        // only one price can be selected at a time
                        selectedPrices.clear();
                    }
                    holder.moneyView.setTextColor(selectedColor);
                    holder.timeView.setTextColor(selectedColor);

                    selectedPrices.put(position, priceList.get(position));
                    if (listener != null) {
                        listener.onSelect(holder, priceList.get(position), true);
                    }
                }
                // Rebinding every cell repaints the previously selected cell in normalColor, since
                // only the tapped holder was recoloured above.
                notifyDataSetChanged();
            }
        });

        String money = priceBean.getMoney();
        String time = priceBean.getTime();
        // Empty values empty the text, so a recycled holder shows no stale money or time.
        if (!TextUtils.isEmpty(money)) {
            holder.moneyView.setText(currencySymbol + money);
        } else {
            holder.moneyView.setText("");
        }

        if (!TextUtils.isEmpty(time)) {
            holder.timeView.setText(time);
        } else {
            holder.timeView.setText("");
        }

        // Sets colours in both branches, so a recycled holder never keeps another position's
        // selected colour.
        TitlePriceBean titlePriceBean = selectedPrices.get(position);
        if (titlePriceBean != null) {
            holder.moneyView.setTextColor(selectedColor);
            holder.timeView.setTextColor(selectedColor);
        } else {
            holder.moneyView.setTextColor(normalColor);
            holder.timeView.setTextColor(normalColor);
        }
    }

    @Override
    public int getItemCount() {
        return priceList.size();
    }

    class TitlePriceViewHolder extends RecyclerView.ViewHolder {

        TextView moneyView;
        TextView timeView;
        View lineView;
        LinearLayout itemLayout;

        public TitlePriceViewHolder(View itemView) {
            super(itemView);
            moneyView = (TextView) itemView.findViewById(R.id.tv_title_price_money);
            timeView = (TextView) itemView.findViewById(R.id.tv_title_price_time);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
