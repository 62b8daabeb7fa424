/*
 * Contract for a request model: supply a RequestConfig and a request type, plus the inherited
 * RequestListener callbacks.
 */
package commonlibrary.model;

import commonlibrary.network.DataParser;
import commonlibrary.request.RequestConfig;
import commonlibrary.volley.RequestManager;

public interface RequestModel<Api extends RequestConfig, Parser extends DataParser<Object>> extends RequestManager.RequestListener {
    Api getApi();

    RequestManager.REQUEST getRequestType();

}
