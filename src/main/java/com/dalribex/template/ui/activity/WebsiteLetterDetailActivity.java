/*
 * Shows one letter in detail. launch packs the list item into the Intent, and onCreate reads it
 * back, builds a signed detail request and starts WebsiteDelListModel. When the reply arrives,
 * loadNetData fills in the title and body. The layout id doubles as the request ID, which is how
 * loadNetData recognises this reply. After a successful parse a string "0" is posted on the
 * EventBus.
 */
package com.dalribex.template.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.dalribex.template.bean.WebsiteLetterBean;
import com.dalribex.template.bean.WebsiteLetterDetailBean;
import com.dalribex.template.model.WebsiteDelListModel;
import com.dalribex.template.utils.SignUtil;

import commonlibrary.event.EventBus;
import commonlibrary.network.NetDataListener;
import commonlibrary.volley.RequestMap;

/**
 * 站内信详情页面
 */

public class WebsiteLetterDetailActivity extends BaseActivity implements NetDataListener {
    /**
     * Must run after setContentView so the lookups find the views; the back button only finishes
     * the activity.
     */
    @Override
    public void bindView(View view) {
        detailContent = (TextView) findViewById(R.id.tv_websiteletter_detail);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title_top);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Set in onCreate from the "item" extra and read only there.
     */
    private WebsiteLetterBean.DataEntity.ListEntity letterItem;
    TextView detailContent;
    ImageView backButton;
    TextView titleView;

    /**
     * Stores the item under key "item", the same key onCreate reads back, so the entity must be a
     * type Intent.putExtra accepts.
     */
    public static void launch(Context from, WebsiteLetterBean.DataEntity.ListEntity letterItem) {
        Intent it = new Intent(from, WebsiteLetterDetailActivity.class);
        it.putExtra("item", letterItem);
        from.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_websiteletter_detail);
        setToolBarVisible(View.GONE);
        bindView(null);
        // Assumes the activity was started through launch: if there are no extras, getExtras()
        // returns null and this line throws.
        letterItem = (WebsiteLetterBean.DataEntity.ListEntity) getIntent().getExtras().get("item");
        RequestMap map = new RequestMap();
        map.setShowNetDialog(this);
        map.put("messageId", letterItem.getId());
        map.put("type", "0");
        // The token is computed from the path and the map as filled so far, so it is put last,
        // after messageId and type.
        map.put("token", SignUtil.signRequest("/message/detail", map));
        // The layout id is passed as the request ID, and loadNetData compares against that same
        // id; the model object is not kept.
        new WebsiteDelListModel(this, map, R.layout.activity_websiteletter_detail);
    }

    @Override
    public void loadNetData(Object respObj, int requestID) {
        // Replies for any other request ID are ignored.
        if (requestID == R.layout.activity_websiteletter_detail) {
            WebsiteLetterDetailBean details = (WebsiteLetterDetailBean) respObj;
            // Only code "10000" is treated as success; any other code shows the server's message
            // as a toast.
            if ("10000".equals(details.getCode())) {
                try {
                    // Only the first list entry is used. Null data or an empty list throws inside
                    // the try and is just logged, which leaves the views unchanged and skips the
                    // EventBus post.
                    String title = details.getData().getList().get(0).getTitle();
                    String content = details.getData().getList().get(0).getContent();
                    // An empty title or content keeps whatever text the layout already shows.
                    if (!TextUtils.isEmpty(title)) {
                        titleView.setText(title);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        detailContent.setText(content);
                    }
                    // Reached only when both fields were read without an exception.
                    EventBus.getDefault().post("0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toast(details.getMessage());
            }
        }

    }
}
