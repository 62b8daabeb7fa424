/*
 * Posts to /customer/identityMessage and parses the reply into a UserInfoTokenBean. getUrl gives
 * the base class the path and createParser a new UserInfoTokenParser, which hands the raw response
 * text to getBean with that class; the constructor forwards its three arguments unchanged.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.UserInfoTokenBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

public class UserInfoTokenModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/customer/identityMessage";
    }

    /**
     * The requestCode comes back in loadNetData so the listener can route the result.
     */
    public UserInfoTokenModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public ResponseParser createParser() {
        return new UserInfoTokenParser();
    }

    private class UserInfoTokenParser extends ResponseParser {

        @Override
        public Object parserData(String result) {

            return getBean(result,UserInfoTokenBean.class);
        }
    }
}
