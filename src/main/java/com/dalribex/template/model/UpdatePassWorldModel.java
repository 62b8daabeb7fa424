/*
 * Posts to /customer/modifyPassword and maps the reply onto a StatusBean through the inner parser,
 * which hands the raw response text to getBean with that class. The overrides supply the path and
 * a new parser to the base class, and the constructor only forwards its three arguments.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

public class UpdatePassWorldModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/customer/modifyPassword";
    }

    /**
     * The listener gets the parsed bean back, and requestCode tells it which request the reply
     * belongs to.
     */
    public UpdatePassWorldModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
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
