/*
 * Defines a POST request whose reply is read into a GetCanCarListBean; the caller supplies
 * listener, params and request code, and the base class receives the endpoint through getPath and
 * the parser through createParser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.GetCanCarListBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class GetCanCarListModel extends AbstractStrPostModel {

    public GetCanCarListModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/vehicle/canRentCarList2";
    }

    @Override
    public ResponseParser createParser() {
        return new GetCanCarListParser();
    }

    private class GetCanCarListParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so the receiver casts it back to GetCanCarListBean.
            return getBean(result, GetCanCarListBean.class);
        }
    }

}
