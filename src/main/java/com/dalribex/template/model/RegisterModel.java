/*
 * Wraps one POST request whose reply is read into a LoginedBean; caller-supplied listener, params
 * and request code go to the base model, which receives the endpoint and parser through the
 * overrides.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.LoginedBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class RegisterModel extends AbstractStrPostModel {
    public RegisterModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customer/doRegister";
    }

    @Override
    public ResponseParser createParser() {
        return new RegisterParser();
    }

    private class RegisterParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to LoginedBean.
            return getBean(result, LoginedBean.class);
        }
    }
}
