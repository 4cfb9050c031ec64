/*
 * Sets up the process-wide Application: it publishes itself through a static getter, starts Bugly
 * crash reporting and the DorratiaAnalyticsSDK application hook, then registers activity lifecycle
 * callbacks. Those callbacks keep MyActivityManager's current activity and its activity list in
 * step with creation, resume and destruction, and they keep a count of started activities.
 * getApplication returns null until onCreate has run.
 */
package com.fz.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.common.utils.MyActivityManager;
import com.htsd.sdk.utils.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class FzApp extends Application {

    /**
     * Set in onCreate; stays null before that, or if the manifest names a different Application
     * class.
     */
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    /**
     * Number of activities between onActivityStarted and onActivityStopped, for example 1 after A
     * starts, B starts and A stops.
     */
    private int mActivityCount;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and the initialisation below, so the static getter
        // already returns this instance while those calls run.
        application = this;
        super.onCreate();
        // The Bugly app id comes from a string resource, and the third argument turns on Bugly's
        // debug mode.
        CrashReport.initCrashReport(this, getString(R.string.bugly_app_id), true);

        DorratiaAnalyticsSDK.getInstance().initAppliction(this);

        initLifeCycle();
    }

    /**
     * 1、activity 管理
     * 2、记录已启动的 activity 数量
     */
    private void initLifeCycle() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Both created and resumed set the current activity, so it follows the most
                // recently created or resumed one.
                MyActivityManager.getInstance().setCurrentActivity(activity);
                LogUtils.d("onActivityCreated：" + activity.getClass().getName());
                MyActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                mActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                LogUtils.d("onActivityDestroyed：" + activity.getClass().getName());
                // Pairs with addActivity in onActivityCreated, so each activity is registered for
                // its lifetime.
                MyActivityManager.getInstance().removeActivity(activity);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
