/*
 * Posts to /order/anountRemoveCoupon and parses the reply into a UseCouponAccountBean. The
 * overrides give the base class this path and a new inner parser per call; that parser passes the
 * raw response text to getBean with the bean class, and the constructor forwards listener, params
 * and requestCode unchanged.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.UseCouponAccountBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractStrPostModel;

// 获取余额
public class SetUseCouponAccountModel extends AbstractStrPostModel{
    @Override
    public String getUrl() {
        return "/order/anountRemoveCoupon";
    }

    public SetUseCouponAccountModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public ResponseParser createParser() {
        return new UseCouponAccountParser();
    }

    private class UseCouponAccountParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            return getBean(result,UseCouponAccountBean.class);
        }
    }
}
