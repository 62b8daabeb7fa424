package commonlibrary.request;

/**
 * Contract a request exposes to the network layer: URL, cache flag, request code, method and body.
 */
public interface RequestConfig<Param> {

    public abstract String getUrl();

    public abstract boolean isCacheEnabled();

    public abstract int getRequestCode();

    public abstract int getMethod();

    public Param getBody();
}
