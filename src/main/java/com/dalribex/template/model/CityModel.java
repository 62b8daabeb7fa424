/*
 * Binds /city/getAllCity to a parser yielding CityBean. With only a protected constructor, it can
 * be built only from this package or through a subclass.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.CityBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

/**
 * Fetches all cities. The protected constructor passes no listener or params, and request code 0.
 */
public class CityModel extends AbstractStrPostModel {


    @Override
    public String getUrlPath() {
        return "/city/getAllCity";
    }

    @Override
    public ResponseParser getParser() {
        return new CityParser();
    }

    protected CityModel() {
        super(null, null, 0);
    }

    private class CityParser extends ResponseParser {
        @Override
        public Object parserData(String result) {
            // Parses the raw string straight into CityBean via getBean.
            return getBean(result, CityBean.class);
        }
    }
}
