/*
 * Posts to /customer/updateIdentityMessage and parses the reply into a StatusBean, the same bean
 * UpdatePassWorldModel uses. The inner parser passes the raw response text to getBean with that
 * class, and the constructor forwards listener, params and requestCode to the base class without
 * change.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

public class UserTokenInfoComitModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/customer/updateIdentityMessage";
    }

    /**
     * Same listener, params and requestCode contract as UserInfoTokenModel, which reads the same
     * data.
     */
    public UserTokenInfoComitModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public ResponseParser createParser() {
        return new UserTokenInfoComitParser();
    }

    private class UserTokenInfoComitParser extends ResponseParser {

        @Override
        public Object parserData(String result) {

            return getBean(result,StatusBean.class);
        }
    }
}
