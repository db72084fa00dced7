/*
 * Keeps every pushed Activity in order, so all of them can be finished at once, as on logout.
 */
package com.jalsalin.lenovo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，退出登录时全部关闭
 */
public class StackManager {

    private static final StackManager instance = new StackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static StackManager getStackManager() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public void popAllActivitys() {
        // Loops over a copy, so a popActivity call made while finishing cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list even for activities that never popped themselves.
        activities.clear();
    }
}
