/*
 * Plain holder for the data the game receives after login, with one getter and setter per field
 * and no validation.
 */
package com.fz.sdk;

/**
 * 登录成功后交给游戏的数据，timestamp 为服务端返回的秒数
 */
public class LoginInfo {

    private String openId;
    private String gameUrl;
    /**
     * A boxed Long, so it is null until set, and unboxing an unset value into a long would throw.
     */
    private Long timestamp;
    private String sign;
    /**
     * Defaults to 0 when it is never set.
     */
    private int age;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
