/*
 * Holds the fields of an order request and turns them into a JSON object for sending. The setters
 * only store values, and only buildJson reads them, copying each field under a key spelled exactly
 * like the field. Int fields are always written, 0 when unset, while string fields left null drop
 * out of the object, so which setters are called decides which keys appear.
 */
package com.fz.sdk.pay.dao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单请求
 */
public class PayOrderReq {

    private String openId;
    private int roleLevel;
    private String roleName;
    private String roleId;
    private String areaId;
    private String areaName;
    private String productDesc;
    private String productId;
    private String productName;
    private int amount;
    private String extension;
    private String timestamp;
    private String gameOrderNo;
    private int vipGrade;
    private String sign;
    private String gameNotifyUrl;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setGameNotifyUrl(String gameNotifyUrl) {
        this.gameNotifyUrl = gameNotifyUrl;
    }

    /**
     * Builds a new object on each call, so later setter calls change only the next result, not one
     * already returned.
     */
    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key for a null value, so an unset openId, or any unset
            // string below, is absent rather than written as null.
            json.put("openId", openId);
            json.put("roleLevel", roleLevel);
            json.put("roleName", roleName);
            json.put("roleId", roleId);
            json.put("areaId", areaId);
            json.put("areaName", areaName);
            json.put("productDesc", productDesc);
            json.put("productId", productId);
            json.put("productName", productName);
            json.put("amount", amount);
            json.put("extension", extension);
            json.put("timestamp", timestamp);
            json.put("gameOrderNo", gameOrderNo);
            json.put("vipGrade", vipGrade);
            json.put("sign", sign);
            json.put("gameNotifyUrl", gameNotifyUrl);
        } catch (JSONException e) {
            // A failed put is only printed; the object is still returned, holding the keys put
            // before it.
            e.printStackTrace();
        }
        return json;
    }
}
