/*
 * Catches uncaught exceptions for the whole process, writes the crash to logcat and to
 * LogRecorder, then closes all activities and ends the process. getInstance returns the single
 * instance, created eagerly. The handler only takes effect once init has stored the context and
 * the previous default handler and installed this one.
 */
package com.dalribex.template;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.zalleria.library.util.ActivityUtils;
import com.zalleria.library.util.LogRecorder;
import com.zalleria.library.util.LogUtils;

/**
 * UncaughtException处理类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context                  context;
    private static CrashHandler instance = new CrashHandler();                    // CrashHandler实例

    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        this.context = context;
        // The previous handler is read before this one is installed; swapping the two lines would
        // store this handler as its own fallback.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A crash goes to the earlier handler only if logging reports failure and such a handler
        // exists; otherwise the app shuts itself down.
        try {
            if (!logException(ex) && defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            } else {
                ActivityUtils.getInstance().finishAllActivities();
                // The process is killed first, and System.exit(1) follows as a second way to end
                // it.
                Process.killProcess(Process.myPid());        // 退出程序
                System.exit(1);
            }
        } catch (Exception e) {
            // Failures during shutdown are only printed, so this handler never rethrows.
            e.printStackTrace();
        }
    }

    /**
     * 记录异常信息
     */
    private boolean logException(Throwable throwable) {
        // A null throwable writes nothing, and the method still returns true.
        if (null != throwable) {
            String message = "以下异常信息导致程序崩溃:\n";
            LogUtils.log(message);
            Log.w(LogUtils.TAG, throwable);
            LogRecorder.write(message);
            LogRecorder.write(Log.getStackTraceString(throwable));
        }
        return true;
    }
}
