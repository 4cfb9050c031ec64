/*
 * Parses an order-creation response: after Result's own parsing, it reads h5WeixinUrl and body
 * from the nested data object.
 */
package com.fz.sdk.pay.dao;

import com.fz.sdk.common.dao.Result;
import com.htsd.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

/**
 * 下单返回结果
 */

public class PayOrderRep extends Result implements JsonParseInterface {

    private String h5WeixinUrl;
    private String body;

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public void parseJson(JSONObject obj) {
        super.parseJson(obj);
        if (obj == null) {
            return;
        }
        try {
            // getJSONObject throws when data is missing or is not an object, and the catch leaves
            // both fields null. A present data object without these keys gives empty strings
            // instead.
            JSONObject dataObj = obj.getJSONObject("data");
            if (dataObj != null) {
                h5WeixinUrl = dataObj.optString("h5WeixinUrl", "");
                body = dataObj.optString("body", "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getShortName() {
        return null;
    }

    public String getH5WeixinUrl() {
        return h5WeixinUrl;
    }

    public String getBody() {
        return body;
    }
}
