/*
 * Read-only holder for three image addresses. It has no setters, so Gson fills the fields, and any
 * key missing from data leaves its field null.
 */
package com.fz.sdk.common.dao;

/**
 * switchsPicture 返回的图片地址（Gson 解析 data）
 */
public class AllSwitchReq {

    private String floatingIcon;
    private String verticalImage;
    private String acrossImage;

    public String getFloatingIcon() {
        return floatingIcon;
    }

    public String getVerticalImage() {
        return verticalImage;
    }

    public String getAcrossImage() {
        return acrossImage;
    }
}
