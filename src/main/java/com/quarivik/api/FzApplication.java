package com.quarivik.api;

import com.fz.sdk.FzApp;
import com.quarivik.base.utils.LifeCycleUtil;
import com.quarivik.base.utils.SPUtil;

/**
 * Application the game extends. FzApp keeps the static application and the SDK's activity
 * tracking; the base library's lifecycle tracking and storage are bound here.
 */
public class FzApplication extends FzApp {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtil.INSTANCE.init(this, "quarivik_base");
        LifeCycleUtil.INSTANCE.bindLifeCycleCallback(this);
    }
}
