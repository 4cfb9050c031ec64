/*
 * Holds one role report from the game as a bean and prints itself as JSON through toString. The
 * JSON comes from Gson reading the fields, not the getters, so the keys are the field names as
 * written: RoleID, AreaID and Ext keep their capitals, and their getters differ from them only in
 * case.
 */
package com.quarivik.api;

import com.htsd.sdk.utils.GsonUtils;

/**
 * 游戏侧角色上报信息，dataType 为 "login" / "create" 等
 */
public class FzPlayInfo {

    private String dataType;
    /**
     * The capitalised field name is what Gson writes as the key, so renaming it to roleId changes
     * the JSON output.
     */
    private String RoleID;
    private String roleName;
    private int roleLevel;
    private String AreaID;
    private String areaName;
    private int vipGrade;
    private String reportTime;
    private int moneyNum;
    /**
     * A long, unlike the int fields, so power values above 2147483647 fit.
     */
    private long rolePower;
    private String Ext;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return RoleID;
    }

    public void setRoleID(String roleID) {
        RoleID = roleID;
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

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public long getRolePower() {
        return rolePower;
    }

    public void setRolePower(long rolePower) {
        this.rolePower = rolePower;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    @Override
    public String toString() {
        // Gson leaves null fields out by default, so unset strings are absent from the text, while
        // unset numbers appear as 0.
        return GsonUtils.toJson(this);
    }
}
