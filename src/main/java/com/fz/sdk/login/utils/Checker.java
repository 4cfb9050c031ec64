/*
 * Validates login and real-name form input. Each check returns IS_OK on success or a localized
 * error string from resources, so callers compare the result with IS_OK.
 */
package com.fz.sdk.login.utils;

import android.content.Context;

import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 检查用户名，密码，姓名，检查身份证信息格式
 */
public class Checker {
    public static String IS_OK = "1";

    /**
     * 检查用户名，通过返回IS_OK，否则返回错误提示
     */
    public static String checkUsername(String name, Context context) {
        // Accepts 6 to 20 characters with at least one ASCII letter: "abc123" passes, "123456"
        // fails for lacking a letter.
        if (!StringUtils.isEmpty(name) && name.length() >= 6 && name.length() <= 20 && judgeContainsStr(name)) {
            return IS_OK;
        } else {

            return ResourcesUtils.getStringFromRes(context, "htsd_account_reg_error");
        }
    }

    /**
     * 检查密码
     */
    public static String checkPassword(String password, Context context) {
        // Only the length, 6 to 12, is checked; any characters are allowed.
        if (!StringUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 12) {
            return IS_OK;
        } else {
            return ResourcesUtils.getStringFromRes(context, "htsd_password_reg_error");
        }
    }

    public static String checkCard(String idstr, Context context) {
        // Requires 18 characters: six digits not starting with 0, a four-digit year not starting
        // with 0, a month up to 12, a day up to 31, three digits, then a digit or x/X.
        if (StringUtils.isEmpty(idstr) || !idstr.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([\\d|x|X]{1})$")) {
            return ResourcesUtils.getStringFromRes(context, "htsd_input_card_error");
        } else {
            return IS_OK;
        }
    }

    public static String checkRealname(String name, Context context) {
        if (StringUtils.isEmpty(name)) {
            return ResourcesUtils.getStringFromRes(context, "htsd_input_name_error");
        } else {
            return IS_OK;
        }
    }

    /**
     * 判断是否包含字母
     */
    public static boolean judgeContainsStr(String str) {
        String regex = ".*[a-zA-Z]+.*";
        // matches() must cover the whole string, so the leading and trailing .* turn it into a
        // search for one letter anywhere.
        Matcher m = Pattern.compile(regex).matcher(str);
        return m.matches();
    }
}
