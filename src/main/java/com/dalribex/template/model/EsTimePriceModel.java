/*
 * Binds /interface/order/estimatePrice, which keeps the interface prefix, to a parser for
 * EsTimePriceBean. Because the only constructor is protected, callers must be in this package or
 * subclass it.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.EsTimePriceBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

/**
 * Requests an estimated price. The protected constructor passes null listener and params, and
 * request code 0.
 */
public class EsTimePriceModel extends AbstractStrPostModel {

    @Override
    public String getUrlPath() {
        return "/interface/order/estimatePrice";
    }

    @Override
    public ResponseParser getParser() {
        return new EsTimePriceParser();
    }

    protected EsTimePriceModel() {
        super(null, null, 0);
    }

    private class EsTimePriceParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            // Hands the response string to getBean unchanged.
            return getBean(result, EsTimePriceBean.class);
        }
    }
}
