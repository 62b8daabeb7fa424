/*
 * Sets up a POST request whose reply is read into an OrderBean; caller-supplied listener, params
 * and request code go to the base model, which gets the endpoint and parser from getPath and
 * createParser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OrderBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class OrderModel extends AbstractStrPostModel {
    public OrderModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/order/getOrderList";
    }

    @Override
    public ResponseParser createParser() {
        return new OrderParser();
    }

    private class OrderParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object; receivers cast it to OrderBean.
            return getBean(result, OrderBean.class);
        }
    }

}
