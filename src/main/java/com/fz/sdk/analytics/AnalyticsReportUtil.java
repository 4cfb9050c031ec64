/*
 * Posts SDK report events to the backend over HTTP. Activation, registration and purchase all post
 * the same report JSON from RequestJasonFactory to the analytics report address. Role info adds
 * the stored openId and a token header, and its URL suffix comes from the payload's own dataType.
 * Activation is sent only until one post succeeds: the success is then recorded in shared
 * preferences under first_active, and later calls skip the request. A single instance is reached
 * through getInstance.
 */
package com.fz.sdk.analytics;

import android.content.Context;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.login.utils.AccountHelper;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.Request;
import com.htsd.sdk.http.Response;
import com.htsd.sdk.http.ResultCallBack;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.SPHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端数据上报工具类
 *
 */
public class AnalyticsReportUtil {

    private static String TAG = "[AnalyticsReportUtil]";

    private AnalyticsReportUtil() {
    }

    /**
     * Lazy holder: the JVM initializes this nested class, and so creates the single instance, only
     * on the first getInstance call.
     */
    private static class Holder {
        private final static AnalyticsReportUtil instance = new AnalyticsReportUtil();
    }

    public static AnalyticsReportUtil getInstance() {
        return Holder.instance;
    }

    private final static String FIRST_ACTIVE_FIELD = "first_active";

    /**
     * 上报激活
     */
    public void reportActive(final Context context) {
        // The flag is written only in onSuccess, so a failed post leaves it false and the next
        // call tries again; two calls made before any success both post.
        if (!(Boolean) SPHelper.getInstance(context).getSp(FIRST_ACTIVE_FIELD, false)) {
            String url = UrlConst.getAnalyticsReportAddressUrl();
            // The body is built from the SDK manager's current activity; the passed context is
            // used only to read and write the first_active flag.
            String data = RequestJasonFactory.getInstance(FzSdkManager.getInstance().getActivity()).getReportJson().toString();
            LogUtils.d("上报激活到服务端");
            HttpUtils.post(url, data, new ResultCallBack() {
                @Override
                public void onError(String error, int code, int type) {
                    super.onError(error, code, type);
                    LogUtils.d("上报激活到服务端失败");
                }

                @Override
                public void onSuccess() {
                    // Recording success here makes every later reportActive call skip the request
                    // entirely.
                    SPHelper.getInstance(context).put(FIRST_ACTIVE_FIELD, true);
                }
            });
        }
    }

    /**
     * 上报注册
     */
    public void reportRegister(Context context) {
        String url = UrlConst.getAnalyticsReportAddressUrl();
        // The body is the same getReportJson output that reportActive sends, posted to the same
        // address; nothing in this method marks it as a registration.
        String data = RequestJasonFactory.getInstance(context).getReportJson().toString();
        LogUtils.d("上报注册到服务端");
        HttpUtils.post(url, data, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d("上报注册到服务端失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Response response) {
                LogUtils.d("上报注册到服务端成功");
            }
        });
    }

    /**
     * 上报付费
     */
    public void reportPurchase(Context context) {
        String url = UrlConst.getAnalyticsReportAddressUrl();
        // Same body and address as reportRegister; nothing in this method marks it as a purchase.
        String data = RequestJasonFactory.getInstance(context).getReportJson().toString();
        LogUtils.d("上报付费到服务端");
        HttpUtils.post(url, data, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d("上报付费到服务端失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Response response) {
                LogUtils.d("上报付费到服务端成功");
            }
        });
    }

    /**
     * 上报角色信息
     */
    public void reportRoleInfo(Context context, FzRoleInfo roleInfo) {
        JSONObject roleReportJson = RequestJasonFactory.getInstance(context).getRoleReportJson(roleInfo);
        try {
            // The openId comes from preferences and defaults to an empty string when none is
            // stored; a JSONException is rethrown unchecked to the caller.
            roleReportJson.put("openId", SPHelper.getInstance(context).getSp(SPField.DORRATIA_OPEN_ID, ""));
        } catch (JSONException exception) {
            throw new RuntimeException(exception);
        }

        HashMap<String, String> headers = new HashMap<>();
        // The cached login token goes in a "token" header, which only this role report sends.
        headers.put("token", AccountHelper.getTokenFormCache(context));
        LogUtils.d(headers.toString());
        // The path suffix is the payload's dataType; optString yields "" when it is absent, so the
        // post then goes to the bare /sdk/report/ path.
        HttpUtils.post(UrlConst.getRoleReportUrl(roleReportJson.optString("dataType")), headers, roleReportJson.toString(), new ResultCallBack() {
            @Override
            public void onError(String error, int code, int type) {
                super.onError(error, code, type);
                LogUtils.d("上报角色信息到服务端失败");
            }

            @Override
            public void onSuccess() {
                LogUtils.d("上报角色信息到服务端成功");
            }
        });
    }

}
