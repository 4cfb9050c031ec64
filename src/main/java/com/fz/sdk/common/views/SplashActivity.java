/*
 * Runs the app's launch screen. It sets up a fullscreen window with no title, starts
 * Global.initData on a background thread, and then shows the privacy dialog through Global. If the
 * user agrees, it asks for READ_PHONE_STATE and moves on to showSplash whether or not the
 * permission is granted; if the user refuses, the process exits. showSplash reads the SHOW_SPLASH
 * meta-data flag and either plays a fade in and out or goes straight to startGameActivity, which
 * opens the game screen and finishes this one. Permission results are passed on to
 * PermissionsUtils in onRequestPermissionsResult.
 */
package com.fz.sdk.common.views;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.utils.IPrivacyCallback;
import com.fz.sdk.common.utils.MdidSHelper;
import com.fz.sdk.common.utils.PermissionsUtils;
import com.htsd.sdk.utils.SDKTools;

public class SplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //布局延伸到状态栏和导航栏区域，并使用沉浸模式
        View decorView = getWindow().getDecorView();
        // The LAYOUT flags let content extend under the status and navigation bar areas.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);

        // Display-cutout mode exists only from API 28, so older versions skip this block.
        // SHORT_EDGES lets the window extend into a cutout on the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attr);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.fusion_splash);

        // initData runs off the main thread at the same time as the privacy dialog. Nothing here
        // waits for it to finish.
        new Thread(() -> Global.initData(SplashActivity.this)).start();

        Global.showPrivacyDialogAndRequestPermission(this, new IPrivacyCallback() {
            @Override
            public void onAgree() {
                // A granted result and a denied result both lead to showSplash, so the permission
                // is asked for but not required to continue.
                PermissionsUtils.getInstance().requestPermissions(SplashActivity.this, Manifest.permission.READ_PHONE_STATE, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissions() {
                        showSplash();
                    }

                    @Override
                    public void forbidPermissions() {
                        showSplash();
                    }
                });
            }

            @Override
            public void onRefuse() {
                // Refusing ends the whole process with status 0, not just this activity.
                System.exit(0);
            }
        });
    }

    private void showSplash() {
        MdidSHelper.getInstance().getOaid(this);
        try {
            // parseBoolean returns true only for the text "true", ignoring case, so a missing or
            // other value gives false and skips the splash. Only an exception thrown while reading
            // shows the splash as a fallback.
            boolean isShowSplash = Boolean.parseBoolean(SDKTools.getMetaData(this, "SHOW_SPLASH"));

            if (isShowSplash) {
                //展示启动界面
                appendAnimation();
            } else
                //不展示启动界面，直接进入游戏
                startGameActivity();

        } catch (Exception e) {
            //读取配置异常时，展示启动界面
            appendAnimation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionsUtils so it can deal with the request made in onAgree.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void appendAnimation() {
        LinearLayout splashLayout = findViewById(R.id.ark_splash_layout);
        // Fades in for 1000 ms, then waits a further 1000 ms and fades out for 1000 ms. Played one
        // after the other, this takes about 3000 ms before onAnimationEnd.
        ObjectAnimator alphaShow = ObjectAnimator.ofFloat(splashLayout, View.ALPHA, 0F, 1F);
        alphaShow.setDuration(1000L);
        ObjectAnimator alphaHide = ObjectAnimator.ofFloat(splashLayout, View.ALPHA, 1F, 0F);
        alphaHide.setDuration(1000L);
        alphaHide.setStartDelay(1000L);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(alphaShow, alphaHide);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs if the set is cancelled, because an Animator calls onAnimationEnd
                // after onAnimationCancel.
                startGameActivity();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    private void startGameActivity() {
        Intent mainIntent = new Intent();
        // This is an implicit intent with the action <package name>.GAME, for example
        // com.example.app.GAME. If no activity declares that action, startActivity throws
        // ActivityNotFoundException.
        mainIntent.setAction(getPackageName() + ".GAME");
        startActivity(mainIntent);
        // finish takes the splash off the back stack, so pressing Back in the game does not return
        // here.
        finish();
    }
}
