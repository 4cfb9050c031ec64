/*
 * Parses an order-query response, keeping the top-level data field as the int payState after
 * Result's own parsing.
 */
package com.fz.sdk.pay.dao;

import com.fz.sdk.common.dao.Result;
import com.htsd.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

/**
 * 订单查询返回结果
 */

public class PayQueryRep extends Result implements JsonParseInterface {

    private int payState;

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
            // optInt gives 0 when data is absent or not numeric, so those cases read the same as a
            // state of 0.
            payState = obj.optInt("data", 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getShortName() {
        return null;
    }

    public int getPayState() {
        return payState;
    }
}
