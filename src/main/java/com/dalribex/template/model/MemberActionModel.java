/*
 * Defines a POST request whose reply becomes a MemberActionBean; the base model gets the endpoint
 * from getPath and a parser from createParser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.MemberActionBean;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

public class MemberActionModel extends AbstractStrPostModel {
    private class MemberActionParser extends ResponseParser {

        @Override
        public Object parserData(String result) {
            // The result is typed as Object, so receivers cast it to MemberActionBean.
            return getBean(result, MemberActionBean.class);
        }
    }

    @Override
    public String getPath() {
        return "/vehicleUnLockInterface/memberUserAction";
    }

    @Override
    public ResponseParser createParser() {
        // A new inner parser is built on each call and keeps a reference to this model.
        return new MemberActionParser();
    }


    /**
     * Protected: passes a null listener, null params and request code 0.
     */
    protected MemberActionModel() {
        super(null, null, 0);
    }
}
