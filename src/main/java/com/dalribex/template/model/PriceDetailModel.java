/*
 * Describes a POST request whose reply is parsed into a PriceDetailBean; the constructor forwards
 * listener, params and request code, while getPath and createParser supply the endpoint and
 * parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.PriceDetailBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class PriceDetailModel extends AbstractStrPostModel {

    public PriceDetailModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/order/getPriceDetail";
    }

    @Override
    public ResponseParser createParser() {
        return new PriceDetailParser();
    }

    private class PriceDetailParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to PriceDetailBean.
            return getBean(result, PriceDetailBean.class);
        }
    }

}
