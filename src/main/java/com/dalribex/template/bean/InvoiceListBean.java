/*
 * Models the invoice history reply: a code and message for the call, then DataEntity with paging
 * numbers and the page's ListEntity rows. Each row gives the amount, the title, the state flag and
 * the open date, all as text, so whoever displays them parses and formats them.
 */
package com.dalribex.template.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /customerInvoice/invoiceHisDetail: invoices already applied for.
 */
public class InvoiceListBean implements Serializable {
    private String code;
    /**
     * Text returned alongside code; null when never set.
     */
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Page index of this reply; it is an int, so an unset value reads 0.
         */
        private int pageNumber;
        /**
         * An int like pageNumber, so it reads 0 when unset; guard any division by it.
         */
        private int pageSize;
        private List<ListEntity> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One invoice. Serializable because it is handed to InvoiceDetailActivity.
         * openDate is epoch milliseconds as text; isopen is 0 applying, 2 rejected, 1 issued.
         */
        public static class ListEntity implements Serializable {
            /**
             * Amount as text; parse it before any sum.
             */
            private String money;
            private String inname;
            /**
             * Compared as text. Only "0", "1" and "2" have a stated meaning, so any other value,
             * or null, needs its own fallback.
             */
            private String isopen;
            private String openDate;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getInname() {
                return inname;
            }

            public void setInname(String inname) {
                this.inname = inname;
            }

            public String getIsopen() {
                return isopen;
            }

            public void setIsopen(String isopen) {
                this.isopen = isopen;
            }

            public String getOpenDate() {
                return openDate;
            }

            public void setOpenDate(String openDate) {
                this.openDate = openDate;
            }
        }
    }
}
