/*
 * Reads the age and anti-addiction result from the response data. Missing keys give 0, false or an
 * empty string, and every field keeps its Java default when there is no data object.
 */
package com.fz.sdk.login.dao;

import com.fz.sdk.common.dao.Result;

import org.json.JSONObject;

/**
 * 实名认证返回结果；indulgeCd 为未成年人剩余可玩秒数
 */
public class RealNameRep extends Result {

    private int age;
    private boolean indulgeSwitchs;
    private int indulgeCd;
    private String indulgeMsg;

    @Override
    protected void parseData(JSONObject data) {
        age = data.optInt("age");
        indulgeSwitchs = data.optBoolean("indulgeSwitchs");
        indulgeCd = data.optInt("indulgeCd");
        indulgeMsg = data.optString("indulgeMsg");
    }

    public int getAge() {
        return age;
    }

    /**
     * Named with a get prefix, unlike LoginRep's isIndulgeSwitchs, so callers of either class must
     * use the matching name.
     */
    public boolean getIndulgeSwitchs() {
        return indulgeSwitchs;
    }

    public int getIndulgeCd() {
        return indulgeCd;
    }

    public String getIndulgeMsg() {
        return indulgeMsg;
    }
}
