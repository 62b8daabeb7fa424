/*
 * Targets /customerInvoice/invoiceAdd and reads the reply as a generic StatusBean rather than a
 * dedicated bean. Constructor arguments go straight to AbstractStrPostModel.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.StatusBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class ApplyInvoiceModel extends AbstractStrPostModel {
    public ApplyInvoiceModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/customerInvoice/invoiceAdd";
    }

    @Override
    public ResponseParser getParser() {
        return new InvoiceStatusParser();
    }

    private class InvoiceStatusParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            // StatusBean is shared with CancleMemberModel, so a field change there affects both
            // replies.
            return getBean(result, StatusBean.class);
        }
    }
}
