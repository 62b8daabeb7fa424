/*
 * Targets /order/submitNewOrder and reads its reply as a CreateNewOrderTwoBean. Unlike
 * CreateNewOrderOneModel, it has a public constructor taking a listener, params and a request
 * code.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.CreateNewOrderTwoBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class CreateNewOrderTwoModel extends AbstractStrPostModel {

    public CreateNewOrderTwoModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/order/submitNewOrder";
    }

    @Override
    public ResponseParser getParser() {
        return new CreateOrderTwoParser();
    }


    /**
     * Private, stateless parser; getParser returns a new one per call, and it forwards the string
     * to getBean.
     */
    private class CreateOrderTwoParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, CreateNewOrderTwoBean.class);
        }
    }
}
