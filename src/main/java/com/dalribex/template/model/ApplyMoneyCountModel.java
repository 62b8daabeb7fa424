package com.dalribex.template.model;

import com.dalribex.template.bean.ApplayMoneyCountBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

/**
 * Reads the remaining invoice amount. The protected no-arg constructor passes a null listener,
 * null params and request code 0.
 */
public class ApplyMoneyCountModel extends AbstractStrPostModel {

    @Override
    public String getUrlPath() {
        return "/customerInvoice/invoiceSurplus";
    }

    @Override
    public ResponseParser getParser() {
        return new ApplyMoneyCountParser();
    }

    protected ApplyMoneyCountModel() {
        super(null, null, 0);
    }


    private class ApplyMoneyCountParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, ApplayMoneyCountBean.class);
        }
    }
}
