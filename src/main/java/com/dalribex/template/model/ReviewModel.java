/*
 * Describes a POST request whose reply is read into a StatusBean; the constructor forwards
 * listener, params and request code, and the overrides give the base model the endpoint and
 * parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class ReviewModel extends AbstractStrPostModel {

    public ReviewModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/order/orderReview";
    }

    @Override
    public ResponseParser createParser() {
        return new ReviewParser();
    }

    private class ReviewParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to StatusBean.
            return getBean(result, StatusBean.class);
        }
    }

}
