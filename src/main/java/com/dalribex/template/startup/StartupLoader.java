package com.dalribex.template.startup;

import android.content.Context;

import com.dalribex.template.bean.GetCityCarInfoParBean;
import com.dalribex.template.model.GetCityCarInfoModel;
import com.dalribex.template.session.ReturnAreaStore;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.utils.SignUtil;
import com.zalleria.library.util.JsonUtils;

import commonlibrary.network.NetDataListener;
import commonlibrary.volley.RequestMap;

/**
 * 启动时加载的数据：当前城市的网点（还车区域），保存到ReturnAreaStore。
 * Runs on a background thread started by MyApplication; the model sends the request
 * asynchronously and the reply arrives in loadNetData on the main thread.
 */
public class StartupLoader implements NetDataListener {

    private static final int REQUEST_RETURN_AREA = 1001;

    public static void load(Context context) {
        new StartupLoader().loadReturnArea();
    }

    private void loadReturnArea() {
        RequestMap map = new RequestMap();
        map.put("cityId", UserPrefs.getCityId());
        // The map is signed with cityId already in it and before token is added; keep this order.
        map.put("token", SignUtil.signRequest("/carRental/findParkinglot2", map));
        // The model sends on construction; the instance is not kept.
        new GetCityCarInfoModel(this, map, REQUEST_RETURN_AREA);
    }

    @Override
    public void loadNetData(Object data, int requestCode) {
        if (requestCode == REQUEST_RETURN_AREA) {
            // The cast holds because this listener only makes REQUEST_RETURN_AREA requests.
            GetCityCarInfoParBean bean = (GetCityCarInfoParBean) data;
            // Only a reply that carries the parking lots replaces the stored area; an error reply
            // has none.
            if (bean.getParkLocations() != null) {
                ReturnAreaStore.saveReturnArea(JsonUtils.toJson(bean));
            }
        }
    }
}
