/*
 * Targets /operation/lock and maps its reply onto a ControlOrderCarBean. The listener, params and
 * request code pass unchanged to AbstractStrPostModel.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.ControlOrderCarBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class ControlOrderCarModel extends AbstractStrPostModel {

    public ControlOrderCarModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/operation/lock";
    }

    @Override
    public ResponseParser getParser() {
        return new ControlOrderCarParser();
    }

    /**
     * Private parser created anew by each getParser call; it only forwards the result string to
     * getBean.
     */
    private class ControlOrderCarParser extends ResponseParser{
        @Override
        public Object parserData(String result) {
            return getBean(result, ControlOrderCarBean.class);
        }
    }
}
