// Stand-in for the Android multidex library's MultiDexApplication (not served by any registry here), built on android.app.Application.
package android.support.multidex;

import android.app.Application;

/**
 * On the JVM host every class is on one class path, so there are no secondary dex files to load.
 */
public class MultiDexApplication extends Application {
}
