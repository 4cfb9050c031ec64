package com.fz.sdk.common.dao;

import com.htsd.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

/**
 * 服务端返回的公共部分：{"code":1,"msg":"...","data":...}，code 为 1 表示成功。
 * Subclasses read their own fields from "data" in parseData.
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
        JSONObject data = obj.optJSONObject("data");
        if (data != null) {
            parseData(data);
        }
    }

    /** Reads a subclass's own fields from the envelope's "data" object, when there is one. */
    protected void parseData(JSONObject data) {
    }

    @Override
    public String getShortName() {
        return null;
    }
}
