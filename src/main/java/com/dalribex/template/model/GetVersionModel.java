/*
 * Sets up a POST request whose reply becomes a GetVersionBean; the constructor forwards listener,
 * params and request code, and getPath and createParser give the base class the endpoint and
 * parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.GetVersionBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class GetVersionModel extends AbstractStrPostModel {
    public GetVersionModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/version/channelClient";
    }

    @Override
    public ResponseParser createParser() {
        return new GetVersionParser();
    }

    private class GetVersionParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to GetVersionBean.
            return getBean(result, GetVersionBean.class);
        }
    }


}
