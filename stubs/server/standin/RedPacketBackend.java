// Stand-in for the red-packet API (com.quarivik.core.redpacket.http.Request, /sdk/red/apply/*):
// game packets per openId and roleId whose claims change their state and the balance, the
// new-user packet, balances and the WeChat payee bind state, withdrawals and the overlord
// dividend. Amounts are yuan except the overlord ones, which the client sends and reads in cents.
package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.obj;
import static standin.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Claim, withdrawal and dividend state is kept only in the maps of this object, so it is lost when
 * the server stops.
 */
final class RedPacketBackend {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String WX_MP_NAME = "趣玩游戏福利";
    private static final String NOTICE = "<p>1. 活动期间完成红包条件即可领取。</p><p>2. 红包余额可提现到已绑定的微信。</p>";
    private static final double BONUS_POOL = 88888;
    private static final int[][] TIERS = {{30, 1, 1, 1}, {100, 2, 2, 0}, {500, 3, 2, 3}}; // cents, order, typeRequire, timesRequire

    private final Map<String, JsonObject> roles = new HashMap<>();
    private final Map<String, JsonObject> wechat = new HashMap<>();
    private final Random random = new Random();
    private double claimedTotal;

    JsonObject wechat(String openId) {
        return wechat.computeIfAbsent(openId, k -> obj("bound", false,
                "code", String.format("%06d", random.nextInt(1_000_000))));
    }

    /** State of one role: activities (one per packet type) and the overlord dividend. */
    private JsonObject role(Call c) {
        return roles.computeIfAbsent(c.str("openId") + "|" + c.str("roleId"), k -> {
            JsonArray acts = new JsonArray();
            acts.add(activity(1, item(2, 1, 1001, 7, 0, 0, 0, 1, "新人红包"),
                    item(1, 1, 1002, 7, 0, 10, 0, 2, null),
                    item(3, 1, 1003, 7, 0, 20, 0, 0, "游戏周边礼盒"),
                    item(1, 2, 1004, 7, 0, 50, 0, 5, null)));
            acts.add(activity(2, item(1, 1, 2001, 7, 6, 0, 0, 1, null),
                    item(1, 2, 2002, 7, 98, 0, 0, 10, null),
                    item(1, 3, 2003, 3, 30, 0, 0, 3, null)));
            acts.add(activity(8, item(1, 1, 8001, 7, 0, 0, 10, 8, null)));
            JsonArray records = new JsonArray();
            records.add(record(1, 15.0));
            return obj("acts", acts, "endTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000,
                    "overlordCents", 1500, "overlordRecords", records, "withdrawals", new JsonArray());
        });
    }

    private static JsonObject activity(int type, JsonObject... items) {
        JsonArray list = new JsonArray();
        for (JsonObject i : items) list.add(i);
        return obj("type", type, "aid", 100 + type, "list", list, "balance", 0.0, "recordList", new JsonArray());
    }

    /** rt 1 ordinary, 2 new-user, 3 physical reward; rs 1 claimable, 2 pending, 3 expired, 4 claimed. */
    private static JsonObject item(int rt, int rs, int sn, int rd, int cl, int rl, int cu, int am, String amm) {
        return obj("rt", rt, "rs", rs, "tt", "", "btg", 0, "rd", rd, "cl", cl, "rl", rl, "lv", 0,
                "cu", cu, "sn", sn, "am", am, "amm", amm == null ? am + "元" : amm);
    }

