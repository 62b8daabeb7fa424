package com.dalribex.template.model;

import com.dalribex.template.bean.CouponCountBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

/**
 * Fetches the coupon count. The protected constructor passes no listener or params, and request
 * code 0.
 */
public class CouponCountModel extends AbstractStrPostModel {


    @Override
    public String getUrlPath() {
        return "/coupon/count";
    }

    @Override
    public ResponseParser getParser() {
        return new CouponCountParser();
    }

    protected CouponCountModel() {
        super(null, null, 0);
    }


    private class CouponCountParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, CouponCountBean.class);
        }
    }
}
