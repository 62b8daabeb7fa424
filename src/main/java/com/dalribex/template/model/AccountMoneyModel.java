/*
 * Pairs the path /customer/billDetail with a parser producing AccountDetailsBean. The neighbouring
 * /customer/billDetailContent path yields AccountDtails2Bean instead, so the two bill models are
 * not interchangeable.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.AccountDetailsBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class AccountMoneyModel extends AbstractStrPostModel {

    public AccountMoneyModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/customer/billDetail";
    }

    @Override
    public ResponseParser getParser() {
        return new AccountDetailsParser();
    }


    private class AccountDetailsParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            // The result string goes straight to getBean with no preprocessing.
            return getBean(result, AccountDetailsBean.class);
        }
    }
}
