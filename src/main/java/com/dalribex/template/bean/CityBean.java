/*
 * Nests the city row type two levels deep; the outer classes hold no fields, so only ListEntity
 * carries data, its display name.
 */
package com.dalribex.template.bean;

/**
 * Reply of /city/getAllCity; the city rows are DataEntity.ListEntity.
 */
public class CityBean {
    public static class DataEntity {
        public static class ListEntity {
            private String showname;

            public String getShowname() {
                return showname;
            }

            public void setShowname(String showname) {
                this.showname = showname;
            }
        }
    }
}
