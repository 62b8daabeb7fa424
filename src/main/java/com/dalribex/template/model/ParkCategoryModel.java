/*
 * Defines a POST request whose reply is read into a ParkCategoryBean; the base model gets the
 * endpoint from getPath and a parser from createParser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.ParkCategoryBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

public class ParkCategoryModel extends AbstractStrPostModel {
    private class ParkCategoryParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to ParkCategoryBean.
            return getBean(result, ParkCategoryBean.class);
        }
    }

    @Override
    public String getPath() {
        return "interface/parkCategory";
    }

    @Override
    public ResponseParser createParser() {
        // Each call builds a new inner parser that refers back to this model.
        return new ParkCategoryParser();
    }

    /**
     * Protected: passes a null listener, null params and request code 0.
     */
    protected ParkCategoryModel() {
        super(null, null, 0);
    }
}
