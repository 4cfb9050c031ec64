/*
 * Asks the server whether a game order was paid and reports the outcome. payQuery builds a
 * purchase event, a token header and the query body once, then starts payQueryLoop at attempt 0
 * after 500 ms. In each attempt, a reply with resultCode 1 is a success, while any other reply, a
 * transport failure or an exception goes to payFailed. payFailed tells the callback about failure
 * only at attempt 0, and schedules a new attempt 60 s later until three retries have run.
 */
package com.fz.sdk.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.fz.sdk.FzPayParams;
import com.fz.sdk.FzSdkManager;
import com.fz.sdk.IPayCallback;
import com.fz.sdk.analytics.EventPurchaseOrder;
import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.DevUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.pay.dao.PayQueryRep;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.Request;
import com.htsd.sdk.http.Response;
import com.htsd.sdk.utils.AppInfoUtils;
import com.htsd.sdk.utils.JsonUtil;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 订单（查询）支付结果服务
 */

public class PayQueryThread {

    //最大重试次数
    private static int MAX_RETRY_TIME = 3;

    /**
     * context must be an Activity, because each attempt casts it for HttpUtils.post. The event,
     * header and body built here are reused unchanged by every retry.
     */
    public static void payQuery(final Context context, FzPayParams desc, String payWay, final IPayCallback dialogListener) {
        LogUtils.d("开始查询订单支付是否成功");
        //需要给的一些参数
        final EventPurchaseOrder eventPurchaseOrder = formatToEventPurchaseOrder(context, desc, payWay);
        final Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("token", AccountHelper.getTokenFormCache(context));
        final String requestJson = RequestJasonFactory.getInstance(context)
                .getPayQueryRequestJSON(desc.getGameOrderNo()).toString();
        payQueryLoop(context, requestHeader, requestJson, dialogListener, eventPurchaseOrder, 0, 500);
    }

    /**
     * 延迟后查询订单，首次延迟500毫秒；查询失败后每隔60秒重试，最多重试3次。
     */
    public static void payQueryLoop(final Context context, final Map<String, String> requestHeader,
                                    final String requestJson, final IPayCallback payCallback,
                                    final EventPurchaseOrder eventPurchaseOrder, final int times, int delayMillis) {
        // new Handler() binds to the Looper of the thread scheduling the attempt, so that thread
        // needs one.
        new Handler().postDelayed(() -> {
            try {
                HttpUtils.post((Activity) context, UrlConst.getPayQueryUrl(), requestHeader, requestJson, new Callback() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        payFailed(context, requestHeader, requestJson, payCallback, eventPurchaseOrder,
                                times, e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) {
                        boolean isSuccess = false;
                        PayQueryRep rep = (PayQueryRep) JsonUtil.
                                parseJSonObjectNotShortName(PayQueryRep.class, response.responseContent.toString());
                        // Success depends on Result's resultCode, not on payState; a null parse
                        // result counts as a failure.
                        if (rep != null && rep.resultCode == 1) {// 支付成功
                            isSuccess = true;
                            LogUtils.d("订单查询查询成功！");
                        }

                        if (isSuccess) {
                            // Only attempt 0 can call onSuccess, but the purchase goes to
                            // analytics after a success at any attempt. For example, if attempt 0
                            // fails (onFail is sent) and attempt 1 succeeds, onSuccess is not
                            // called but onPurchase still runs.
                            if (payCallback != null && times == 0) {
                                LogUtils.d("支付回调成功");
                                payCallback.onSuccess(ResourcesUtils
                                        .getStringFromRes(context, "htsd_pay_success"));
                            }
                            LogUtils.d("开始调用媒体上报付费事件！");
                            DorratiaAnalyticsSDK.getInstance().onPurchase(context, eventPurchaseOrder);
                        } else {
                            payFailed(context, requestHeader, requestJson, payCallback, eventPurchaseOrder, times, "");
                        }
                    }
                });
            } catch (Exception e) {
                // This catch covers the Activity cast and any throw while starting the post, and
                // treats them as a failed query.
                payFailed(context, requestHeader, requestJson, payCallback, eventPurchaseOrder, times, e.getMessage());
            }
        }, delayMillis);
    }

    private static void payFailed(Context context, Map<String, String> requestHeader, String requestJson,
                                  IPayCallback payCallback, EventPurchaseOrder eventPurchaseOrder, int times, String msg) {
        // The callback hears only about the first failure; later failures are silent.
        if (times == 0) {
            LogUtils.d("订单查询失败：" + msg);
            if (payCallback != null) {
                LogUtils.d("支付回调失败:" + msg);
                payCallback.onFail(ResourcesUtils
                        .getStringFromRes(context, "htsd_pay_fail"));
            }
        }
        // With MAX_RETRY_TIME 3, attempts 0 to 3 run at 500 ms and then three times 60 s apart, so
        // there are at most four queries. A failure at attempt 3 ends the loop.
        if (times < MAX_RETRY_TIME) {
            payQueryLoop(context, requestHeader, requestJson, payCallback, eventPurchaseOrder, times + 1, 60000);
        }
    }

    /**
     * Copies order fields from the pay params, fixes productType to "", and adds the game id, the
     * meta-data int, the OAID and the cached open id (default ""), all as strings.
     */
    private static EventPurchaseOrder formatToEventPurchaseOrder(Context context, FzPayParams desc, String payWay) {
        EventPurchaseOrder puchaseOrder = new EventPurchaseOrder();
        puchaseOrder.setPayChannel(payWay);
        puchaseOrder.setProductId(desc.getProductId());
        puchaseOrder.setProductName(desc.getProductName());
        puchaseOrder.setAmount(desc.getAmount());
        puchaseOrder.setProductType("");

        puchaseOrder.setGameOrderNo(desc.getGameOrderNo());
        puchaseOrder.setRoleId(desc.getRoleId());
        puchaseOrder.setGameId(FzSdkManager.mGameId + "");
        puchaseOrder.setToutiaoAppId("" + AppInfoUtils.getMetaDataInt(context, "HTSD_TOUTIAO_APP_ID"));
        puchaseOrder.setOaid(DevUtil.getOaid(context));
        puchaseOrder.setPlayId((String) SPHelper.getInstance(context).getSp("dorratia_open_id", ""));
        return puchaseOrder;
    }

}
