/*
 * Overrides the two AbstractStrPostModel hooks: the path /customer/billDetailContent and a parser
 * mapping the response string to AccountDtails2Bean. Constructor arguments pass through unchanged.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.AccountDtails2Bean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class AccountDetailsModel extends AbstractStrPostModel{

    public AccountDetailsModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/customer/billDetailContent";
    }

    @Override
    public ResponseParser getParser() {
        // A new parser instance is returned on each call. It keeps no state, so one request's
        // parser is never reused for another.
        return new BillDetailParser();
    }

    private class BillDetailParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            // Delegates wholly to getBean, passing the raw result and the bean class.
            return getBean(result, AccountDtails2Bean.class);
        }
    }


}
