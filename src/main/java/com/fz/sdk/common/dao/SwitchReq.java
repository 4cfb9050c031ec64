/*
 * Builds an empty JSON body, returning a new object on each call.
 */
package com.fz.sdk.common.dao;

import org.json.JSONObject;

/**
 * 开关查询请求，只带基础设备信息
 */
public class SwitchReq {

    public JSONObject buildJson() {
        return new JSONObject();
    }
}
