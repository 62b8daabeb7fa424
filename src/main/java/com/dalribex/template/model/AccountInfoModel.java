/*
 * Pairs the path /sysSetting/rechargeInfo with a parser that hands the response string to getBean
 * as a RechargeBean. The listener, params and request code go unchanged to AbstractStrPostModel.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.RechargeBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class AccountInfoModel extends AbstractStrPostModel {

    public AccountInfoModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/sysSetting/rechargeInfo";
    }

    @Override
    public ResponseParser getParser() {
        // Each call builds a new, stateless RechargeParser.
        return new RechargeParser();
    }


    private class RechargeParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, RechargeBean.class);
        }
    }
}
