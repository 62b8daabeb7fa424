/*
 * Holds one guide entry per DataBean, a title to show and its url; the outer class carries no
 * fields of its own.
 */
package com.dalribex.template.bean;

/**
 * Reply of /sysGuide/customerGuideList; the list rows are DataBean.
 */
public class CustomerGuideBean {
    public static class DataBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
