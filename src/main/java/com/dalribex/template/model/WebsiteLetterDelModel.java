/*
 * Posts to /message/deleteAll and parses the reply into a DelWebsiteBean, the same bean
 * WebsiteReadListModel uses. Its only constructor is protected and passes a null listener, null
 * params and request code 0 to the base class.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.DelWebsiteBean;

import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

public class WebsiteLetterDelModel extends AbstractStrPostModel {
    @Override
    public String getUrl() {
        return "/message/deleteAll";
    }

    protected WebsiteLetterDelModel() {
        super(null, null, 0);
    }

    @Override
    public ResponseParser createParser() {
        return new WebsiteLetterDelParser();
    }

    private class WebsiteLetterDelParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            return getBean(result,DelWebsiteBean.class);
        }
    }
}
