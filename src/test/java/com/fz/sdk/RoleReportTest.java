/*
 * Sends role reports into the game page's JavaScript bridge, then checks what FzRoleInfo and
 * RedPacketApi stored. A create-role report must also bring up the new-user red packet, whose
 * claim button opens HomeActivity.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dorratia.h5.MainActivity;
import com.fz.sdk.common.config.FzRoleInfo;
import com.quarivik.core.redpacket.HomeActivity;
import com.quarivik.core.redpacket.RedPacketApi;
import com.quarivik.h5.R;

import org.junit.Test;

public class RoleReportTest extends LoggedInGame {

    /**
     * Sends the same role payload under any message type, so the two reports differ only in type;
     * settle runs the posted work before the asserts read it.
     */
    private void post(String type) {
        WebView webView = game.findViewById(R.id.webView);
        ((MainActivity.JsToClient) shadowOf(webView).getJavascriptInterface("android")).postMessage("{\"type\":\"" + type
                + "\",\"data\":{\"roleId\":\"r7\",\"roleName\":\"云游\",\"roleLevel\":3,\"areaId\":\"s2\",\"areaName\":\"二区\","
                + "\"vipGrade\":\"1\",\"createTime\":\"1700000000\"}}");
        host.settle();
    }

    @Test
    public void pageReportsStoreTheRoleAndCreateOpensTheNewUserPacket() {
        post("reportLogin");
        assertEquals("login", FzRoleInfo.getData().getDataType());
        assertEquals("r7", FzRoleInfo.getData().getRoleId());
        assertEquals("r7", RedPacketApi.INSTANCE.getRoleId());
        assertEquals("云游", RedPacketApi.INSTANCE.getRoleName());
        assertEquals(3, RedPacketApi.INSTANCE.getRoleLevel());
        assertEquals("s2", RedPacketApi.INSTANCE.getAreaId());
        // A login report alone must not show the new-user packet; only the create report below
        // brings it up.
        assertNull(host.find("新用户专享红包"));

        post("reportCreateRole");
        assertEquals("create", FzRoleInfo.getData().getDataType());
        host.waitFor(() -> host.find("新用户专享红包") != null);
        assertTrue(host.texts().contains("1"));
        host.tap("领取");
        host.waitFor(() -> host.top() instanceof HomeActivity);
    }
}
