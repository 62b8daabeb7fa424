/*
 * Targets /customer/cancelRequestMember and reads the reply as a StatusBean, the same generic bean
 * ApplyInvoiceModel uses. Constructor arguments go straight to AbstractStrPostModel.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class CancleMemberModel extends AbstractStrPostModel {


    public CancleMemberModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/customer/cancelRequestMember";
    }

    @Override
    public ResponseParser getParser() {
        // A new parser is created on every call. It carries no state, so nothing carries over
        // between requests.
        return new MemberCancelStatusParser();
    }

    private class MemberCancelStatusParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            return getBean(result, StatusBean.class);
        }
    }
}
