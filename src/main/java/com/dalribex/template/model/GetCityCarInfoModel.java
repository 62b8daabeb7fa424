/*
 * Wraps one POST request: caller-supplied listener, params and request code go to the base model,
 * getPath names the endpoint, and the private parser turns the reply string into a
 * GetCityCarInfoParBean.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.GetCityCarInfoParBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class GetCityCarInfoModel extends AbstractStrPostModel {
    public GetCityCarInfoModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    private class GetCityCarInfoParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so the receiver casts it to GetCityCarInfoParBean.
            return getBean(result, GetCityCarInfoParBean.class);
        }
    }

    @Override
    public String getPath() {
        return "/carRental/findParkinglot2";
    }

    @Override
    public ResponseParser createParser() {
        // A new inner parser is created on each call and holds a link to this model.
        return new GetCityCarInfoParser();
    }
}
