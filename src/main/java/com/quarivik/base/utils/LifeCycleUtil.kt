/*
 * Tracks the most recently resumed activity through application-wide lifecycle callbacks, and logs
 * every lifecycle event at verbose level. bindLifeCycleCallback must be called on the Application
 * before getShowingActivity can return anything; until then it returns null.
 */
package com.quarivik.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

/**
 * 获取正视的Activity
 * 记得在APP的onCreate 调用  LifeCycleUtil.bindLifeCycleCallback(this)
 */
object LifeCycleUtil {
    /**
     * Held weakly so the activity can still be garbage collected. The reference is replaced only
     * on resume and is never cleared on pause or destroy.
     */
    private var mActivity = WeakReference<Activity>(null)

    /**
     * Each call registers another set of callbacks, so binding twice logs every event twice.
     */
    fun bindLifeCycleCallback(app : Application){
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Logger.v("${activity.javaClass.simpleName} onCreated")
            }

            override fun onActivityResumed(activity: Activity) {
                Logger.v("${activity.javaClass.simpleName} onResumed")
                mActivity = WeakReference<Activity>(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                Logger.v("${activity.javaClass.simpleName} onPaused")
            }

            override fun onActivityDestroyed(activity: Activity) {
                Logger.v("${activity.javaClass.simpleName} onDestroyed")
            }

            override fun onActivityStarted(activity: Activity) {
                Logger.v("${activity.javaClass.simpleName} onStarted")
            }

            override fun onActivityStopped(activity: Activity) {
                Logger.v("${activity.javaClass.simpleName} onStopped")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Logger.v("${activity.javaClass.simpleName} onSaveInstanceState")
            }

        })
    }

    /**
     * Returns null before any resume, or once the last resumed activity has been collected. A
     * paused or destroyed activity can still be returned until then.
     */
    fun getShowingActivity():Activity?{
        return mActivity.get()
    }
}
