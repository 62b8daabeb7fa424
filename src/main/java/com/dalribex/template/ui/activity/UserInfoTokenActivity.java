/*
 * Holds static photo helpers and two fields that the helpers' callers fill. decodePhoto and
 * decodePhotoForUpload read a file into a Bitmap, the second one downsampled. saveImageFile and
 * saveUploadFile write a Bitmap as JPEG under fixed names in the photo directory. onImageFileReady
 * and onUploadFileReady store the resulting files in imageFile and uploadFile.
 */
package com.dalribex.template.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.dalribex.template.base.BaseActivity;

import commonlibrary.util.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 实名认证上传证件照。这里只有UserInfoToken*辅助类调用的成员：
 * 选好的照片文件读成Bitmap、压缩后写回照片目录，再把文件交给onImageFileReady/onUploadFileReady。
 */
public class UserInfoTokenActivity extends BaseActivity {

    /** 上传图片长边的最大像素 */
    private static final int UPLOAD_MAX_SIDE = 1280;

    /** 压缩后待显示的图片 */
    File imageFile;
    /** 压缩后待上传的图片 */
    File uploadFile;

    public void onViewClicked(View view) {
        // 本类没有界面，点击不做处理
    }

    void onImageFileReady(File source, File image) {
        imageFile = image;
    }

    void onUploadFileReady(File source, File image) {
        uploadFile = image;
    }

    // 读取照片文件
    static Bitmap decodePhoto(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }

    // 压缩后写入照片目录
    static File saveImageFile(Bitmap bitmap) throws IOException {
        // The file name is fixed, so each save overwrites the previous display image.
        return saveJpeg(bitmap, "token_image.jpg");
    }

    // 按上传尺寸缩小读取照片文件
    static Bitmap decodePhotoForUpload(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // The sample size doubles until the longer side divided by it is at most 1280. For
        // example, a 4000x3000 photo gives 4000 and 2000 (both too large), then 1000, so
        // inSampleSize is 4 and the bitmap comes out around 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > UPLOAD_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    // 压缩后写入待上传的文件
    static File saveUploadFile(Bitmap bitmap) throws IOException {
        // This fixed name is separate from the display image, and each upload save replaces the
        // last one.
        return saveJpeg(bitmap, "token_upload.jpg");
    }

    private static File saveJpeg(Bitmap bitmap, String fileName) throws IOException {
        File file = new File(StoragePaths.getPhotoPath(fileName));
        FileOutputStream out = new FileOutputStream(file);
        try {
            // JPEG is written at quality 80. The finally block closes the stream even when
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file;
    }
}
