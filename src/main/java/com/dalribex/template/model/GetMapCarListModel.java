/*
 * Sets up one POST request whose reply text becomes a GetMapCarListBean; listener, params and
 * request code come from the caller, while getPath and createParser give the base class the
 * endpoint and parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.GetMapCarListBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class GetMapCarListModel extends AbstractStrPostModel {

    public GetMapCarListModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }


    @Override
    public String getPath() {
        return "/vehicle/canRentCars2";
    }

    @Override
    public ResponseParser createParser() {
        return new GetMapCarListParser();
    }

    private class GetMapCarListParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object; receivers cast it to GetMapCarListBean.
            return getBean(result, GetMapCarListBean.class);
        }
    }
}
