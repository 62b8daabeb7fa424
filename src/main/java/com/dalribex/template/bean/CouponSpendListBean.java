/*
 * Models the points-exchange reply: a code, then DataBean with the points the user holds and a
 * list of ListBean rows, each an exchangeable coupon with its id, face value and point cost.
 * Points and costs are both text, so they must be parsed before they are compared. As strings,
 * "90" sorts above "300", but as numbers it is smaller.
 */
package com.dalribex.template.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /integral/couponSpendList: the points held and the coupons they buy.
 */
public class CouponSpendListBean implements Serializable {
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
        /**
         * Points currently held, kept as text.
         */
        private String pointValue;
        private List<ListBean> list;

        public String getPointValue() {
            return pointValue;
        }

        public void setPointValue(String pointValue) {
            this.pointValue = pointValue;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String presentmoney;
            /**
             * Points this coupon costs; compare it with pointValue only after parsing both to
             * numbers.
             */
            private String needintegrate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPresentmoney() {
                return presentmoney;
            }

            public void setPresentmoney(String presentmoney) {
                this.presentmoney = presentmoney;
            }

            public String getNeedintegrate() {
                return needintegrate;
            }

            public void setNeedintegrate(String needintegrate) {
                this.needintegrate = needintegrate;
            }
        }
    }
}
