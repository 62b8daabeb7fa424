/*
 * Describes a POST request whose reply is parsed into an IsCompanyBean; the constructor forwards
 * listener, params and request code, and getPath and createParser supply the endpoint and parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.IsCompanyBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class IsCompanyModel extends AbstractStrPostModel {

    public IsCompanyModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customer/isCompanyCustomer";
    }

    @Override
    public ResponseParser createParser() {
        return new IsCompanyParser();
    }

    private class IsCompanyParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to IsCompanyBean.
            return getBean(result, IsCompanyBean.class);
        }
    }

}
