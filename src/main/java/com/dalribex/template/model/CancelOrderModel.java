/*
 * Targets /order/orderCancel and turns the response string into a CancelOrderBean through a
 * private parser. The listener, params and request code are forwarded untouched.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.CancelOrderBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class CancelOrderModel extends AbstractStrPostModel {

    public CancelOrderModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/order/orderCancel";
    }

    @Override
    public ResponseParser getParser() {
        return new CancelOrderParser();
    }


    private class CancelOrderParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            // No checking happens here: whatever getBean returns for the string is what the parser
            // returns.
            return getBean(result, CancelOrderBean.class);
        }
    }
}
