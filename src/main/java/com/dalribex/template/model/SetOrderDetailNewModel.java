/*
 * Wraps one POST request whose reply is parsed into an OrderDetailNewBean; caller-supplied
 * listener, params and request code go to the base model, which gets the endpoint and parser from
 * the overrides.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OrderDetailNewBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class SetOrderDetailNewModel extends AbstractStrPostModel {

    public SetOrderDetailNewModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        // This is the same path OrderDetailModel uses; the two models differ only in the bean the
        // reply is read into.
        return "/order/getOrderDetail";
    }

    @Override
    public ResponseParser createParser() {
        return new SetOrderDetailNewParser();
    }

    private class SetOrderDetailNewParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to OrderDetailNewBean.
            return getBean(result, OrderDetailNewBean.class);
        }
    }

}
