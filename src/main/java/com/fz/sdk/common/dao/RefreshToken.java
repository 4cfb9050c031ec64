package com.fz.sdk.common.dao;

import org.json.JSONObject;

/**
 * 刷新token返回结果
 */
public class RefreshToken extends Result {

    private String token;
    private String refreshToken;

    @Override
    public void parseJson(JSONObject obj) {
        super.parseJson(obj);
        JSONObject data = obj == null ? null : obj.optJSONObject("data");
        if (data == null) {
            return;
        }
        token = data.optString("token");
        refreshToken = data.optString("refreshToken");
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
