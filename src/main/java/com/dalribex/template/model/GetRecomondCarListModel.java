/*
 * Describes one POST request whose reply text is read into an OpenParkBean; caller-supplied
 * listener, params and request code go to the base model, which receives the endpoint and parser
 * through the two overrides.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OpenParkBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class GetRecomondCarListModel extends AbstractStrPostModel {

    public GetRecomondCarListModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/carRental/findParksByLnglat";
    }

    @Override
    public ResponseParser createParser() {
        return new GetRecomondCarListParser();
    }

    private class GetRecomondCarListParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The bean type here is OpenParkBean, so receivers cast the Object result to
            // OpenParkBean.
            return getBean(result, OpenParkBean.class);
        }
    }

}
