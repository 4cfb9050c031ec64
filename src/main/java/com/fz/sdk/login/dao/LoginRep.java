/*
 * Reads the login response data field by field with org.json's opt getters and exposes the values
 * through getters. Only a few fields have setters, so stored accounts can update just those
 * fields. Missing keys become empty strings, 0 or false rather than null. Every field keeps its
 * Java default when the response has no data object.
 */
package com.fz.sdk.login.dao;

import com.fz.sdk.common.dao.Result;

import org.json.JSONObject;

/**
 * 登录返回结果（data 中的账号与会话信息）。也以 Gson 保存在本地账号列表中。
 * timestamp is in seconds.
 */
public class LoginRep extends Result {

    private String openId;
    private String token;
    private String refreshToken;
    private String phone;
    private String accountCode;
    private String accountName;
    private String accountPassword;
    /**
     * Filled by optInt, so a missing age reads as 0.
     */
    private int age;
    private boolean realNameSwitchs;
    private boolean indulgeSwitchs;
    private int indulgeCd;
    private String indulgeMsg;
    private boolean newUser;
    /**
     * An int here, even though EventPurchaseOrder carries its gameId as a String.
     */
    private int gameId;
    private String gameUrl;
    private String sign;
    /**
     * A boxed Long, but parseData always fills it with optLong, which gives 0 for a missing key.
     * It is null only when parseData never ran.
     */
    private Long timestamp;

    @Override
    protected void parseData(JSONObject data) {
        openId = data.optString("openId");
        token = data.optString("token");
        refreshToken = data.optString("refreshToken");
        phone = data.optString("phone");
        accountCode = data.optString("accountCode");
        accountName = data.optString("accountName");
        // Router.goOnekeyLogin shows this value to the player after a one-click registration, and
        // LoginMainView pre-fills its password field from it.
        accountPassword = data.optString("accountPassword");
        age = data.optInt("age");
        realNameSwitchs = data.optBoolean("realNameSwitchs");
        indulgeSwitchs = data.optBoolean("indulgeSwitchs");
        indulgeCd = data.optInt("indulgeCd");
        indulgeMsg = data.optString("indulgeMsg");
        newUser = data.optBoolean("newUser");
        gameId = data.optInt("gameId");
        gameUrl = data.optString("gameUrl");
        sign = data.optString("sign");
        // A missing or non-numeric timestamp becomes 0 rather than null, because optLong is used.
        timestamp = data.optLong("timestamp");
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * LoginActivity.showFirstView offers auto-login only when this is non-empty. A response
     * without a token gives "" here, so that account goes to a login view instead.
     */
    public String getToken() {
        return token;
    }

    /**
     * Lets a saved account take new tokens without re-parsing a response; getRefreshToken has a
     * matching setter.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountPassword() {
        return accountPassword;
    }

    public void setAccountPassword(String accountPassword) {
        this.accountPassword = accountPassword;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isRealNameSwitchs() {
        return realNameSwitchs;
    }

    public boolean isIndulgeSwitchs() {
        return indulgeSwitchs;
    }

    public int getIndulgeCd() {
        return indulgeCd;
    }

    public String getIndulgeMsg() {
        return indulgeMsg;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getSign() {
        return sign;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
