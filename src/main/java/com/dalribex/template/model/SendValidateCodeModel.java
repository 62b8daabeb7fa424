/*
 * Sets up one POST request whose reply is read into a StatusBean; listener, params and request
 * code come from the caller, and getPath and createParser give the base class the endpoint and
 * parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class SendValidateCodeModel extends AbstractStrPostModel {

    public SendValidateCodeModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customer/sendValidateCode";
    }

    @Override
    public ResponseParser createParser() {
        return new SendValidateCodeParser();
    }

    private class SendValidateCodeParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to StatusBean.
            return getBean(result, StatusBean.class);
        }
    }

}
