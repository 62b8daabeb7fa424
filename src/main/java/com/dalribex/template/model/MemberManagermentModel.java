/*
 * Sets up one POST request whose reply text is parsed into a MemberUserInfoBean; the constructor
 * forwards listener, params and request code, and the two overrides give the endpoint and the
 * parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.MemberUserInfoBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class MemberManagermentModel extends AbstractStrPostModel {
    private class MemberManagermentParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to MemberUserInfoBean.
            return getBean(result, MemberUserInfoBean.class);
        }
    }

    public MemberManagermentModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customer/findUser";
    }

    @Override
    public ResponseParser createParser() {
        return new MemberManagermentParser();
    }
}
