/*
 * Defines a POST request whose reply is read into an InvoiceNewListBean; the constructor forwards
 * listener, params and request code, while getPath and createParser give the base class the
 * endpoint and parser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.InvoiceNewListBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class InvoiceFirstListModel extends AbstractStrPostModel {

    public InvoiceFirstListModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customerInvoice/invoiceQuery";
    }

    @Override
    public ResponseParser createParser() {
        return new InvoiceFirstListParser();
    }

    private class InvoiceFirstListParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The bean type here is InvoiceNewListBean, so the Object result must be cast to it.
            return getBean(result, InvoiceNewListBean.class);
        }
    }

}
