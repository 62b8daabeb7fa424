/*
 * Describes a POST request whose reply is read into an OrderPayMentBean; listener, params and
 * request code come from the caller, and getPath and createParser supply the endpoint and parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OrderPayMentBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class MemberPayModel extends AbstractStrPostModel {

    public MemberPayModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/consumption/payBalance";
    }

    @Override
    public ResponseParser createParser() {
        return new MemberPayParser();
    }

    private class MemberPayParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to OrderPayMentBean.
            return getBean(result, OrderPayMentBean.class);
        }
    }

}
