/*
 * Wraps one POST request whose reply is read into a LoginedBean; caller-supplied listener, params
 * and request code go to the base model, which gets the endpoint and parser from the two
 * overrides.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.LoginedBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class LoginModel extends AbstractStrPostModel {
    public LoginModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customer/login";
    }

    @Override
    public ResponseParser createParser() {
        return new LoginParser();
    }

    private class LoginParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object; receivers cast it to LoginedBean.
            return getBean(result, LoginedBean.class);
        }
    }
}
