/*
 * Shows one image full screen: start passes the image address in the "url" extra, and onCreate
 * binds photoView and has Glide load that address into it.
 */
package com.dalribex.template.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.dalribex.template.widget.MyImageView;

/**
 * 查看一张大图，图片地址由start传入。
 */
public class PhotoViewActivity extends BaseActivity {

    MyImageView photoView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        toolbar.setTitle(R.string.orders_title_photo_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindView(null);
        // Uses the application context, so Glide ties the load to the app's lifecycle instead of
        // this activity's; bindView must have run first so photoView is set.
        Glide.with(getApplicationContext()).load(getIntent().getStringExtra("url")).into(photoView);
    }

    @Override
    public void bindView(View view) {
        photoView = (MyImageView) findViewById(R.id.iv_photo_view);
    }
}
