// Stand-in for the Android support library's LoaderManager (not served by any registry here), wrapping android.app.LoaderManager.
package android.support.v4.app;

/**
 * The tree only passes this object on (OrderDetailActivity1.getSupportLoaderManager); no loader
 * is started through it.
 */
public class LoaderManager {

    final android.app.LoaderManager loaderManager;

    LoaderManager(android.app.LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
    }
}
