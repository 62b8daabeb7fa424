/*
 * Model base that sends upload requests with the mode fixed at 1.
 */
package commonlibrary.model;

import commonlibrary.network.NetDataListener;
import commonlibrary.volley.RequestManager;

public abstract class AbstractUpLoaderPostModel extends AbstractModel {
    public AbstractUpLoaderPostModel(NetDataListener dataListener, Object params, int requestCode) {
        super(dataListener, params, requestCode);
    }

    @Override
    public int resolveMode(int mode) {
        return 1;
    }

    @Override
    public RequestManager.REQUEST getRequestType() {
        return RequestManager.REQUEST.UPLOADER;
    }
}
