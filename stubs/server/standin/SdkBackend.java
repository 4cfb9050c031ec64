// Stand-in for the game SDK backend (com.fz.sdk UrlConst.url): start-up switches and pages, SMS
// and image captchas, accounts and their sessions (token lifetime set at start; an expired or
// replaced token answers -1, an unknown refresh token -3), real-name and anti-addiction, account
// actions, and the pay channels, which are a billing stand-in: orders stay unpaid.
package standin;

import static standin.StandInServer.GSON;
import static standin.StandInServer.fail;
import static standin.StandInServer.obj;
import static standin.StandInServer.ok;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class SdkBackend {

    private static final String SIGN_KEY = "standin-login-key";
    private static final int GAME_ID = 1001;
    private static final String ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";

    static final class Account {
        String openId = UUID.randomUUID().toString().replace("-", "");
        String accountCode = "";
        String password = "";
        String phone = "";
        int age;
        String token = "";
        String refreshToken = "";
        long tokenExpiry;
    }

    private final StandInServer server;
    private final long tokenLifetimeMillis;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, Account> byRefreshToken = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    final Map<String, Integer> activeReports = new HashMap<>();
    String lastCaptchaId = "";
    int latestVersionCode;
    String updateUrl = "";
    boolean forceUpdate;
    String serviceUrl;
    int minorPlaySeconds = 3600;

    SdkBackend(StandInServer server, long tokenLifetimeMillis) {
        this.server = server;
        this.tokenLifetimeMillis = tokenLifetimeMillis;
    }

    private String text(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    // ---- start ----

    Object pictures(Call c) {
        String img = server.baseUrl() + "/img/";
        return ok(obj("floatingIcon", img + "float-" + c.last() + ".png", "verticalImage", img + "portrait-" + c.last() + ".png",
                "acrossImage", img + "landscape-" + c.last() + ".png"));
    }

    Object customer(Call c) {
        return ok(obj("webCustomer", serviceUrl != null ? serviceUrl : server.baseUrl() + "/page/service-" + c.last(),
                "qrcodeCustomer", server.baseUrl() + "/img/qrcode-" + c.last() + ".png"));
    }

    Object protocol(Call c) {
        return ok(obj("userProtocol", server.baseUrl() + "/page/user-agreement-" + c.last(),
                "privacyProtocol", server.baseUrl() + "/page/privacy-" + c.last(), "selection_mode", 1));
    }

    Object version(Call c) {
        boolean offer = !updateUrl.isEmpty() && c.num("versionCode", 0) < latestVersionCode;
        return ok(obj("adDownloadUrl", offer ? updateUrl : "", "forceUpdate", offer && forceUpdate ? 1 : 0));
    }

    Object reportActive(Call c) {
        String device = c.str("androidId").isEmpty() ? c.str("oaid") : c.str("androidId");
        activeReports.merge(device, 1, Integer::sum);
        return ok(null);
    }

    Object loginSwitch(Call c) {
        return ok(GSON.toJsonTree(new String[]{"account", "oneClick"}));
    }

    // ---- captchas ----

    Object sendSms(Call c) {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) return fail(0, "手机号格式不正确");
        String code = text(6, "0123456789");
        smsCodes.put(phone, code);
        // No text message is sent, unlike a real SMS service: the code is only printed to standard
        // output, where it can be read to sign in.
        System.out.println("[stand-in] SMS to " + phone + " (" + c.str("template") + "): 您的验证码是" + code);
        return ok(null);
    }

    private boolean smsMatches(Call c) {
        String code = smsCodes.get(c.str("phone"));
        if (code == null || !code.equals(c.str("smsCode"))) return false;
        smsCodes.remove(c.str("phone"));
        return true;
    }

    Object captchaImage(Call c) {
        lastCaptchaId = UUID.randomUUID().toString();
        String text = text(4, ALNUM);
        captchas.put(lastCaptchaId, text);
        // The captcha answer is printed to standard output as well as drawn, so it can be read
        // without looking at the image.
        System.out.println("[stand-in] captcha " + lastCaptchaId + ": " + text);
        byte[] png = StandInServer.png(80, 30, text.hashCode() & 0xFFFFFF);
        return ok(obj("captchaId", lastCaptchaId, "img", Base64.getEncoder().encodeToString(png)));
    }

    // ---- sign-in ----

    /** A fresh token pair for the account; the previous pair stops working. */
    private void issueTokens(Account a) {
        byToken.remove(a.token);
        byRefreshToken.remove(a.refreshToken);
        a.token = text(32, ALNUM);
        a.refreshToken = text(32, ALNUM);
        a.tokenExpiry = System.currentTimeMillis() + tokenLifetimeMillis;
        byToken.put(a.token, a);
        byRefreshToken.put(a.refreshToken, a);
    }

    private JsonObject login(Account a, boolean newUser, String password) {
        issueTokens(a);
        return ok(session(a, newUser, password));
    }

    /** The LoginRep fields, with the game address carrying openId, timestamp (seconds), age and sign. */
    private JsonObject session(Account a, boolean newUser, String password) {
        long timestamp = System.currentTimeMillis() / 1000;
        String sign = md5("openId=" + a.openId + "&timestamp=" + timestamp + "&key=" + SIGN_KEY);
        String gameUrl = server.baseUrl() + "/game/?openId=" + a.openId + "&timestamp=" + timestamp
                + "&age=" + a.age + "&sign=" + sign;
        boolean minor = a.age > 0 && a.age < 18;
        return obj("openId", a.openId, "token", a.token, "refreshToken", a.refreshToken, "phone", a.phone,
                "accountCode", a.accountCode, "accountName", a.accountCode, "accountPassword", password,
                "age", a.age, "realNameSwitchs", true, "indulgeSwitchs", true,
                "indulgeCd", minor ? minorPlaySeconds : 0, "indulgeMsg", minor ? indulgeMsg() : "",
                "newUser", newUser, "gameId", GAME_ID, "gameUrl", gameUrl, "sign", sign, "timestamp", timestamp);
    }

    private String indulgeMsg() {
        return "根据国家防沉迷规定，未成年人今日可游戏" + minorPlaySeconds / 60 + "分钟，时间到后将无法继续游戏。";
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Account byName(String name) {
        if (name.isEmpty()) return null;
        for (Account a : accounts.values()) {
            if (name.equals(a.accountCode) || name.equals(a.phone)) return a;
        }
        return null;
    }

    /** An account with a password, as if registered earlier. */
    void addAccount(String accountCode, String password, int age) {
        Account a = add(new Account());
        a.accountCode = accountCode;
        a.password = password;
        a.age = age;
    }

    private Account add(Account a) {
        accounts.put(a.openId, a);
        return a;
    }

    /** The account of a live token, or null when the token is unknown, replaced or expired. */
    private Account authed(Call c) {
        Account a = byToken.get(c.token);
        return a != null && System.currentTimeMillis() <= a.tokenExpiry ? a : null;
    }

    private static JsonObject tokenDead() {
        return fail(-1, "token已失效");
    }

    Object phoneLogin(Call c) {
        if (!smsMatches(c)) return fail(0, "验证码错误或已失效");
        Account a = byName(c.str("phone"));
        if (a == null && "1".equals(c.str("notRegister"))) return fail(0, "该手机号未注册");
        boolean created = a == null;
        if (created) {
            a = add(new Account());
            a.phone = c.str("phone");
        }
        return login(a, created, "");
    }

    Object accountLogin(Call c) {
        Account a = byName(c.str("accountCode"));
        if (a == null || a.password.isEmpty() || !a.password.equals(c.str("accountPassword"))) {
            return fail(0, "账号或密码错误");
        }
        return login(a, false, "");
    }

    Object fastAccount(Call c) {
        Account a = new Account();
        do {
            a.accountCode = "fz" + text(8, "0123456789");
        } while (byName(a.accountCode) != null);
        a.password = text(8, ALNUM);
        add(a);
        return login(a, true, a.password);
    }

    Object createAccount(Call c) {
        String name = c.str("accountCode");
        String expected = captchas.get(c.str("captchaId"));
        if (expected == null || !expected.equalsIgnoreCase(c.str("captcha"))) return fail(0, "图形验证码错误");
        if (name.isEmpty() || c.str("accountPassword").isEmpty()) return fail(0, "账号和密码不能为空");
        if (byName(name) != null) return fail(0, "该账号已被注册");
        captchas.remove(c.str("captchaId"));
        Account a = new Account();
        a.accountCode = name;
        a.password = c.str("accountPassword");
        add(a);
        return login(a, true, a.password);
    }

    Object tokenLogin(Call c) {
        Account a = authed(c);
        return a == null ? tokenDead() : login(a, false, "");
    }

    Object refreshToken(Call c) {
        Account a = byRefreshToken.get(c.str("refreshToken"));
        if (a == null) return fail(-3, "登录已失效，请重新登录");
        issueTokens(a);
        return ok(obj("token", a.token, "refreshToken", a.refreshToken));
    }

    Object realName(Call c) {
        Account a = authed(c);
        if (a == null) return tokenDead();
        if (c.str("name").trim().isEmpty()) return fail(0, "请输入真实姓名");
        LocalDate birth = birthDate(c.str("nameId"));
        if (birth == null) return fail(0, "身份证号码有误");
        int age = Period.between(birth, LocalDate.now()).getYears();
        a.age = Math.max(age, 1);
        boolean minor = a.age < 18;
        return ok(obj("age", a.age, "indulgeSwitchs", true, "indulgeCd", minor ? minorPlaySeconds : 0,
                "indulgeMsg", minor ? indulgeMsg() : ""));
    }

    /** The birth date of an 18-digit ID number, or null when it has none. */
    private static LocalDate birthDate(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return null;
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(LocalDate.now()) || birth.getYear() < 1900 ? null : birth;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // ---- account actions ----

    Object bindPhone(Call c) {
        Account a = authed(c);
        if (a == null) return tokenDead();
        if (!smsMatches(c)) return fail(0, "验证码错误或已失效");
        Account owner = byName(c.str("phone"));
        if (owner != null && owner != a) return fail(0, "该手机号已绑定其他账号");
        a.phone = c.str("phone");
        JsonObject out = ok(session(a, false, ""));
        out.addProperty("msg", "手机号绑定成功");
        return out;
    }

    Object setPassword(Call c) {
        Account a = authed(c);
        if (a == null) return tokenDead();
        String code = c.str("accountCode");
        if (!code.isEmpty() && !code.equals(a.accountCode) && !code.equals(a.phone)) return fail(0, "账号不匹配");
        if (c.str("password").length() < 6) return fail(0, "密码至少6位");
        a.password = c.str("password");
        return ok(null);
    }

    Object destroy(Call c) {
        Account a = authed(c);
        if (a == null) return tokenDead();
        accounts.remove(a.openId);
        byToken.remove(a.token);
        byRefreshToken.remove(a.refreshToken);
        return ok(null);
    }

    // ---- pay ----

    Object payChannels(Call c) {
        if (authed(c) == null) return tokenDead();
        return ok(GSON.toJsonTree(new String[]{"wxPay", "aliPay"}));
    }

    Object payCheck(Call c) {
        if (authed(c) == null) return tokenDead();
        if (c.num("amount", 0) <= 0) return fail(0, "充值金额有误");
        int age = c.num("age", -1);
        if (age > 0 && age < 18) return fail(0, "根据国家防沉迷规定，暂不为未成年人提供充值服务");
        return ok(null);
    }

    private JsonObject orderRefusal(Call c) {
        if (authed(c) == null) return tokenDead();
        if (c.str("gameOrderNo").isEmpty()) return fail(0, "缺少游戏订单号");
        if (c.num("amount", 0) <= 0) return fail(0, "充值金额有误");
        JsonObject old = orders.get(c.str("gameOrderNo"));
        return old != null && server.paid(c.str("gameOrderNo")) ? fail(0, "该订单已支付") : null;
    }

    /** Keeps a new unpaid order under the game's order number and answers the channel's order number. */
    private String newOrder(Call c, String channel) {
        // The order number is made locally from the clock and four random digits, not issued by
        // WeChat Pay or Alipay.
        String orderNo = "SI" + System.currentTimeMillis() + text(4, "0123456789");
        orders.put(c.str("gameOrderNo"), obj("orderNo", orderNo, "openId", authed(c).openId, "channel", channel,
                "amount", c.num("amount", 0), "productName", c.str("productName")));
        System.out.println("[stand-in] " + channel + " order " + orderNo + " for game order " + c.str("gameOrderNo")
                + ", " + c.num("amount", 0) + " fen");
        return orderNo;
    }

    Object wxOrder(Call c) {
        JsonObject refusal = orderRefusal(c);
        if (refusal != null) return refusal;
        return ok(obj("h5WeixinUrl", "weixin://wap/pay?prepayid=" + newOrder(c, "wxPay") + "&noncestr=" + text(16, ALNUM)));
    }

    /** The Alipay answer is an auto-submitting form, as Alipay's h5 API returns, aimed at the stand-in gateway. */
    Object aliOrder(Call c) {
        JsonObject refusal = orderRefusal(c);
        if (refusal != null) return refusal;
        String orderNo = newOrder(c, "aliPay");
        return ok(obj("body", "<form name=\"punchout_form\" method=\"post\" action=\"" + server.baseUrl()
                + "/alipay/gateway?orderNo=" + orderNo + "\"></form><script>document.forms[0].submit();</script>"));
    }

    /** The gateway hands the payment to the Alipay app, which the pay page opens by its scheme. */
    Object aliGateway(Call c) {
        return URI.create("alipays://platformapi/startApp?appId=20000067&orderNo=" + c.str("orderNo").replaceAll("[^\\w]", ""));
    }

    Object orderState(Call c) {
        if (authed(c) == null) return tokenDead();
        JsonObject order = orders.get(c.str("gameOrderNo"));
        if (order == null) return fail(0, "订单不存在");
        if (!server.paid(c.str("gameOrderNo"))) {
            JsonObject out = fail(0, "订单未支付");
            out.addProperty("data", 0);
            return out;
        }
        return ok(new JsonPrimitive(1));
    }
}
