/*
 * Defines a POST request whose reply text becomes a ReletWeekOrderBean; the constructor forwards
 * listener, params and request code, and getPath and createParser give the base class the endpoint
 * and parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.ReletWeekOrderBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class ReletWeekOrderModel extends AbstractStrPostModel {
    public ReletWeekOrderModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/interface/weekorder/reletWeekOrder";
    }

    @Override
    public ResponseParser createParser() {
        return new ReletWeekOrderParser();
    }

    private class ReletWeekOrderParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to ReletWeekOrderBean.
            return getBean(result, ReletWeekOrderBean.class);
        }
    }

}
