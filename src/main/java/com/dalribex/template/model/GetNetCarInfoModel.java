package com.dalribex.template.model;

import com.dalribex.template.bean.GetNetCarInfoBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

/**
 * POST model for branch details; replies become a GetNetCarInfoBean.
 */
public class GetNetCarInfoModel extends AbstractStrPostModel {
    private class GetNetCarInfoParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            return getBean(result, GetNetCarInfoBean.class);
        }
    }

    @Override
    public String getPath() {
        return "/carRental/findBranch";
    }

    @Override
    public ResponseParser createParser() {
        return new GetNetCarInfoParser();
    }

    /**
     * Protected: reachable only from subclasses or this package, and it passes a null listener, a
     * null params and request code 0.
     */
    protected GetNetCarInfoModel() {
        super(null, null, 0);
    }
}
