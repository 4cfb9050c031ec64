/*
 * Parses the response that lists enabled payment methods into two flags and an entry count, after
 * Result's own parsing.
 */
package com.fz.sdk.pay.dao;

import com.fz.sdk.common.dao.Result;
import com.htsd.sdk.utils.JsonParseInterface;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付方式开关返回结果
 */

public class PaySwitchRep extends Result implements JsonParseInterface {

    private boolean wxH5Pay = false;
    private boolean alipayH5Pay = false;
    private int count = 0;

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
            // A missing or non-array data throws and is caught, leaving both flags false and count
            // at 0.
            JSONArray dataArray = obj.getJSONArray("data");
            if (dataArray != null) {
                // The flags come from a substring search over the whole serialized array, so a
                // match inside any element counts. For example, ["wxPay","aliPay"] sets both flags
                // with count 2, and ["wxPayX"] still sets wxH5Pay.
                String dataStr = dataArray.toString();
                wxH5Pay = dataStr.contains("wxPay");
                alipayH5Pay = dataStr.contains("aliPay");
                count = dataArray.length();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getShortName() {
        return "data";
    }

    /**
     * @return the wxH5Pay
     */
    public boolean isWxH5Pay() {
        return wxH5Pay;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    public boolean isAlipayH5Pay() {
        return alipayH5Pay;
    }
}
