/*
 * Binds /advertisement/advertisementList to a parser that reads the response as an AdveriseBean.
 * The constructor forwards its three arguments to AbstractStrPostModel untouched.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.AdveriseBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class AdveriseModel extends AbstractStrPostModel {

    public AdveriseModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/advertisement/advertisementList";
    }

    @Override
    public ResponseParser getParser() {
        return new AdvertiseParser();
    }


    /**
     * Private, so only this model creates it, and getParser makes a new one on each call.
     */
    private class AdvertiseParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, AdveriseBean.class);
        }
    }
}
