/*
 * Defines a POST request whose reply is parsed into a StatusBean; the constructor forwards
 * listener, params and request code, while the two overrides supply the endpoint and the parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class SendCouponModel extends AbstractStrPostModel {
    public SendCouponModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/integral/couponSpend";
    }

    @Override
    public ResponseParser createParser() {
        return new SendCouponParser();
    }

    private class SendCouponParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to StatusBean.
            return getBean(result, StatusBean.class);
        }
    }

}
