/*
 * Write-only event record: each field has a setter and none has a getter. Code outside this class
 * can therefore reach the values only through reflection or serialisation. Strings stay null and
 * the amount stays 0 for anything not set.
 */
package com.fz.sdk.analytics;

/**
 * 付费事件，支付查询成功后交给 IAnalytics.onPurchase
 */
public class EventPurchaseOrder {

    private String payChannel;
    private String productId;
    private String productName;
    /**
     * Stored as given; this class fixes no unit of its own and accepts zero or negative values.
     */
    private int amount;
    private String productType;
    private String gameOrderNo;
    private String roleId;
    private String gameId;
    private String toutiaoAppId;
    private String oaid;
    /**
     * Like every field here, it stays null unless its setter is called before the event is handed
     * on.
     */
    private String playId;

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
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

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setToutiaoAppId(String toutiaoAppId) {
        this.toutiaoAppId = toutiaoAppId;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }
}
