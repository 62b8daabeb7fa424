package commonlibrary.request;

/**
 * Contract a request exposes to the network layer: URL, cache settings, priority and body.
 */
public interface RequestConfig<Param> {

    public abstract String getUrl();

    public abstract boolean isCacheEnabled();

    public abstract int getCacheTime();

    public abstract int getPriority();

    public Param getBody();
}
