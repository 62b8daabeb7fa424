/*
 * Uploads to /upload through AbstractUpLoaderPostModel, unlike the string-post base the other
 * request models here extend, and parses the reply into an UploaderImageBean. The inner parser
 * passes the raw response text to getBean with that class, and the constructor forwards its
 * arguments.
 */
package com.dalribex.template.model;

import com.dalribex.template.bean.UploaderImageBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.model.AbstractUpLoaderPostModel;

public class UploadImageModel extends AbstractUpLoaderPostModel {
    @Override
    public String getUrl() {
        return "/upload";
    }

    /**
     * The params are passed to the base class as the upload body.
     */
    public UploadImageModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public ResponseParser createParser() {
        return new UploadImageParser();
    }

    private class UploadImageParser extends ResponseParser {

        @Override
        public Object parserData(String result) {

            return getBean(result,UploaderImageBean.class);
        }
    }
}
