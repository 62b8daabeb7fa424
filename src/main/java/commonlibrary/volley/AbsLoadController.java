/*
 * Base for controllers that act as a request's success and error listener and remember the request
 * they are bound to.
 */
package commonlibrary.volley;

/**
 * 绑定一个请求，接收它的结果和错误
 */
public abstract class AbsLoadController implements LoadController, Response.Listener, Response.ErrorListener {

    protected Request<?> mRequest;

    public void bindRequest(Request<?> request) {
        this.mRequest = request;
    }

    protected String getOriginUrl() {
        // Needs bindRequest first, since mRequest is null until then.
        return mRequest.getOriginUrl();
    }
}
