/*
 * Describes one POST request whose reply text becomes an OrderPayMentBean; the constructor
 * forwards listener, params and request code, while the two overrides supply the endpoint and the
 * parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OrderPayMentBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class OrderPayMentModel extends AbstractStrPostModel {

    public OrderPayMentModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/consumption/doPayment";
    }

    @Override
    public ResponseParser createParser() {
        return new OrderPayMentParser();
    }

    private class OrderPayMentParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to OrderPayMentBean.
            return getBean(result, OrderPayMentBean.class);
        }
    }

}
