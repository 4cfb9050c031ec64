/*
 * Reads the two tokens out of the response data. optString gives an empty string for a missing
 * key, and both fields stay null when the response has no data object at all.
 */
package com.fz.sdk.common.dao;

import org.json.JSONObject;

/**
 * 刷新token返回结果
 */
public class RefreshToken extends Result {

    private String token;
    private String refreshToken;

    @Override
    protected void parseData(JSONObject data) {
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
