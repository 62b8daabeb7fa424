/*
 * Wraps a POST request whose reply is parsed into a StatusBean; the base model receives the
 * endpoint from getPath and a parser from createParser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

public class OrderPaySuccessCallBackModel extends AbstractStrPostModel {
    private class OrderPaySuccessCallBackParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to StatusBean.
            return getBean(result, StatusBean.class);
        }
    }

    @Override
    public String getPath() {
        return "/city/gpsCity";
    }

    @Override
    public ResponseParser createParser() {
        // A new inner parser is made on each call and keeps a link to this model.
        return new OrderPaySuccessCallBackParser();
    }


    /**
     * Passes a null listener, null params and request code 0.
     */
    protected OrderPaySuccessCallBackModel() {
        super(null, null, 0);
    }
}
