package com.htsd.sdk.http;

import com.htsd.sdk.utils.LogUtils;

/**
 * The SDK's side of the envelope reader in com.quarivik.base.http.ResultCallBack: the same hooks
 * (onSuccess, onData, onError), fed from this package's Callback instead of OkHttp's.
 */
public class ResultCallBack extends com.quarivik.base.http.ResultCallBack implements Callback {

    @Override
    public void onResponse(Response response) {
        parseResponse(response.responseContent);
    }

    @Override
    public void onFailure(Request request, Exception e) {
        LogUtils.e(String.valueOf(e.getMessage()));
        onError("请求服务器失败，请检查网络连接", REASON_FAILURE, 0);
    }
}
