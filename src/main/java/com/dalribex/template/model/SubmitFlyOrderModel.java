package com.dalribex.template.model;

import com.dalribex.template.bean.SubmitFlyBean;

import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

/**
 * Posts a fly order submission; the response is parsed into SubmitFlyBean.
 */
public class SubmitFlyOrderModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/interface/flyOrder/submitFlyOrder";
    }

    /**
     * This constructor is protected and passes no listener, params or request code, so only
     * subclasses or same-package code can build it.
     */
    protected SubmitFlyOrderModel() {
        super(null, null, 0);
    }

    @Override
    public ResponseParser createParser() {
        return new SubmitFlyParser();
    }

    private class SubmitFlyParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result,SubmitFlyBean.class);
        }
    }
}
