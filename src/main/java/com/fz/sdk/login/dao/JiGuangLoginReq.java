/*
 * Wraps a single token in a JSON request body, building a new object on each call.
 */
package com.fz.sdk.login.dao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光一键登录请求
 */
public class JiGuangLoginReq {

    private String jiGuangToken;

    public void setJiGuangToken(String jiGuangToken) {
        this.jiGuangToken = jiGuangToken;
    }

    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so an unset token yields an empty
            // object.
            json.put("jiGuangToken", jiGuangToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
