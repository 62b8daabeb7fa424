/*
 * Sets up one POST request whose reply is parsed into a ReturnPaymentBean; listener, params and
 * request code come from the caller, and the two overrides supply the endpoint and the parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.ReturnPaymentBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class ReturnPaymentModel extends AbstractStrPostModel {
    public ReturnPaymentModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customer/requestCancelMember";
    }

    @Override
    public ResponseParser createParser() {
        return new ReturnPaymentParser();
    }

    private class ReturnPaymentParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to ReturnPaymentBean.
            return getBean(result, ReturnPaymentBean.class);
        }
    }

}
