package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

/**
 * Posts a password change; the reply is read only as a StatusBean status.
 */
public class UpdatePassWorldModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/customer/modifyPassword";
    }

    /**
     * The receiver gets the parsed bean back, and viewId tells it which request the reply belongs
     * to.
     */
    public UpdatePassWorldModel(NetDataListener receiver, Object tag, int viewId) {
        super(receiver, tag, viewId);
    }

    @Override
    public ResponseParser createParser() {
        return new UpdatePassWordParser();
    }

    private class UpdatePassWordParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result,StatusBean.class);
        }
    }
}
