/*
 * Shows one invoice record: start copies the item's name, amount, status and open date into
 * extras, and onCreate reads them back as strings into four text views under the layout's own
 * title bar with a back image.
 */
package com.dalribex.template.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.dalribex.template.bean.InvoiceListBean;
import com.dalribex.template.utils.DateUtils;

/**
 * 开票详情：显示开票历史中点开的一条记录（抬头、金额、状态、时间）。
 */
public class InvoiceDetailActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private TextView nameText;
    private TextView moneyText;
    private TextView statusText;
    private TextView dateText;

    /**
     * All four values travel as extras, so onCreate needs no access to the list item itself.
     */
    public static void start(Context context, InvoiceListBean.DataEntity.ListEntity item) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("inname", item.getInname());
        intent.putExtra("money", item.getMoney());
        intent.putExtra("isopen", item.getIsopen());
        intent.putExtra("openDate", item.getOpenDate());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        setToolBarVisible(View.GONE);
        // Must run before the texts below, which write into the views it assigns.
        bindView(null);

        Intent intent = getIntent();
        nameText.setText(intent.getStringExtra("inname"));
        String money = intent.getStringExtra("money");
        // With an empty amount the money view keeps its layout text; otherwise a yen sign is put
        // in front, e.g. "88.00" shows "¥88.00".
        if (isNotEmpty(money)) {
            moneyText.setText("¥" + money);
        }
        // The same status words as the history list: 0 申请中, 2 驳回, any other value 已开具.
        String isopen = intent.getStringExtra("isopen");
        if ("0".equals(isopen)) {
            statusText.setText("申请中");
        } else if ("2".equals(isopen)) {
            statusText.setText("驳回");
        } else if (isNotEmpty(isopen)) {
            statusText.setText("已开具");
        }
        // The open date always goes through DateUtils.formatDateMinute, even when the extra is
        // missing.
        dateText.setText(DateUtils.formatDateMinute(intent.getStringExtra("openDate")));
    }

    @Override
    public void bindView(View view) {
        backButton = (ImageView) findViewById(R.id.iv_back);
        // finish returns to whichever screen called start.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.tv_title_top);
        titleView.setText("开票详情");
        nameText = (TextView) findViewById(R.id.tv_invoice_detail_name);
        moneyText = (TextView) findViewById(R.id.tv_invoice_detail_money);
        statusText = (TextView) findViewById(R.id.tv_invoice_detail_status);
        dateText = (TextView) findViewById(R.id.tv_invoice_detail_date);
    }
}
