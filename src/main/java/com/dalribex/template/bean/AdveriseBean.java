/*
 * Wraps the advertisement list reply: a code string, then a DataBean whose list holds one ListBean
 * per advert, each carrying only an Android image URL. Callers reach an advert's image through
 * getData().getList(), and each step of that chain returns null when it was never set, so every
 * level needs a check before use.
 */
package com.dalribex.template.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /advertisement/advertisementList.
 */
public class AdveriseBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One advert. Serializable because the list goes to StartActivity as an extra.
         */
        public static class ListBean implements Serializable {
            /**
             * Image address for the Android client; null until set.
             */
            private String androidImgUrl;

            public String getAndroidImgUrl() {
                return androidImgUrl;
            }

            public void setAndroidImgUrl(String androidImgUrl) {
                this.androidImgUrl = androidImgUrl;
            }
        }
    }
}
