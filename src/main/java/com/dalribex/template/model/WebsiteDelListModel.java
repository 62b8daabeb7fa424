/*
 * Posts to /message/detail and turns the string reply into a WebsiteLetterDetailBean. The
 * overrides hand the base class this path and a new inner parser, which calls getBean with the raw
 * response text and the bean class; the constructor forwards its three arguments unchanged.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.WebsiteLetterDetailBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

public class WebsiteDelListModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/message/detail";
    }

    /**
     * The listener gets the parsed detail bean, matched to the caller by requestCode.
     */
    public WebsiteDelListModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public ResponseParser createParser() {
        return new WebsiteDelListParser();
    }

    private class WebsiteDelListParser extends ResponseParser {

        @Override
        public Object parserData(String result) {

            return getBean(result,WebsiteLetterDetailBean.class);
        }
    }
}
