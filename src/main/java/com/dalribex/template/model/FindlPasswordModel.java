package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

/**
 * POST model whose response is parsed into a StatusBean.
 */
public class FindlPasswordModel extends AbstractStrPostModel {
    private class FindlPasswordParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            return getBean(result, StatusBean.class);
        }
    }

    @Override
    public String getPath() {
        return "interface/ucenter/findPassword";
    }

    @Override
    public ResponseParser createParser() {
        return new FindlPasswordParser();
    }

    /**
     * Protected, so only subclasses or this package can create it; it passes no listener, no params
     * and request code 0.
     */
    protected FindlPasswordModel() {
        super(null, null, 0);
    }
}
