/*
 * Holds one payment request as plain mutable properties, with one getter and setter per field and
 * no validation. Strings stay null and numbers stay 0 until set, and whatever a caller stores is
 * exactly what later readers get back.
 */
package com.fz.sdk;

/**
 * SDK 内部支付参数，由 FzGameSdk 从游戏的 FzPayParam 复制并补上 openId；amount 单位为分
 */
public class FzPayParams {

    private String openId;
    private int roleLevel;
    private String roleName;
    private String roleId;
    private String areaId;
    private String areaName;
    private String productDesc;
    private String productId;
    private String productName;
    /**
     * An int, so the largest amount it can hold is 2147483647 fen, about 21474836 yuan; setAmount
     * stores any int as given, including zero or negative values.
     */
    private int amount;
    private String extension;
    /**
     * Kept as text, unlike LoginInfo, which keeps its timestamp as a Long; any format the caller
     * uses passes through unchanged.
     */
    private String timestamp;
    private String gameOrderNo;
    /**
     * Defaults to 0 when the caller never sets it.
     */
    private int vipGrade;
    /**
     * Stored exactly as given; nothing in this class computes it or checks it against the other
     * fields.
     */
    private String sign;
    private String gameNotifyUrl;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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

    public String getGameOrderNo() {
        return gameOrderNo;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getGameNotifyUrl() {
        return gameNotifyUrl;
    }

    public void setGameNotifyUrl(String gameNotifyUrl) {
        this.gameNotifyUrl = gameNotifyUrl;
    }
}
