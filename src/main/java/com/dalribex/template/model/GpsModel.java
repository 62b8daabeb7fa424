/*
 * Wraps one POST request whose reply is parsed into a GpsCityBean; the listener, params and
 * request code come from the caller, and the two overrides supply the endpoint and the parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.GpsCityBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class GpsModel extends AbstractStrPostModel {
    public GpsModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/city/gpsCity";
    }

    @Override
    public ResponseParser createParser() {
        return new GpsParser();
    }

    private class GpsParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to GpsCityBean.
            return getBean(result, GpsCityBean.class);
        }
    }

}
