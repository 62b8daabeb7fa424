// Stand-in for the Android support library's FragmentActivity (not served by any registry here), built on android.app.Activity.
package android.support.v4.app;

import android.app.Activity;

/**
 * The support managers wrap the activity's framework FragmentManager and LoaderManager.
 */
public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public LoaderManager getSupportLoaderManager() {
        return new LoaderManager(getLoaderManager());
    }
}
