/*
 * Static bridge between the SDK and the RedPacketApi singleton. init passes in the game id and the
 * test flag, and registers callbacks through which RedPacketApi opens web pages, switches
 * accounts, and opens FloatMangerActivity for a password change, a phone binding or a logout. The
 * other methods push login details, role reports and phone updates into the same singleton, and
 * clearInfo resets it. The launch callbacks keep the Activity that was passed to init and use it
 * for every later start.
 */
package com.fz.sdk.connect;

import android.app.Activity;
import android.content.Intent;

import com.quarivik.core.redpacket.HomeActivity;
import com.quarivik.core.redpacket.RedPacketApi;
import com.fz.sdk.FzApp;
import com.fz.sdk.FzSdkManager;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.floatview.FloatingViewManager;
import com.fz.sdk.login.utils.AccountHelper;
import com.htsd.sdk.utils.SPHelper;
import com.htsd.sdk.utils.StringUtils;

public class Connector {
    public static void goFloat(Activity context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, HomeActivity.class);
        context.startActivity(intent);
    }

    public static void init(Activity context, int gameId) {
        // The game id and the test flag are set before any callback is registered.
        RedPacketApi.INSTANCE.setGamePackageId(gameId);

        RedPacketApi.INSTANCE.setTest(Global.isTest);

        //打开网页
        RedPacketApi.INSTANCE.setOpenWeb((type, webActivity) -> {
            PrivacyWebActivity.start(webActivity, type);
            return null;
        });

        //切换账号
        RedPacketApi.INSTANCE.setChangeAccount(() -> {
            // Marks the logout that follows as an account switch.
            Global.isSwitchAccount = true;
            String openId = (String) SPHelper.getInstance(FzApp.getApplication()).getSp(SPField.DORRATIA_OPEN_ID, "");
            LoginRep repData = AccountHelper.getAccountByOpenID(FzApp.getApplication(), openId);
            // Only a stored account with a real account code clears switchAccountPhoneLogin; the
            // code must be non-null, non-empty and not the text "null". In every other case the
            // flag keeps its current value.
            if (repData != null && repData.getAccountCode() != null
                    && !repData.getAccountCode().isEmpty() && !repData.getAccountCode().equals("null")) {
                Global.switchAccountPhoneLogin = false;
            }
            // The cache is cleared and the floating view removed before the game's logout callback
            // runs.
            AccountHelper.clearCache(FzApp.getApplication());
            FloatingViewManager.getFloatingViewManager().remove();
            FzSdkManager.callback.logout();
            return null;
        });

        //修改密码
        RedPacketApi.INSTANCE.setChangePassword(() -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("target", "changePassword");
            // The three launch callbacks differ only in the target extra they pass to
            // FloatMangerActivity: changePassword, bindphone or logout.
            intent.setClass(context, FloatMangerActivity.class);
            context.startActivity(intent);
            return null;
        });

        //绑定手机号
        RedPacketApi.INSTANCE.setBindPhone(() -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("target", "bindphone");
            intent.setClass(context, FloatMangerActivity.class);
            context.startActivity(intent);
            return null;
        });

        //注销
        RedPacketApi.INSTANCE.setLogout(() -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("target", "logout");
            intent.setClass(context, FloatMangerActivity.class);
            context.startActivity(intent);
            return null;
        });
    }

    public static void report(Activity context, String method, String roleId, String roleName, int level, String serverName) {
        RedPacketApi.INSTANCE.updateUserInfo(method, roleId, roleName, level, serverName);
        // Any of three method names counts as role creation and opens the new-user dialog. method
        // must not be null, or equals throws.
        if (method.equals("create_role") || method.equals("create") || method.equals("reportCreateRole")) {
            RedPacketApi.INSTANCE.openNewUserDialog(context);
        }
    }

    public static void loginSuccess(String openId, int certified, String phone, String accountName, String loginToken) {
        RedPacketApi.INSTANCE.setOpenId(openId);
        RedPacketApi.INSTANCE.setLoginToken(loginToken);
        RedPacketApi.INSTANCE.setRealNameState(certified);
        // The literal text "null" becomes an empty phone, and a null phone throws here. The
        // account name falls back to StringUtils.omitString(phone) when accountName is null or
        // empty.
        RedPacketApi.INSTANCE.setPhone((phone.equals("null")) ? "" : phone);
        RedPacketApi.INSTANCE.setAccountName((accountName == null || accountName.isEmpty()) ? StringUtils.omitString(phone) : accountName);
    }

    public static void setPhone(String phone) {
        RedPacketApi.INSTANCE.setPhone(phone);
    }

    public static void clearInfo() {
        RedPacketApi.INSTANCE.clearInfo();
    }
}
