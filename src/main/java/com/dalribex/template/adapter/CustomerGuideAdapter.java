/*
 * Puts each user-guide entry's title into its list row through BaseListAdapter's per-item convert
 * call.
 */
package com.dalribex.template.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.CustomerGuideBean;
import com.dalribex.template.ui.activity.CustomerGuideActivity;
import com.zalleria.library.adapter.BaseListAdapter;
import com.zalleria.library.holder.ViewHolder;

import java.util.List;

/**
 * 用户指南列表的适配器
 */
public class CustomerGuideAdapter extends BaseListAdapter<CustomerGuideBean.DataBean> {

    private CustomerGuideActivity activity;
    /**
     * The activity is passed to the base class as the Context for inflating rows.
     */
    public CustomerGuideAdapter(CustomerGuideActivity activity, List<CustomerGuideBean.DataBean> mData, int itemLayoutId) {
        super(activity, mData, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(final ViewHolder holder, final CustomerGuideBean.DataBean dataBean) {
        TextView title = (TextView) holder.findView(R.id.item_guide_title);
         String titlename = dataBean.getTitle();
         String url = dataBean.getUrl();

        // A null or empty title leaves the view as it was, so a recycled row keeps the title it
        // showed before.
        if (!TextUtils.isEmpty(titlename)){
            title.setText(titlename);
        }
    }
}
