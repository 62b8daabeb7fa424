/*
 * Process-wide list of activities, guarded by locking on the list itself. The singleton's methods
 * and the static removeActivity share the same static list.
 */
package com.zalleria.library.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity，用于一次关闭全部
 */
public class ActivityUtils {

    private static final List<Activity> activities = new ArrayList<Activity>();
    private static ActivityUtils instance;

    private ActivityUtils() {
    }

    public static synchronized ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (activities) {
            // Duplicates are kept; remove drops one occurrence.
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /**
     * 关闭所有记录的Activity
     */
    public void finishAllActivities() {
        List<Activity> list;
        synchronized (activities) {
            // Copies and clears under the lock, then finishes outside it, so removeActivity calls
            // made while finishing neither block nor change the list being iterated.
            list = new ArrayList<Activity>(activities);
            activities.clear();
        }
        for (Activity activity : list) {
            // Skips activities that are already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public void exitApp(Context context) {
        finishAllActivities();
    }
}
