/*
 * Checks BitmapCacheUtils against a DiskLruCache opened under the name "cars" in the application's
 * storage. A bitmap saved under a URL key must come back with its size and colour after the cache
 * is closed and opened again, and must be gone once removed. The second test saves and loads
 * twenty bitmaps and compares the process's open file descriptors before and after.
 */
package com.dalribex.template.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jakewharton.disklrucache.DiskLruCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The disk cache of pictures, keyed by their URLs. */
@RunWith(RobolectricTestRunner.class)
public class BitmapCacheUtilsTest {

    @Test
    public void storedBitmapLoadsBackUnderItsKeyUntilRemoved() throws Exception {
        String url = "http://127.0.0.1/files/car.png?size=2";
        Bitmap car = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        car.eraseColor(Color.RED);
        DiskLruCache cache = BitmapCacheUtils.openDiskCache(RuntimeEnvironment.getApplication(), "cars");
        assertTrue(BitmapCacheUtils.saveBitmap(cache, car, url));

        // A cache opened again on the same folder finds it.
        cache.close();
        // Reopening a cache under the same name after close proves that the entry was written to
        // disk and can be found by a new cache instance.
        cache = BitmapCacheUtils.openDiskCache(RuntimeEnvironment.getApplication(), "cars");
        Bitmap loaded = BitmapCacheUtils.getBitmap(cache, url);
        assertEquals(4, loaded.getWidth());
        assertEquals(3, loaded.getHeight());
        // Pixel (1,1) is compared with a tolerance of 8, so an encoding that shifts the red value
        // slightly still passes.
        assertEquals(255, Color.red(loaded.getPixel(1, 1)), 8);

        assertTrue(BitmapCacheUtils.removeBitmap(cache, url));
        assertNull(BitmapCacheUtils.getBitmap(cache, url));
    }

    @Test
    public void savingAndLoadingLeaveNoFileOpen() {
        Bitmap car = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        DiskLruCache cache = BitmapCacheUtils.openDiskCache(RuntimeEnvironment.getApplication(), "cars");
        int before = openFiles();
        for (int i = 0; i < 20; i++) {
            assertTrue(BitmapCacheUtils.saveBitmap(cache, car, "http://127.0.0.1/files/car.png?n=" + i));
            assertEquals(4, BitmapCacheUtils.getBitmap(cache, "http://127.0.0.1/files/car.png?n=" + i).getWidth());
        }
        // Twenty saves and twenty loads are forty operations. Fewer than 10 new descriptors means
        // the streams are closed on each call instead of building up with every operation.
        assertTrue(openFiles() - before < 10);
    }

    /** The files this process holds open. */
    private static int openFiles() {
        // Counts the entries of /proc/self/fd, one per open descriptor, so this works only where
        // /proc exists, as on Linux.
        return new File("/proc/self/fd").list().length;
    }
}
