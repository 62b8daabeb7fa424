/*
 * Defines one POST request whose reply is parsed into an OrderDetailBean; the constructor forwards
 * listener, params and request code, and the overrides give the base class the endpoint and
 * parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OrderDetailBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class OrderDetailModel extends AbstractStrPostModel {
    public OrderDetailModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/order/getOrderDetail";
    }

    @Override
    public ResponseParser createParser() {
        return new OrderDetailParser();
    }

    private class OrderDetailParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to OrderDetailBean.
            return getBean(result, OrderDetailBean.class);
        }
    }

}
