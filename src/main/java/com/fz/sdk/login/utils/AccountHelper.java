/*
 * Keeps the list of accounts that have logged in on this device, plus the details of the current
 * account, in shared preferences through SPHelper. The list is read once into a static cache as
 * JSON under ACCOUNT_DATA and kept sorted newest first by timestamp. Each add, replace or delete
 * changes that same cached list, then writes the whole list back as JSON. The current account's
 * name, openId, tokens and age go under separate keys. saveAccountToCache writes them and the
 * getters at the end read them back.
 */
package com.fz.sdk.login.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fz.sdk.common.config.SPField;
import com.fz.sdk.login.dao.LoginRep;
import com.google.gson.reflect.TypeToken;
import com.htsd.sdk.utils.GsonUtils;
import com.htsd.sdk.utils.SPHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 账号辅助器
 */
public class AccountHelper {
    
    /**
     * Filled lazily by getAllAccount and then handed to every caller as the same instance, so
     * changes a caller makes to the returned list reach later reads and the next save.
     */
    private static ArrayList<LoginRep> accounts;

    //保存账号信息
    public static void saveOrUpdateAccount(Context context, LoginRep data) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        if (accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                LoginRep saveLoginRep = accounts.get(i);
                if (saveLoginRep.getOpenId().equals(data.getOpenId())) {
                    //重复则覆盖旧的
                    if (TextUtils.isEmpty(data.getAccountPassword()) || data.getAccountPassword() == null || data.getAccountPassword().equals("null")) {
                        //新传入的密码为空时沿用本地保存的密码
                        data.setAccountPassword(saveLoginRep.getAccountPassword());
                    }
                    accounts.set(i, data);
                    break;
                }
            }
        }
        // checkAccountExist reads the same cached list, so after the replacement above the openId
        // is found and only a first-seen account is appended.
        if (!checkAccountExist(context, data)) {
            accounts.add(data);
        }
        // Keeps the newest login at index 0, where getLastAccount looks.
        sortAccounts(accounts);

        saveStrData(context, accounts);
    }

    //查找是否是存在的用户 根据openid 对比
    private static boolean checkAccountExist(Context context, LoginRep loginInfo) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        if (accounts.size() > 0) {
            for (LoginRep saveLoginInfo:accounts) {
                if (saveLoginInfo.getOpenId().equals(loginInfo.getOpenId())) {
                    return true;
                }
            }
        }
        return  false;
    }

    /**
     * Index 0 holds the largest timestamp as of the last load or save; null when nothing is
     * stored.
     */
    public static LoginRep getLastAccount(Context context) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        if (accounts.size() > 0) {
            return accounts.get(0);
        } else {
            return null;
        }
    }

    public static LoginRep getAccountByOpenID(Context context, String openID) {
        ArrayList<LoginRep> accounts = getAllAccount(context);
        for (LoginRep account : accounts) {
            if (account.getOpenId().equals(openID)) {
                return account;
            }
        }
        return null;
    }

    /**
     * 删除指定openID的账户
     *
     * @param context
     * @param openID
     */
    public static void deleteAccountByOpenId(Context context, String openID) {
        // The list is written back even when no openId matched, so an entry a caller already
        // removed from the cached list is still persisted.
        ArrayList<LoginRep> accounts = getAllAccount(context);
        for (LoginRep loginRep : accounts) {
            if (loginRep.getOpenId().equals(openID)) {
                // Breaking right after the removal stops the for-each iterator from moving over a
                // changed list, which would throw ConcurrentModificationException.
                accounts.remove(loginRep);
                break;
            }
        }
        //保存删除后的账号列表
        saveStrData(context, accounts);
    }


    private static final String ACCOUNT_DATA = "ACCOUNT_DATA";

    //读取各账号数据
    private static String getStrData(Context context) {
        return (String) SPHelper.getInstance(context).getSp(ACCOUNT_DATA, "");
    }

    //以json格式保存各账号数据
    private static void saveStrData(Context context, ArrayList<LoginRep> loginRepArrayList) {
        String str = GsonUtils.toJson(loginRepArrayList);
        SPHelper.getInstance(context).put(ACCOUNT_DATA, str);
    }


    //获取所有存储的账号信息，首次调用时从本地读取
    public static ArrayList<LoginRep> getAllAccount(Context context) {
        // Storage is read only on the first call; later calls return the cache.
        if (accounts == null) {
            try {
                String account_data = getStrData(context);
                accounts = GsonUtils.fromJsonList(account_data, new TypeToken<ArrayList<LoginRep>>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure is only logged; the null check below then starts an empty list,
                // so callers never get null.
                e.printStackTrace();
            }
            if (accounts == null) {
                accounts = new ArrayList<>();
            } else {
                sortAccounts(accounts);
            }
        }
        return accounts;
    }

    public static ArrayList<LoginRep> getNotPhoneAllAccount(Context context) {

        ArrayList<LoginRep> loginReps = getAllAccount(context);

        ArrayList<LoginRep> temp = new ArrayList<>();

        for (LoginRep loginRep : loginReps) {
            // A usable account name is not null, not empty and not the literal text "null". The
            // result is a new list, so removing from it leaves the cache unchanged.
            if (loginRep.getAccountCode() != null &&
                    !loginRep.getAccountCode().isEmpty() &&
                    !loginRep.getAccountCode().equals("null"))
            {
                temp.add(loginRep);
            }
        }

        return temp;
    }

    public static ArrayList<LoginRep> getAllPhoneAccount(Context context) {
        ArrayList<LoginRep> loginReps = getAllAccount(context);
        ArrayList<LoginRep> temp = new ArrayList<>();

        for (LoginRep loginRep : loginReps) {
            // Same test on the phone number; an account with both fields appears in this list and
            // in getNotPhoneAllAccount's.
            if (loginRep.getPhone() != null &&
                    !loginRep.getPhone().isEmpty() &&
                    !loginRep.getPhone().equals("null"))
            {
                temp.add(loginRep);
            }
        }

        return temp;
    }

    //按时间戳从新到旧排序
    public static void sortAccounts(ArrayList<LoginRep> loginInfo) {
        // Newest first: for timestamps 5 and 9 the comparator returns 9 - 5 = 4, which places the
        // account with 9 ahead.
        Collections.sort(loginInfo, (o1, o2) -> o2.getTimestamp().intValue() - o1.getTimestamp().intValue());
    }


    //统一存储账号的全部数据
    public static void saveAllAccountData(Context context, LoginRep loginInfo) {
        //缓存当前账号的账户名、openId、token等信息
        saveAccountToCache(context, loginInfo);
        //更新本地保存的账号列表
        saveOrUpdateAccount(context, loginInfo);
    }

    //清空缓存的当前账号信息
    public static void clearCache(Context context) {
        // Keys are set to empty strings rather than removed, so the getters below read back ""
        // just as before any login.
        SPHelper.getInstance(context).put(SPField.DORRATIA_OPEN_ID, "");
        SPHelper.getInstance(context).put(SPField.DORRATIA_ACCOUNT_NAME, "");
        SPHelper.getInstance(context).put(SPField.DORRATIA_TOKEN, "");
        SPHelper.getInstance(context).put(SPField.DORRATIA_REFRESH_TOKEN, "");
    }


    //缓存当前账号信息
    public static void saveAccountToCache(Context context, LoginRep loginInfo) {
        //有账号名时用账号名，否则用手机号
        String accountName = loginInfo.getAccountCode() != null &&
                !loginInfo.getAccountCode().isEmpty() &&
                        !loginInfo.getAccountCode().equals("null") ?
                loginInfo.getAccountCode() : loginInfo.getPhone();

        SPHelper.getInstance(context).put(SPField.DORRATIA_ACCOUNT_NAME, accountName);
        SPHelper.getInstance(context).put(SPField.DORRATIA_OPEN_ID, loginInfo.getOpenId());
        SPHelper.getInstance(context).put(SPField.DORRATIA_TOKEN, loginInfo.getToken());
        SPHelper.getInstance(context).put(SPField.DORRATIA_REFRESH_TOKEN, loginInfo.getRefreshToken());
        SPHelper.getInstance(context).put("dorratia_age", loginInfo.getAge());
    }

    //从缓存读取token
    public static String getTokenFormCache(Context context) {
        // Returns an empty string before any login or after clearCache.
        return (String) SPHelper.getInstance(context).getSp(SPField.DORRATIA_TOKEN, "");
    }

    //从缓存读取refresh token
    public static String getRefreshTokenFormCache(Context context) {
        return (String) SPHelper.getInstance(context).getSp(SPField.DORRATIA_REFRESH_TOKEN, "");
    }

    //从缓存读取openId
    public static String getOpenIdFormCache(Context context) {
        return (String) SPHelper.getInstance(context).getSp(SPField.DORRATIA_OPEN_ID, "");
    }


}
