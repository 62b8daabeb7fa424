/*
 * Appends each message plus a newline to the log file in the application's files directory.
 */
package com.zalleria.library.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import commonlibrary.application.BaseApplication;

/**
 * 把日志追加到应用files目录下的wsm.log（LogActivity读取、清空和上传同一文件）
 */
public class LogRecorder {

    public static final String FILE_NAME = "wsm.log";

    /**
     * Synchronized so that lines written from different threads in this process do not interleave.
     */
    public static synchronized void write(String text) {
        File file = new File(BaseApplication.getApp().getFilesDir(), FILE_NAME);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
            writer.write("\n");
        } catch (IOException e) {
            // Write failures are logged as warnings and never reach the caller.
            Log.w(LogUtils.TAG, e);
        }
    }
}
