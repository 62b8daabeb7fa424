/*
 * Targets /coupon/exchange and reads the reply as a CouponStatusBean. The listener, params and
 * request code are forwarded untouched to AbstractStrPostModel.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.CouponStatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class ExchangeCouponModel extends AbstractStrPostModel {

    public ExchangeCouponModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/coupon/exchange";
    }

    @Override
    public ResponseParser getParser() {
        return new CouponStatusParser();
    }

    /**
     * Private parser created per getParser call; it keeps no state and simply calls getBean with
     * CouponStatusBean.
     */
    private class CouponStatusParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, CouponStatusBean.class);
        }
    }
}
