/*
 * Sets up one POST request whose reply text becomes an InvoiceListBean; listener, params and
 * request code come from the caller, and the base model receives the endpoint and parser through
 * the overrides.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.InvoiceListBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class InvoiceListModel extends AbstractStrPostModel {

    public InvoiceListModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getPath() {
        return "/customerInvoice/invoiceHisDetail";
    }

    @Override
    public ResponseParser createParser() {
        return new InvoiceListParser();
    }

    private class InvoiceListParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to InvoiceListBean.
            return getBean(result, InvoiceListBean.class);
        }
    }

}
