package com.dalribex.template.model;

import com.dalribex.template.bean.WebsiteLetterDetailBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

/**
 * Despite its name, this requests a single message detail and parses it into
 * WebsiteLetterDetailBean.
 */
public class WebsiteDelListModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/message/detail";
    }

    /**
     * The receiver gets the parsed detail bean, matched to the caller by viewId.
     */
    public WebsiteDelListModel(NetDataListener receiver, Object tag, int viewId) {
        super(receiver, tag, viewId);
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
