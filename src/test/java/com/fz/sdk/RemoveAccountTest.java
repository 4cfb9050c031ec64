/*
 * Checks account removal from a logged-in game. The logout callback opens FloatMangerActivity, and
 * confirming removal must return to LoginActivity with the game page blanked, the account and all
 * saved accounts gone and the open id emptied.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.utils.AccountHelper;
import com.htsd.sdk.utils.SPHelper;
import com.quarivik.core.redpacket.RedPacketApi;

import org.junit.Test;

public class RemoveAccountTest extends LoggedInGame {

    @Test
    public void removeAccountShowsTheTipThenRemovesTheAccount() {
        // The open id is read before logout so the removed account can still be looked up by it
        // afterwards.
        String openId = (String) SPHelper.getInstance(game).getSp("dorratia_open_id", "");
        RedPacketApi.INSTANCE.getLogout().invoke();
        host.waitFor(() -> host.top() instanceof FloatMangerActivity);
        host.tap("申请注销账号");
        host.tap("确认注销");
        host.waitFor(() -> host.top() instanceof LoginActivity);
        assertEquals("about:blank", gameUrl());
        assertNull(AccountHelper.getAccountByOpenID(game, openId));
        assertEquals(0, AccountHelper.getAllAccount(game).size());
        assertEquals("", RedPacketApi.INSTANCE.getOpenId());
    }
}
