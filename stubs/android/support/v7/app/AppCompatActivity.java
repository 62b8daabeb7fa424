// Stand-in for the Android support library's AppCompatActivity (not served by any registry here), built on the framework action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

/**
 * The app theme has no window action bar, so a Toolbar becomes the framework action bar through
 * setActionBar, and the support ActionBar wraps getActionBar().
 */
public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Null until a toolbar is set (or when the theme gives no action bar).
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
