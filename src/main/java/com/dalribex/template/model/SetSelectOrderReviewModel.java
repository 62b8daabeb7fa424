/*
 * Posts to /order/selectOrderReview and turns the string reply into a SelectOrderReviewBean. The
 * overrides hand the base class this path and a new inner parser, whose parserData passes the raw
 * response text to getBean with the bean class; the constructor forwards its three arguments
 * unchanged.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.SelectOrderReviewBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

// 确认订单
public class SetSelectOrderReviewModel extends AbstractStrPostModel{
    @Override
    public String getUrl() {
        return "/order/selectOrderReview";
    }

    public SetSelectOrderReviewModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public ResponseParser createParser() {

        return new SelectOrderReviewParser();
    }

    private class SelectOrderReviewParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            return getBean(result,SelectOrderReviewBean.class);
        }
    }
}
