/*
 * Shows the car position and the vehicle id from the intent, then lists the return points that
 * ReturnAreaStore.loadParkLocations gives back, one row per point, with an empty message when
 * there are none.
 */
package com.dalribex.template.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.dalribex.template.bean.GetCityCarInfoParBean;
import com.dalribex.template.session.ReturnAreaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 还车区域：显示传入的车辆位置和车辆id，列出启动时StartupLoader保存的还车网点。
 */
public class ReturnAreaActivity extends BaseActivity {

    TextView extrasText;
    ListView areaList;
    TextView emptyText;

    /**
     * Coordinates travel as strings under "lat" and "lon", and onCreate joins them as given,
     * without parsing.
     */
    public static void open(Activity from, String lat, String lon, String vehicleId) {
        Intent intent = new Intent(from, ReturnAreaActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("vehicleId", vehicleId);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_area);
        toolbar.setTitle(R.string.orders_title_return_area);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindView(null);
        Intent intent = getIntent();
        // Missing extras show as "null"; e.g. lat "30.1", lon "120.2" and vehicleId "V9" give
        // "车辆位置：30.1, 120.2", then "车辆：V9".
        extrasText.setText("车辆位置：" + intent.getStringExtra("lat") + ", " + intent.getStringExtra("lon")
                + "\n车辆：" + intent.getStringExtra("vehicleId"));

        // 每个网点一行：名称和地址
        List<String> rows = new ArrayList<>();
        List<GetCityCarInfoParBean.ParkLocationsEntity> areas = ReturnAreaStore.loadParkLocations();
        // A null list is treated like an empty one, so the screen shows the empty message instead
        // of failing.
        if (areas != null) {
            for (GetCityCarInfoParBean.ParkLocationsEntity area : areas) {
                rows.add(area.getName() + "\n" + area.getAddress());
            }
        }
        // simple_list_item_1 has a single text view, so the newline in each row puts the address
        // on a second line.
        areaList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // E.g. two points give two rows and hide the empty text, while zero points show it.
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindView(View view) {
        extrasText = (TextView) findViewById(R.id.tv_extras);
        areaList = (ListView) findViewById(R.id.lv_return_area);
        emptyText = (TextView) findViewById(R.id.tv_return_area_empty);
    }
}
