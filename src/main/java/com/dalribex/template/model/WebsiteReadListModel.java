/*
 * Posts to /message/readAll and parses the reply into a DelWebsiteBean, the same bean
 * WebsiteLetterDelModel reads from /message/deleteAll. The inner parser passes the raw response
 * text to getBean with that class, and the constructor forwards listener, params and requestCode
 * to the base class.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.DelWebsiteBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

public class WebsiteReadListModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/message/readAll";
    }

    /**
     * The listener gets the bean back, told apart from other calls by requestCode.
     */
    public WebsiteReadListModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public ResponseParser createParser() {
        return new WebsiteReadListParser();
    }

    private class WebsiteReadListParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            return getBean(result,DelWebsiteBean.class);
        }
    }
}
