/*
 * Implements IAnalytics with every method body empty, so calls routed to this implementation
 * record nothing and have no effect; callers get the single instance from getInstance.
 */
package com.fz.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class DorratiaAnalyticsSDK implements IAnalytics {

    public static class DorratiaAnalyticsSDKHolder {
        /**
         * Created when the holder class is first initialized, that is, on the first getInstance
         * call.
         */
        private final static DorratiaAnalyticsSDK instance = new DorratiaAnalyticsSDK();
    }

    public static synchronized DorratiaAnalyticsSDK getInstance() {
        return DorratiaAnalyticsSDKHolder.instance;
    }

    @Override
    public void initAppliction(Application application) {

    }

    @Override
    public void setUserUniqueID(String id) {

    }

    @Override
    public void onCreateRole(Context context, String roleInfoId) {

    }

    @Override
    public void onLogin(Context context) {

    }

    @Override
    public void onRegister(Context context, String type) {

    }

    @Override
    public void onRoleLogin(Context context, String roleInfoId) {

    }

    @Override
    public void onPurchase(Context context, EventPurchaseOrder order) {

    }

    @Override
    public void onCreateRoleValid(Context context) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void init(Activity activity) {

    }

    @Override
    public void exit() {

    }

    @Override
    public String getPlatform() {
        // An empty name, so code that keys off the platform string gets no identifier from this
        // back end.
        return "";
    }

}
