package com.fz.sdk.login.process;

import android.app.AlertDialog;

import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.view.PhoneLoginView;

/**
 * 登录界面之间的跳转
 */
public class Router {

    private Router() {
    }

    private static class Holder {
        private static final Router instance = new Router();
    }

    public static Router getInstance() {
        return Holder.instance;
    }

    /**
     * Drops every view on the stack and shows a fresh phone login.
     */
    public void goPhoneLogin(LoginActivity activity) {
        activity.clearStackPop(new PhoneLoginView(activity));
    }

    /**
     * Shows the account and password the server generated; the player must confirm before the
     * login goes on.
     */
    public void goOnekeyLogin(LoginActivity activity, LoginRep loginRep) {
        new AlertDialog.Builder(activity)
                .setTitle("注册成功，请牢记您的账号密码")
                .setMessage("账号：" + loginRep.getAccountCode() + "\n密码：" + loginRep.getAccountPassword())
                .setCancelable(false)
                .setPositiveButton("进入游戏", (dialog, which) -> Login.getInstance().oneClickRegisterFinished(activity, loginRep))
                .show();
    }
}