    private static JsonObject record(int eventType, double amount) {
        return obj("eventType", eventType, "eventTime", LocalDateTime.now().format(TIME), "amount", amount);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private JsonObject activity(JsonObject role, int aid) {
        for (JsonElement a : role.getAsJsonArray("acts")) {
            if (a.getAsJsonObject().get("aid").getAsInt() == aid) return a.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject packet(JsonObject act, int sn) {
        for (JsonElement i : act.getAsJsonArray("list")) {
            if (i.getAsJsonObject().get("sn").getAsInt() == sn) return i.getAsJsonObject();
        }
        return null;
    }

    Object list(Call c) {
        JsonObject role = role(c);
        JsonArray packets = new JsonArray();
        for (JsonElement a : role.getAsJsonArray("acts")) {
            JsonObject act = a.getAsJsonObject();
            packets.add(obj("type", act.get("type"), "aid", act.get("aid"), "list", act.get("list")));
        }
        return ok(obj("redPacket", packets, "endTime", role.get("endTime"),
                "cash", String.format(Locale.ROOT, "%.2f", BONUS_POOL - claimedTotal), "notice", obj("title", "红包活动规则", "content", NOTICE)));
    }

    Object newUser(Call c) {
        JsonObject act = activity(role(c), 101);
        for (JsonElement e : act.getAsJsonArray("list")) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("rt").getAsInt() != 2) continue;
            if (i.get("rs").getAsInt() == 4) return fail(0, "新人红包已领取");
            return ok(obj("aid", act.get("aid"), "sn", i.get("sn"), "am", i.get("am").getAsString(),
                    "rt", 2, "amm", "新人红包"));
        }
        return fail(0, "暂无新人红包");
    }

    Object receive(Call c) {
        JsonObject act = activity(role(c), c.num("aid", -1));
        JsonObject item = act == null ? null : packet(act, c.num("sn", -1));
        if (item == null) return fail(0, "红包不存在");
        switch (item.get("rs").getAsInt()) {
            case 2: return fail(0, "未达到领取条件");
            case 3: return fail(0, "红包已过期");
            case 4: return fail(0, "红包已领取");
            default: break;
        }
        item.addProperty("rs", 4);
        if (item.get("rt").getAsInt() == 3) return ok(null);
        int am = item.get("am").getAsInt();
        boolean random8 = act.get("type").getAsInt() == 8;
        double amount = random8 ? round(0.3 + random.nextDouble() * (am - 0.3)) : am;
        act.addProperty("balance", round(act.get("balance").getAsDouble() + amount));
        act.getAsJsonArray("recordList").add(record(1, amount));
        claimedTotal += amount;
        return random8 ? ok(obj("rdam", amount)) : ok(null);
    }

    Object me(Call c) {
        JsonObject role = role(c);
        double game = 0;
        for (JsonElement a : role.getAsJsonArray("acts")) game += a.getAsJsonObject().get("balance").getAsDouble();
        JsonObject wx = wechat(c.str("openId"));
        boolean bound = wx.get("bound").getAsBoolean();
        return ok(obj("redBalance", round(game), "anchorRedBalance", 0.0,
                "overLordRedBalance", role.get("overlordCents").getAsInt() / 100.0,
                "bindState", bound ? 1 : -1, "wxBindCode", bound ? "" : wx.get("code").getAsString(), "wxMpName", WX_MP_NAME));
    }

    Object withdrawList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement a : role(c).getAsJsonArray("acts")) {
            JsonObject act = a.getAsJsonObject();
            JsonArray cash = new JsonArray();
            for (int[] t : TIERS) cash.add(obj("amount", t[0] / 100.0, "order", t[1], "typeRequire", t[2], "timesRequire", t[3]));
            out.add(obj("type", act.get("type"), "aid", act.get("aid"), "balance", act.get("balance"),
                    "cashList", cash, "recordList", act.get("recordList")));
        }
        return ok(out);
    }

    Object withdraw(Call c) {
        JsonObject role = role(c);
        JsonObject act = activity(role, c.num("aid", -1));
        int[] tier = null;
        for (int[] t : TIERS) if (t[1] == c.num("sn", -1)) tier = t;
        if (act == null || tier == null) return fail(0, "提现档位不存在");
        if (!wechat(c.str("openId")).get("bound").getAsBoolean()) return fail(0, "请先绑定收款微信");
        double amount = tier[0] / 100.0;
        if (act.get("balance").getAsDouble() < amount) return fail(0, "余额不足，无法提现" + amount + "元");
        String today = LocalDate.now().toString();
        int total = 0, daily = 0;
        for (JsonElement w : role.getAsJsonArray("withdrawals")) {
            JsonObject o = w.getAsJsonObject();
            if (o.get("aid").getAsInt() != act.get("aid").getAsInt() || o.get("order").getAsInt() != tier[1]) continue;
            total++;
            if (o.get("day").getAsString().equals(today)) daily++;
        }
        if (tier[3] > 0 && (tier[2] == 1 ? daily : total) >= tier[3]) {
            return fail(0, tier[2] == 1 ? "该档位今日提现次数已用完" : "该档位提现次数已用完");
        }
        // A withdrawal here only records the tier use and lowers the activity balance; no payment
        // goes out to the bound WeChat account.
        role.getAsJsonArray("withdrawals").add(obj("aid", act.get("aid"), "order", tier[1], "day", today));
        act.addProperty("balance", round(act.get("balance").getAsDouble() - amount));
        act.getAsJsonArray("recordList").add(record(2, amount));
        return ok(null);
    }

    Object overlordList(Call c) {
        JsonObject role = role(c);
        return ok(obj("balance", role.get("overlordCents"), "recordList", role.get("overlordRecords")));
    }

    Object overlordWithdraw(Call c) {
        JsonObject role = role(c);
        int cents = c.num("amount", 0);
        if (cents <= 0) return fail(0, "提现金额有误");
        if (!wechat(c.str("openId")).get("bound").getAsBoolean()) return fail(0, "请先绑定收款微信");
        int balance = role.get("overlordCents").getAsInt();
        if (cents > balance) return fail(0, "余额不足，当前余额" + balance / 100.0 + "元");
        // The dividend withdrawal only lowers the stored cents and adds a record; no payment goes
        // out to WeChat.
        role.addProperty("overlordCents", balance - cents);
        role.getAsJsonArray("overlordRecords").add(record(2, cents / 100.0));
        return ok(null);
    }
}
