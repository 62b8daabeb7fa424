/*
 * Keeps one return-area JSON string in the private preferences file bage_app_data and reads it
 * back as a list of park locations. init must run before either other method, since both
 * dereference prefs.
 */
package com.dalribex.template.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalribex.template.bean.GetCityCarInfoParBean;
import com.zalleria.library.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnAreaStore {

    private static Context appContext;
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Only the first init takes effect; later calls keep the original context and file.
        if (prefs == null) {
            appContext = context;
            prefs = appContext.getSharedPreferences("bage_app_data", Context.MODE_PRIVATE);
        }
    }

    //指定还车区域
    public static void saveReturnArea(String Area) {
        prefs.edit().putString("return_area", Area).commit();

    }

    public static List<GetCityCarInfoParBean.ParkLocationsEntity> loadParkLocations() {
        String return_area = prefs.getString("return_area", "");
        List<GetCityCarInfoParBean.ParkLocationsEntity> parkLocationsEntities=new ArrayList<>();
        GetCityCarInfoParBean getCityCarInfoParBean = JsonUtils.fromJson(return_area, GetCityCarInfoParBean.class);
        // When fromJson gives null, the empty list built above is returned; otherwise the bean's
        // own list is returned as is.
        if (getCityCarInfoParBean != null) {
            parkLocationsEntities=getCityCarInfoParBean.getParkLocations();
        }
        return parkLocationsEntities;
    }


}
