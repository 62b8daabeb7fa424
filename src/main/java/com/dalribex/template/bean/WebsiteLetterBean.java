/*
 * Maps the message list reply into nested plain objects: a status code, then a data object with
 * paging text and a list of letter entries. Every value is a string, so page numbers, dates and
 * read flags must be parsed or compared as text by whoever reads them.
 */
package com.dalribex.template.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /message/list.
 */
public class WebsiteLetterBean implements Serializable {
    private String code;
    /**
     * Null until set, so readers check it before asking for the page or its list.
     */
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * One page of letters. pageSize and pageNub are strings, so callers parse them before doing
     * any paging arithmetic.
     */
    public static class DataEntity {
        private String pageSize;
        private String pageNub;
        /**
         * Letter entries of this page; null until set, so a reply without a list leaves null here
         * rather than an empty list.
         */
        private List<ListEntity> list;

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPageNub() {
            return pageNub;
        }

        public void setPageNub(String pageNub) {
            this.pageNub = pageNub;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One letter. Serializable because it is passed to WebsiteLetterDetailActivity.
         * senddate is epoch milliseconds as text; readstatus "0" is unread, "1" read.
         */
        public static class ListEntity implements Serializable {
            /**
             * The id is kept as text; it is the value to pass along when this letter is opened.
             */
            private String id;
            private String title;
            private String senddate;
            private String readstatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSenddate() {
                return senddate;
            }

            public void setSenddate(String senddate) {
                this.senddate = senddate;
            }

            public String getReadstatus() {
                return readstatus;
            }

            public void setReadstatus(String readstatus) {
                this.readstatus = readstatus;
            }
        }
    }
}
