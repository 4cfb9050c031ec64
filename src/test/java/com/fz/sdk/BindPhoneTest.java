/*
 * Signed in by phone as PHONE, this test opens the bind-phone form through RedPacketApi's
 * bindPhone callback. It checks that a wrong code is refused with a toast and leaves the phone
 * unchanged, then binds a new number with the right code and finds it masked on HomeActivity's
 * settings page.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorratia.h5.Harness;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.utils.AccountHelper;
import com.quarivik.core.redpacket.HomeActivity;
import com.quarivik.core.redpacket.R;
import com.quarivik.core.redpacket.RedPacketApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BindPhoneTest extends LoggedInGame {

    @Test
    public void bindPhoneRefusesAWrongCodeThenBindsAndTheSettingsRowShowsIt() {
        String phone = "13912345678";
        RedPacketApi.INSTANCE.getBindPhone().invoke();
        host.waitFor(() -> host.top() instanceof FloatMangerActivity);
        FloatMangerActivity centre = (FloatMangerActivity) host.top();

        // true makes enterSmsCode type a corrupted code.
        enterSmsCode(phone, true);
        host.tap("确定");
        host.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PHONE, RedPacketApi.INSTANCE.getPhone());

        // Only the code is retyped; the phone field still holds the new number.
        Harness.type(host, "htsd_et_bind_phone_code", server.lastSmsCode(phone));
        host.tap("确定");
        host.waitFor(centre::isDestroyed);
        assertEquals(phone, RedPacketApi.INSTANCE.getPhone());
        // The new number must be stored both in RedPacketApi and on the last saved account.
        assertEquals(phone, AccountHelper.getLastAccount(game).getPhone());

        host.start(new Intent(game, HomeActivity.class));
        host.top().findViewById(R.id.navigation_mine).performClick();
        host.waitFor(() -> host.find("个人设置") != null);
        host.tap("个人设置");
        host.waitFor(() -> host.find("修改密码") != null);
        // 13912345678 is masked to its first three and last four digits: 139****5678.
        assertTrue(host.texts().contains("139****5678"));
    }
}
