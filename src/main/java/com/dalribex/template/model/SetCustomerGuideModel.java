/*
 * Describes a POST request whose reply text becomes a CustomerGuideBean; the constructor forwards
 * listener, params and request code, and the overrides supply the endpoint and the parser to the
 * base model.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.CustomerGuideBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class SetCustomerGuideModel extends AbstractStrPostModel {

    public SetCustomerGuideModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/sysGuide/customerGuideList";
    }

    @Override
    public ResponseParser createParser() {
        return new SetCustomerGuideParser();
    }

    private class SetCustomerGuideParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to CustomerGuideBean.
            return getBean(result, CustomerGuideBean.class);
        }
    }
}
