/*
 * Checks that FzGameSdk.switchAccount called on a logged-in game brings LoginActivity to the top.
 */
package com.fz.sdk;

import com.fz.sdk.login.LoginActivity;
import com.quarivik.api.FzGameSdk;

import org.junit.Test;

public class SdkSwitchAccountTest extends LoggedInGame {

    @Test
    public void switchAccountOpensTheLoginScreen() {
        FzGameSdk.switchAccount(game);
        host.waitFor(() -> host.top() instanceof LoginActivity);
    }
}
