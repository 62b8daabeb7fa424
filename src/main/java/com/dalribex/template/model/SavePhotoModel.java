/*
 * Wraps one POST request whose reply text becomes a StatusBean; caller-supplied listener, params
 * and request code go to the base model, which gets the endpoint and parser from getPath and
 * createParser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class SavePhotoModel extends AbstractStrPostModel {

    public SavePhotoModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customer/saveHeadImg";
    }

    @Override
    public ResponseParser createParser() {
        return new SavePhotoParser();
    }

    private class SavePhotoParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to StatusBean.
            return getBean(result, StatusBean.class);
        }
    }

}
