/*
 * Defines a POST request whose reply is parsed into a GetPayValueBean; the base model gets the
 * endpoint from getPath and the parser from createParser.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.GetPayValueBean;
import com.dalribex.template.constants.Constants;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.network.ResponseParser;

public class GetPayValueModel extends AbstractStrPostModel {
	private class GetPayValueParser extends ResponseParser {

		@Override
		public Object parserData(String result) {

			// The result is typed as Object, so receivers cast it to GetPayValueBean.
			return getBean(result, GetPayValueBean.class);
		}
	}

	@Override
	public String getPath() {
		// The path comes from a shared constant, so editing that constant changes this request as
		// well.
		return Constants.Api.PAY_VALUE_PATH;
	}

	@Override
	public ResponseParser createParser() {
		return new GetPayValueParser();
	}

	/**
	 * Passes a null listener, null params and request code 0.
	 */
	protected GetPayValueModel() {
		super(null, null, 0);
	}
}
