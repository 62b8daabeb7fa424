/*
 * Posts to interface/weekorder/submitWeekOrder and parses the reply into a SubmitWeekOrderBean
 * through the inner parser. Its only constructor is protected and gives the base class a null
 * listener, null params and request code 0.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.SubmitWeekOrderBean;

import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

public class SubmitWeekOrderModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "interface/weekorder/submitWeekOrder";
    }

    protected SubmitWeekOrderModel() {
        super(null, null, 0);
    }

    @Override
    public ResponseParser createParser() {
        return new SubmitWeekOrderParser();
    }

    private class SubmitWeekOrderParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result,SubmitWeekOrderBean.class);
        }
    }
}
