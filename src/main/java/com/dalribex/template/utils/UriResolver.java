package com.dalribex.template.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriResolver {
    public static Uri resolveImageUri(Intent data, Context context) {
        Uri uri = data.getData();
        String type = data.getType();
        // Only file URIs with an image MIME type are looked up; content URIs and untyped intents
        // pass through.
        if (uri.getScheme().equals("file") && type != null && type.contains("image/")) {
            String path = uri.getEncodedPath();
            if (path != null) {
                // Percent-escapes are decoded so the path can match the stored DATA column:
                // "/sdcard/a%20b.jpg" becomes "/sdcard/a b.jpg".
                path = Uri.decode(path);
                ContentResolver contentResolver = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID }, buff.toString(),
                        new String[] { path }, null);
                int index = 0;
                // With several matching rows, the last row's id wins.
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    index = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                }
                cursor.close();
                if (index == 0) {
                    return uri;
                } else {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }
}
