/*
 * Targets /consumption/activeAccount and reads the reply as an OrderPayMentBean, the same bean
 * EventalSetMoneyModel uses for /consumption/payBalance. Arguments pass through to
 * AbstractStrPostModel.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OrderPayMentBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class BondPayModel extends AbstractStrPostModel {

    public BondPayModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/consumption/activeAccount";
    }

    @Override
    public ResponseParser getParser() {
        return new OrderPaymentParser();
    }


    /**
     * Stateless; getParser returns a fresh one per call, and it simply forwards the result to
     * getBean.
     */
    private class OrderPaymentParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, OrderPayMentBean.class);
        }
    }
}
