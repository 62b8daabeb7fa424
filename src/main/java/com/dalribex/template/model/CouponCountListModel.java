/*
 * Targets /coupon/listV230 and reads the reply as a CouponListBean. The V230 suffix is part of the
 * literal path string.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.CouponListBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;

public class CouponCountListModel extends AbstractStrPostModel {
    public CouponCountListModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrlPath() {
        return "/coupon/listV230";
    }

    @Override
    public ResponseParser getParser() {
        return new CouponListParser();
    }


    private class CouponListParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            // The result goes to getBean unchanged; the parser adds no logic of its own.
            return getBean(result, CouponListBean.class);
        }
    }
}
