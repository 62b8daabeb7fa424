/*
 * Targets /integral/couponSpendList, under the integral prefix rather than /coupon, and parses the
 * reply as a CouponSpendListBean. The three constructor arguments are passed straight to
 * AbstractStrPostModel.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.CouponSpendListBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class CouponSpendListModel extends AbstractStrPostModel {


    public CouponSpendListModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/integral/couponSpendList";
    }

    @Override
    public ResponseParser getParser() {
        return new CouponSpendListParser();
    }

    /**
     * Stateless private parser, rebuilt by each getParser call, that hands the raw string to
     * getBean.
     */
    private class CouponSpendListParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, CouponSpendListBean.class);
        }
    }

}
