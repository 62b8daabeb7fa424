/*
 * Sets up one POST request whose reply text becomes an OrderPayMentBean; listener, params and
 * request code come from the caller, and the overrides give the base class the endpoint and the
 * parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OrderPayMentBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class PayCompanyModel extends AbstractStrPostModel {

    public PayCompanyModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/consumption/doPayment4Ent";
    }

    @Override
    public ResponseParser createParser() {
        return new PayCompanyParser();
    }

    private class PayCompanyParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to OrderPayMentBean.
            return getBean(result, OrderPayMentBean.class);
        }
    }

}
