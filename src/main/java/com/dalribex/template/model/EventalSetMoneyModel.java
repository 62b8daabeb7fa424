/*
 * Targets /consumption/payBalance and parses the reply as an OrderPayMentBean, the same bean
 * BondPayModel reads from /consumption/activeAccount. Arguments pass through to
 * AbstractStrPostModel.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OrderPayMentBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class EventalSetMoneyModel extends AbstractStrPostModel {


    public EventalSetMoneyModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/consumption/payBalance";
    }

    @Override
    public ResponseParser getParser() {
        return new EventalSetMoneyParser();
    }

    /**
     * Named for this model but identical in effect to BondPayModel's parser: both map the result
     * onto OrderPayMentBean.
     */
    private class EventalSetMoneyParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, OrderPayMentBean.class);
        }
    }


}
