/*
 * Fills one parking-spot row with its name, position text, distance, range text and number of
 * available cars, and styles the row by whether the count is "0". Each string field is written
 * only when it is non-empty, otherwise the view keeps what it showed before. The distance is
 * always written.
 */
package com.dalribex.template.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.OpenParkBean;
import com.zalleria.library.adapter.BaseListAdapter;
import com.zalleria.library.holder.ViewHolder;

import java.util.List;

/**
 * 停车点列表
 */
public class ParkListAdapter extends BaseListAdapter<OpenParkBean.DataBean> {
    private Context context;
    public ParkListAdapter(Context context, List<OpenParkBean.DataBean> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(final ViewHolder holder, final OpenParkBean.DataBean dataBean) {
        TextView tv_park_name = (TextView) holder.findView(R.id.tv_park_name);
        TextView tv_adress = (TextView)holder.findView(R.id.tv_park_adress);
        TextView tv_distance = (TextView)holder.findView(R.id.tv_park_distance);
        TextView tv_mile = (TextView)holder.findView(R.id.num_mile);
        TextView tv_num_car = (TextView)holder.findView(R.id.num_car);
        View tv_ll_car_list_bg = holder.findView(R.id.ll_car_list_bg);
        String parkName = dataBean.getName();
        String parkPositon = dataBean.getPosition();
        String parkAdress = dataBean.getAddress();
        String parkCar = dataBean.getVehicleNum();
        double parkDistance = dataBean.getDistance();
        String parkMile = dataBean.getCarLife();

        if (!TextUtils.isEmpty(parkName)){
            tv_park_name.setText(parkName);
        }
        if (!TextUtils.isEmpty(parkPositon)){
            // The position field, not the address field, fills the address view.
            tv_adress.setText(parkPositon);
        }
        if (!TextUtils.isEmpty(String.valueOf(parkDistance))){
            // The distance is divided by 1000 and given a "km" suffix: 1500.0 shows "1.5km" and
            // 800.0 shows "0.8km".
            tv_distance.setText(( parkDistance / 1000) + "km");
        }
        if (!TextUtils.isEmpty(parkMile)){
            // The range text ends in " | " to set it apart from the car count.
            tv_mile.setText(parkMile + "公里 | ");
        }
        if (!TextUtils.isEmpty(parkCar)){
            tv_num_car.setText(parkCar + "辆可用");
        }
        if (!TextUtils.isEmpty(parkCar)){
            // Only the exact string "0" gives the grey text and the no-car background. Any other
            // non-empty count, such as "3", gets the green style. An empty count leaves the
            // colours as they were.
            if (parkCar.equals("0")){
                tv_ll_car_list_bg.setBackgroundResource(R.drawable.shape_park_distance_nocar);
                tv_mile.setTextColor(Color.parseColor("#A6A6A6"));
                tv_num_car.setTextColor(Color.parseColor("#A6A6A6"));
            }else {
                tv_ll_car_list_bg.setBackgroundResource(R.drawable.shape_park_distance);
                tv_mile.setTextColor(Color.parseColor("#00c080"));
                tv_num_car.setTextColor(Color.parseColor("#00c080"));
            }
        }

    }
}
