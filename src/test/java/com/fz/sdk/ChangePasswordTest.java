/*
 * Signs in with a password account instead of the inherited phone login. It then changes that
 * password through the SMS check and the password form, and must be able to sign in again with the
 * new one.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;

import com.dorratia.h5.Harness;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.LoginActivity;
import com.quarivik.core.redpacket.RedPacketApi;

import org.junit.Test;

public class ChangePasswordTest extends LoggedInGame {

    /**
     * The login counts as done once the game activity is on top and its WebView has loaded a page
     * under the server's base URL.
     */
    private void accountLogin(String password) {
        Harness.type(host, "htsd_et_login_main_account", "player05");
        Harness.type(host, "htsd_et_login_main_password", password);
        Harness.agree(host);
        host.tap("登录");
        host.waitFor(() -> host.top() == game && gameUrl() != null && gameUrl().startsWith(server.baseUrl()));
    }

    @Override
    void signIn() {
        server.addAccount("player05", "oldpass5", 30);
        host.tap("账号登录");
        accountLogin("oldpass5");
    }

    @Test
    public void changePasswordChecksThePhoneSetsThePasswordAndItLogsIn() {
        RedPacketApi.INSTANCE.getChangePassword().invoke();
        host.waitFor(() -> host.top() instanceof FloatMangerActivity);
        // false: the correct code for PHONE is entered.
        enterSmsCode(PHONE, false);
        host.tap("确定");
        host.waitFor(() -> Harness.view(host, "htsd_et_set_password_password") != null);
        Harness.type(host, "htsd_et_set_password_password", "newpass66");
        Harness.type(host, "htsd_et_set_password_confirm", "newpass66");
        host.tap("确定");

        host.waitFor(() -> host.top() instanceof LoginActivity && Harness.view(host, "htsd_et_login_main_account") != null);
        // After the change the login view is back and the game sits on about:blank, so the old
        // session no longer shows the game.
        assertEquals("about:blank", gameUrl());
        // The game was blanked, so loading its address again means the new password logged in.
        accountLogin("newpass66");
    }
}
