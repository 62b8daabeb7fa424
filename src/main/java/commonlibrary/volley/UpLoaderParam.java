/*
 * RequestMap for uploads that keeps a loading listener for callers and lets them set the progress
 * listener getEntity uses.
 */
package commonlibrary.volley;

/**
 * 上传请求的参数，带上传进度监听
 */
public class UpLoaderParam extends RequestMap {

    private Response.LoadingListener loadingListener;

    public UpLoaderParam(Response.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public Response.LoadingListener getLoadingListener() {
        return loadingListener;
    }

    /**
     * Fills the inherited field that getEntity's writer reads on each slice.
     */
    public void setTransforListerner(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
