package com.fz.sdk.common.http;

import android.app.Activity;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.common.dao.Result;
import com.fz.sdk.common.utils.RefreshTokenCallback;
import com.fz.sdk.common.utils.RefreshTokenUtil;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.utils.AccountHelper;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.HttpClient;
import com.htsd.sdk.http.ImageCallback;
import com.htsd.sdk.http.Request;
import com.htsd.sdk.http.Response;
import com.htsd.sdk.utils.JsonUtil;
import com.htsd.sdk.utils.ResourcesUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Http请求封装类。
 */
public class HttpUtils {

    /**
     * GET异步请求。
     * @param url 请求url.
     * @param callback 请求回调.
     */
    public static void get(Activity context, String url, Callback callback) {
        Request request = new Request(url);
        HttpClient.get(context, request, callback);
    }

    public static void get(String url, Callback callback) {
        Request request = new Request(url);
        Activity activity=FzSdkManager.getInstance().getActivity();
        HttpClient.get(activity, request, callback);
    }

    public static void get(Activity context, String url,Map<String, String> head, Callback callback) {
        Request request = new Request(url);
        request.addRequestHeaders(head);
        HttpClient.get(context,request, callback);
    }

    /**
     * GET同步请求。
     * @param url 请求url.
     * @return HTTP返回数据实体.
     * @throws IOException
     */
    public static Response get(String url) throws IOException {
        Request request = new Request(url);
        return HttpClient.get(request);
    }

    /**
     * GET同步请求。
     * @param url 请求url.
     * @return HTTP返回数据实体.
     * @throws IOException
     */
    public static Response get(String url, Map<String,String> requestHeader) throws IOException {
        Request request = new Request(url);
        // Replaces the header field with the given map instead of adding to it, unlike
        // addRequestHeaders in the Activity overload.
        request.requestHeader = requestHeader;
        return HttpClient.get(request);
    }

    /**
     * HEAD请求。
     * @param url 请求url.
     * @param callback 请求回调.
     */
    public static void head(String url, Callback callback) {
        Request request = new Request(url);
        HttpClient.head(request, callback);
    }

    /**
     * POST异步请求，请求数据为字符串。
     * @param url 请求url,
     * @param content 字符串类型的请求数据。
     * @param callback 请求回调。
     */
    public static void post(String url, String content, Callback callback) {
        Request request = new Request(url);
        HttpClient.post(request, content, callback);
    }

    /**
     *
     * @param url 请求url.
     * @param requestHeader 请求头参数
     * @param content 请求数据.
     * @param callback 请求回调.
     */
    public static void post(String url, Map<String, String> requestHeader, String content, Callback callback) {
        Request request = new Request(url);
        // These non-Activity overloads go straight to HttpClient, so -1, -2 and -3 result codes
        // reach the callback untouched.
        request.requestHeader = requestHeader;
        HttpClient.post(request, content, callback);
    }

    /**
     * POST异步请求，请求数据为字符串。
     * @param url 请求url,
     * @param content 字符串类型的请求数据。
     * @param callback 请求回调。
     */
    public static void post(Activity activity, String url, String content, Callback callback) {
        Request request = new Request(url);
        HttpClient.post(activity, request, content, callback);
    }

    /**
     * Wraps the caller's callback to handle token expiry. A resultCode of -1 or -2 refreshes the
     * token and then repeats this same post with the refreshed token. A resultCode of -3 fails the
     * call, shows the login-failed toast and runs tokenFailed. Any other code is passed through
     * unchanged.
     */
    public static void post(final Activity activity, final String url,final Map<String, String> requestHeader, final String content, final Callback callback) {
        Request request = new Request(url);
        request.requestHeader = requestHeader;
        HttpClient.post(activity, request, content, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                if (callback != null) {
                    callback.onFailure(request, e);
                }
            }

            @Override
            public void onResponse(Response response) {
                // A body that does not parse as a Result yields null, and the raw response is then
                // handed to the caller as-is.
                Result result = JsonUtil.parseJSonObjectNotShortName(Result.class, response.responseContent);
                if (result != null) {
                    if (result.resultCode == -2 || result.resultCode == -1) {
                        RefreshTokenUtil.refreshToken(activity, new RefreshTokenCallback() {
                            @Override
                            public void onSuccess() {
                                // The retry re-enters this overload, so a repeated -1 or -2 starts
                                // another refresh. It sends the refreshed token.
                                requestHeader.put("token", AccountHelper.getTokenFormCache(activity));
                                HttpUtils.post(activity, url, requestHeader, content, callback);
                            }
                            @Override
                            public void onFailure() {
                                if (callback != null) {
                                    // The caller is told first, and only after that do the toast
                                    // and the jump to login happen.
                                    callback.onFailure(request, new Exception("token刷新失败"));
                                }
                                ToastUtil.showShortT(activity, ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
                                RefreshTokenUtil.tokenFailed(activity);
                            }
                        });
                    } else if (result.resultCode == -3) {
                        if (callback != null) {
                            callback.onFailure(request, new Exception("token已失效"));
                        }
                        ToastUtil.showShortT(activity, ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
                        RefreshTokenUtil.tokenFailed(activity);
                    } else {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResponse(response);
                    }
                }
            }
        });
    }

    /**
     * 异步表单请求
     * @param url 请求url.
     * @param content 字符串类型的请求参数
     * @param callback 返回请求结果回调
     */
    public static void postForm(Activity activity, String url, String content, Callback callback) {
        Request request = new Request(url);
        // The content must already be URL-encoded name=value pairs, because it is sent as the body
        // without changes.
        request.addRequestHeader("Content-Type", "application/x-www-form-urlencoded");
        HttpClient.post(activity, request, content, callback);
    }

    /**
     * 加载图片。
     * @param url 请求url.
     * @param callback 请求回调.
     */
    public static void loadImage(String url, ImageCallback callback) {
        HttpClient.loadImage(url, callback);
    }
}
