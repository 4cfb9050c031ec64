/*
 * These are the data-type strings a game puts in FzRoleInfo. FzSdkManager.report matches create,
 * login and exit to choose an analytics event.
 */
package com.fz.sdk;

public class FzReportConstant {
    /**
     * 创建角色
     */
    public static final String CREATE_ROLE = "create";

    /**
     * 角色登陆
     */
    public static final String ROLE_LOGIN = "login";

    /**
     * 角色升级
     */
    public static final String LEVEL_UP = "level";

    /**
     * 退出游戏
     */
    public static final String EXIT_GAME = "exit";

}
