package com.dalribex.template.model;

import com.dalribex.template.bean.CreateNewOrderOneBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

/**
 * Unlike the other models, this path has no leading slash. The protected constructor passes null
 * listener and params, and request code 0.
 */
public class CreateNewOrderOneModel extends AbstractStrPostModel {


    @Override
    public String getUrlPath() {
        return "interface/orderNew/createNewOrder";
    }

    @Override
    public ResponseParser getParser() {
        return new CreateOrderOneParser();
    }

    protected CreateNewOrderOneModel() {
        super(null, null, 0);
    }

    private class CreateOrderOneParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, CreateNewOrderOneBean.class);
        }
    }
}
