package com.fz.sdk.login.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fz.sdk.common.utils.MyActivityManager;
import com.fz.sdk.login.dialog.RealNameTipDialog;
import com.htsd.sdk.views.BaseActivity;

/**
 * 未成年人防沉迷计时：可玩时间（秒）用完后弹出不可关闭的提示，确认即退出游戏。
 */
public class CountdownRealUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A new login restarts the countdown. indulgeCd <= 0 means no play time is left, so the tip
     * shows at once.
     */
    public static void starTime(BaseActivity activity, int indulgeCd, String indulgeMsg) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            // The login activity has usually finished by now, so the tip goes on the front one.
            Activity host = MyActivityManager.getInstance().getCurrentActivity();
            if (host == null || host.isFinishing()) {
                host = activity;
            }
            new RealNameTipDialog().setArguments(host).setContent(indulgeMsg)
                    .show(host.getFragmentManager(), RealNameTipDialog.TAG);
        }, Math.max(indulgeCd, 0) * 1000L);
    }
}
