/*
 * Builds the real-name request body from two settable strings, creating a new JSONObject on each
 * call. A field left unset is omitted from the body, because org.json's put with a null value
 * removes the key.
 */
package com.fz.sdk.login.dao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证请求：姓名与身份证号
 */
public class RealNameReq {

    private String name;
    private String nameId;

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("nameId", nameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
