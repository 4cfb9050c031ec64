/*
 * Holds the payment parameters a game fills in, as a plain bean whose getters and setters only
 * read and write their field, with no checks, defaults or conversion. It has the same fields as
 * PayOrderReq apart from openId, with the same names and types, so each value can be copied across
 * one to one. Unset strings stay null and unset ints stay 0.
 */
package com.quarivik.api;

/**
 * 游戏侧支付参数，amount 单位为分
 */
public class FzPayParam {

    private String productId;
    private String productName;
    private String gameOrderNo;
    private String productDesc;
    /**
     * A plain int with no range check: zero or a negative amount is kept as given, and the type
     * caps it at 2147483647.
     */
    private int amount;
    private String areaId;
    private String areaName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int vipGrade;
    private String extension;
    /**
     * A string, not a number or date, so this class checks and imposes no format.
     */
    private String timestamp;
    /**
     * Plain text; nothing here checks that it parses as a URL.
     */
    private String gameNotifyUrl;
    /**
     * Stored exactly as given; nothing in this class computes or verifies it.
     */
    private String sign;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGameOrderNo() {
        return gameOrderNo;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getGameNotifyUrl() {
        return gameNotifyUrl;
    }

    public void setGameNotifyUrl(String gameNotifyUrl) {
        this.gameNotifyUrl = gameNotifyUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
