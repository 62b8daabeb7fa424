// Stand-in for the Android support library's PagerAdapter (not served by any registry here), used by the ViewPager stand-in beside it.
package android.support.v4.view;

import android.view.ViewGroup;

/**
 * Supplies the pages of a ViewPager: instantiateItem adds the page for a position to the pager
 * and returns its key, destroyItem takes it away again.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
