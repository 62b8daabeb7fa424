/*
 * Stores and reads bitmaps in a DiskLruCache kept under the app's cache directory. A caller opens
 * a cache with openDiskCache and then passes that instance to the save, read and remove methods.
 * Each of those methods hashes the caller's key with md5, so any string becomes a 32-character
 * lowercase hex entry name. Each entry holds one value, at index 0, containing the compressed
 * image bytes. The only static state is a lazily created single-thread executor that
 * saveBitmapAsync uses.
 */
package com.dalribex.template.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCacheUtils {

    /**
     * Created on the first saveBitmapAsync call and reused afterwards; with a single thread,
     * queued saves run one at a time in the order they were submitted.
     */
    private static ExecutorService executor = null;

    /**
     * 打开缓存，默认缓存大小为10M
     *
     * @param cacheDir 缓存文件夹
     * @return 打开失败返回null
     */
    public static DiskLruCache openDiskCache(Context context, String cacheDir) {
        // The default size is 10 * 1024 * 1024 = 10485760 bytes.
        return openDiskCache(context, cacheDir, 10 * 1024 * 1024);
    }

    /**
     * 打开缓存
     *
     * @param cacheDir 缓存的文件夹
     * @param size     缓存的大小 单位为字节
     * @return 打开失败返回null
     */
    public static DiskLruCache openDiskCache(Context context, String cacheDir,
                                             long size) {
        DiskLruCache mDiskLruCache = null;
        try {
            // A value count of 1 gives each entry a single stream, which is why reads and writes
            // use index 0. The app version code is passed as the cache version, so DiskLruCache
            // discards entries written under a different version code. An IOException makes the
            // method return null, so callers must check for null.
            mDiskLruCache = DiskLruCache.open(
                    getDiskCacheFile(cacheDir, context),
                    getAppVersionCode(context), 1, size);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mDiskLruCache;
    }

    /**
     * 以jpg图片格式保存缓存
     *
     * @param mDiskLruCache 缓存对象
     * @param bmp           图片
     * @param key           KEY 的显示
     */
    public static boolean saveBitmap(DiskLruCache mDiskLruCache, Bitmap bmp,
                                     String key) {
        // Quality 100 is passed to Bitmap.compress, and the JPEG format keeps no alpha channel.
        return saveBitmapWithFormat(mDiskLruCache, bmp, key,
                Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * 异步保存bitmap
     */
    public static void saveBitmapAsync(final DiskLruCache mDiskLruCache,
                                       final Bitmap bitmap, final String key) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        // The boolean result of the save is dropped, so the caller gets no failure signal. The
        // bitmap must still be usable when the queued task runs.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                saveBitmap(mDiskLruCache, bitmap, key);
            }
        });
    }

    /**
     * 保存一个图片文件到指定的缓存
     *
     * @param mDiskLruCache     磁盘缓存对象
     * @param bmp               要保存的图片
     * @param key               key
     * @param format            图片的保存格式
     * @param compressThreshold 压缩度(0-100)
     * @return 保存是否成功
     */
    public static boolean saveBitmapWithFormat(DiskLruCache mDiskLruCache,
                                               Bitmap bmp, String key, Bitmap.CompressFormat format,
                                               int compressThreshold) {
        boolean success = false;
        // A null cache, a null bitmap, or a null or empty key returns false without touching the
        // cache.
        if (mDiskLruCache == null || bmp == null || key == null
                || TextUtils.isEmpty(key)) {
            return success;
        }
        try {
            // DiskLruCache.edit returns null while another edit of the same entry is open; in that
            // case nothing is written and false is returned.
            DiskLruCache.Editor editor = mDiskLruCache.edit(md5(key));
            if (editor != null) {
                // The entry is committed only if compression succeeded; otherwise the edit is
                // aborted so no partial file is left behind. Either way the stream is closed first.
                OutputStream out = editor.newOutputStream(0);
                if (bmp.compress(format, compressThreshold, out)) {
                    out.close();
                    editor.commit();
                    success = true;
                } else {
                    out.close();
                    editor.abort();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 获取图片的InputStream
     *
     * @param mDiskLruCache 磁盘缓存对象
     * @param key           key
     * @return InputStream获取失败返回null
     */
    public static InputStream getInputStream(DiskLruCache mDiskLruCache,
                                             String key) {
        InputStream in = null;
        if (mDiskLruCache == null || key == null || TextUtils.isEmpty(key)) {
            return in;
        }
        // The key is hashed with the same md5 transform used when saving, so a lookup with the
        // original key finds the saved entry.
        key = md5(key);
        try {
            DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);
            // A null snapshot means there is no committed entry for this key. The returned stream
            // belongs to the caller, who must close it, as getBitmap does.
            if (snapShot != null) {
                in = snapShot.getInputStream(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // 获取缓存失败
        }
        return in;
    }

    /**
     * 获取Bitmap
     *
     * @param mDiskLruCache 磁盘缓存对象
     * @param key           KEY
     * @return Bitmap 获取失败返回null
     */
    public static Bitmap getBitmap(DiskLruCache mDiskLruCache, String key) {
        InputStream in = getInputStream(mDiskLruCache, key);
        if (in != null) {
            // Closing the snapshot's stream releases its file.
            try {
                // decodeStream returns null for bytes that are not a decodable image, so a null
                // result covers both a missing entry and an unreadable one.
                return BitmapFactory.decodeStream(in);
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获得缓存文件
     *
     * @param uniqueName 文件名
     */
    public static File getDiskCacheFile(String uniqueName, Context context) {
        String cachePath = null;
        // The external cache is used when external storage is mounted or built in (not removable).
        // Only removable, unmounted storage falls back to the internal cache directory. uniqueName
        // is appended as a subdirectory.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * 获得app的版本号
     */
    public static int getAppVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to 1 when the package lookup fails, and openDiskCache then uses that 1 as the
        // cache version.
        return pi == null ? 1 : pi.versionCode;
    }

    /**
     * 移除key对应的缓存
     */
    public static boolean removeBitmap(DiskLruCache mDiskLruCache, String key) {
        boolean success = false;
        if (mDiskLruCache == null || key == null || TextUtils.isEmpty(key)) {
            return success;
        }
        try {
            // DiskLruCache.remove returns false when no entry exists for the hashed key.
            success = mDiskLruCache.remove(md5(key));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 将给定的字符串进行MD5加密
     *
     * @param str 要加密的字符串
     * @return 返回加密后的字符串
     */
    public static String md5(String str) {
        // The string is encoded with the platform default charset, so the hash of a non-ASCII key
        // depends on that charset.
        try {
            // 创建字符串摘要对象(可理解内容进行消化的摘要对象)

            MessageDigest md = MessageDigest.getInstance("md5");

            // 准备消化给定的字节数组
            md.update(str.getBytes());

            // 摘要并返回一个新的字节数组
            byte[] bs = md.digest();

            // 处理字节数组(给定一个字节数组返回可以看的字符串)
            str = bytesToHex(bs);

        } catch (NoSuchAlgorithmException e) {
            // The fallback is the decimal hashCode, which can start with '-' and is not 32
            // characters long.
            e.printStackTrace();
            // 这里给一个保守返回值
            str = String.valueOf(str.hashCode());
        }
        return str;
    }

    /**
     * 处理字节数组
     *
     * @param bs 要处理的字节数组
     * @return 返回处理后的字符串
     */
    private static String bytesToHex(byte[] bs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bs.length; i++) {
            // 让字节和整数进行其他位运算的时候会先转成整数后运算
            int b = bs[i] & 0xff;
            // 把给定的整数转成16进制的字符串
            String str = Integer.toHexString(b);
            // Integer.toHexString drops leading zeros, so byte 0x0a gives "a", which is padded to
            // "0a". A byte of -1 becomes 255 after & 0xff and gives "ff". A 16-byte digest
            // therefore gives 32 characters.
            if (str.length() == 1) {
                sb.append('0');
            }
            sb.append(str);
        }
        return sb.toString();
    }

}
