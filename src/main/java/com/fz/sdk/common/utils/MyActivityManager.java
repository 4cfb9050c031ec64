/*
 * Keeps a strong list of registered activities so they can all be finished at once, plus a weak
 * reference to whichever activity was last marked current. The shared instance comes from a holder
 * class, and callers add and remove activities themselves.
 */
package com.fz.sdk.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 项目中所有的Activity调用的管理。
 *
 */

public class MyActivityManager {

    /**
     * Allows duplicates; removeActivity drops only the first matching entry.
     */
    private List<Activity> activityList = new LinkedList<Activity>();

    private WeakReference<Activity> sCurrentActivityWeakRef;

    private static class MyActivityManagerHolder{
        private static final MyActivityManager instance = new MyActivityManager();
    }
    public static MyActivityManager getInstance(){
        return MyActivityManagerHolder.instance;
    }

    public void addActivity(Activity ac) {
        activityList.add(ac);
    }

    public void removeActivity(Activity ac) {
        activityList.remove(ac);
    }

    /**
     * 关闭所有Activity。
     */
    public void finishAllActivity() {
        if (activityList == null) {
            return;
        }
        // Each non-null entry is finished and the list is then emptied, so a later call finds
        // nothing to close.
        for (int i = 0, size = activityList.size(); i < size; i++) {
            if (null != activityList.get(i)) {
                activityList.get(i).finish();
            }
        }
        activityList.clear();
    }

    public Activity getCurrentActivity(){
        // Returns null if none was set or once the activity has been garbage collected.
        if (null != sCurrentActivityWeakRef && null != sCurrentActivityWeakRef.get()) {
            return sCurrentActivityWeakRef.get();
        }else{
            return null;
        }
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }
}
