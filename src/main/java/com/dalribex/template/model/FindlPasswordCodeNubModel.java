/*
 * Describes one POST request: the constructor hands listener, params and request code to the base
 * model, getPath names the endpoint, and createParser supplies the parser that reads the reply
 * text into a StatusBean.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class FindlPasswordCodeNubModel extends AbstractStrPostModel {
    private class FindlPasswordCodeNubParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is returned typed as Object, so whoever receives it must cast it to
            // StatusBean.
            return getBean(result, StatusBean.class);
        }
    }


    public FindlPasswordCodeNubModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customer/findVerifyPassword";
    }

    @Override
    public ResponseParser createParser() {
        // Builds a new parser on each call; as an inner class, each parser keeps a reference to
        // this model.
        return new FindlPasswordCodeNubParser();
    }
}
