/*
 * Wraps a POST request whose reply text becomes an OrderCarBean; the base model receives the
 * endpoint through getPath and a parser through createParser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.OrderCarBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

public class OrderCarModel extends AbstractStrPostModel {
    private class OrderCarParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to OrderCarBean.
            return getBean(result, OrderCarBean.class);
        }
    }

    @Override
    public String getPath() {
        return "/interface/orderCar";
    }

    @Override
    public ResponseParser createParser() {
        // Each call returns a new inner parser that holds a reference to this model.
        return new OrderCarParser();
    }


    /**
     * Protected: passes a null listener, null params and request code 0.
     */
    protected OrderCarModel() {
        super(null, null, 0);
    }
}
