package com.dalribex.template.bean;

/**
 * City chosen for sharing; UserPrefs.saveShareCity stores its id and name.
 */
public class ShareCityBean {
    /**
     * Both fields stay null until their setters are called; nothing here checks id against name.
     */
    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
