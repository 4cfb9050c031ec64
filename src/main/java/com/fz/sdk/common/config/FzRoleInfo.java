/*
 * Describes one role and keeps only the latest report, stored as a single JSON string under one
 * SPHelper key, so each save replaces the previous one. saveData stores the text unchanged, and
 * getData parses it back into a new FzRoleInfo through GsonUtils. Because toString produces that
 * same JSON, the output of toString can be passed straight to saveData. Both static methods get
 * their storage context from FzApp.getApplication().
 */
package com.fz.sdk.common.config;

import com.fz.sdk.FzApp;
import com.htsd.sdk.utils.GsonUtils;
import com.htsd.sdk.utils.SPHelper;

/**
 * 角色上报信息。最近一次上报以 JSON 保存，toString 即该 JSON。
 */
public class FzRoleInfo {

    /**
     * The single storage key used by both the save and read paths; changing it orphans any role
     * saved under the old key.
     */
    private static final String ROLE_INFO = "fz_role_info";

    private String dataType;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String areaId;
    private String areaName;
    private int vipGrade;
    /**
     * Kept as text and stored as given, so no time format is enforced here.
     */
    private String reportTime;
    private String extension;
    private int moneyNum;
    private long rolePower;

    /**
     * The string is not parsed when it is stored; it is only parsed when getData reads it back.
     */
    public static void saveData(String json) {
        SPHelper.getInstance(FzApp.getApplication()).put(ROLE_INFO, json);
    }

    /**
     * Null when no role has been reported yet.
     */
    public static FzRoleInfo getData() {
        // An empty-string default marks that nothing was saved, and the cast assumes the stored
        // value is a String.
        String json = (String) SPHelper.getInstance(FzApp.getApplication()).getSp(ROLE_INFO, "");
        // A saved empty string also yields null, just as when nothing was ever saved.
        return json.isEmpty() ? null : GsonUtils.fromJson(json, FzRoleInfo.class);
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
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

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRolePower(long rolePower) {
        this.rolePower = rolePower;
    }

    @Override
    public String toString() {
        // Serialised through GsonUtils, so fields that have only setters, such as areaName or
        // rolePower, still appear in the JSON that getData reads back.
        return GsonUtils.toJson(this);
    }
}
