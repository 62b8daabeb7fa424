/*
 * Posts to /message/list and parses the reply into a WebsiteLetterBean. getUrl gives the base
 * class the path and createParser a new inner parser, which passes the raw response text to
 * getBean with that class; the constructor forwards its arguments unchanged.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.WebsiteLetterBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

public class WebsiteLetterModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/message/list";
    }

    /**
     * The requestCode passed here is what the listener checks in loadNetData.
     */
    public WebsiteLetterModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public ResponseParser createParser() {
        return new WebsiteLetterParser();
    }

    private class WebsiteLetterParser extends ResponseParser {

        @Override
        public Object parserData(String result) {

            return getBean(result,WebsiteLetterBean.class);
        }
    }
}
