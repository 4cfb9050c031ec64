/*
 * Reads the captcha id and the image text from the response data. Both stay null when there is no
 * data object, and become empty strings when their keys are missing.
 */
package com.fz.sdk.login.dao;

import com.fz.sdk.common.dao.Result;

import org.json.JSONObject;

/**
 * 图片验证码返回结果；img 为 Base64 图片
 */
public class CaptchaImageRep extends Result {

    private String captchaId;
    private String img;

    @Override
    protected void parseData(JSONObject data) {
        captchaId = data.optString("captchaId");
        img = data.optString("img");
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public String getImg() {
        return img;
    }
}
