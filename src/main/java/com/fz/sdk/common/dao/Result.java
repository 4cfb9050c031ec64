package com.fz.sdk.common.dao;

import com.htsd.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

/**
 * 服务端返回的公共部分：{"code":1,"msg":"...","data":...}，code 为 1 表示成功。
 * Subclasses read their own fields from "data" after calling super.parseJson.
 */
public class Result implements JsonParseInterface {

    public int resultCode;
    public String msg;

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public void parseJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        resultCode = obj.optInt("code");
        msg = obj.optString("msg");
    }

    @Override
    public String getShortName() {
        return null;
    }
}
