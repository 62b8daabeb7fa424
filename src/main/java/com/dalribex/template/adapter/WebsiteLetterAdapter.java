/*
 * Binds site-letter entries through the base list adapter's convert callback. Each row shows the
 * title and the formatted send date, coloured by read status. Colours are resolved once in the
 * constructor. applyReadStatus gives the title a different colour for unread letters and always
 * uses the read colour for the date.
 */
package com.dalribex.template.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.WebsiteLetterBean;
import com.dalribex.template.utils.DateUtils;
import com.zalleria.library.adapter.BaseListAdapter;

import java.util.List;

public class WebsiteLetterAdapter extends BaseListAdapter<WebsiteLetterBean.DataEntity.ListEntity> {

    private Activity activity;

    private final int unreadColor;
    private final int readColor;
    private final int mainColor;

    public WebsiteLetterAdapter(Activity activity, List<WebsiteLetterBean.DataEntity.ListEntity> listEntities, int itemRes) {
        super(activity, listEntities, itemRes);
        this.activity = activity;

        // Resolved once per adapter, so convert does no resource lookups per row.
        unreadColor = this.activity.getResources().getColor(R.color.black);
        readColor = this.activity.getResources().getColor(R.color.transparent_gray);
        mainColor = this.activity.getResources().getColor(R.color.main_color);
    }

    /**
     * A recycled row with an empty title or date shows it empty; with an empty status it keeps
     * that view's previous color.
     */
    @Override
    public void convert(com.zalleria.library.holder.ViewHolder holder, WebsiteLetterBean.DataEntity.ListEntity entity) {
        TextView tvContent = (TextView) holder.findView(R.id.tv_content);
        TextView tvDate = (TextView) holder.findView(R.id.tv_date);
        TextView tvRead = (TextView) holder.findView(R.id.tv_read);
        RelativeLayout rlItem = (RelativeLayout) holder.findView(R.id.rl_item);

        String title = entity.getTitle();
        String sendDate = entity.getSenddate();
        String readStatus = entity.getReadstatus();

        if (!TextUtils.isEmpty(title)) {
            tvContent.setText(title);
        } else {
            tvContent.setText("");
        }

        if (!TextUtils.isEmpty(sendDate)) {
            // The raw sendDate string goes through DateUtils.formatDate rather than being shown as
            // received.
            tvDate.setText(DateUtils.formatDate(sendDate));
        } else {
            tvDate.setText("");
        }

        if (!TextUtils.isEmpty(readStatus)) {
            applyReadStatus(tvContent, tvDate, tvRead, readStatus);
        }

    }

    /**
     * Any non-empty status other than "0", such as "1", takes the read branch. Because the date
     * uses readColor in both branches, only the title colour tells the two states apart.
     */
    private void applyReadStatus(TextView tvContent, TextView tvDate, TextView tvRead, String status) {
        // "0" marks an unread letter
        if ("0".equals(status)) {
            tvContent.setTextColor(unreadColor);
            tvDate.setTextColor(readColor);

        } else {
            tvContent.setTextColor(readColor);
            tvDate.setTextColor(readColor);
        }
    }
}
