/*
 * Runs the payment-choice screen. On creation it fetches the enabled pay types, then builds the UI
 * and lets the user pick a type. A pay click runs a server pay check, then places an order and
 * hands off to an external pay app or to PayWebActivity. Control moves through chained HTTP
 * callbacks: getPayType, then initView, then (on a click) checkPay, getOrder, and finally
 * openIntent or payByWeb. The static payOrderParams and payCallback are read throughout, so
 * callers must set them before this activity starts; paySwitch is filled by getPayType before
 * initView reads it. Failures are reported through payCallback, usually followed by finish().
 */
package com.fz.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.sdk.FzApp;
import com.fz.sdk.FzPayParams;
import com.fz.sdk.FzSdkManager;
import com.fz.sdk.IPayCallback;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.dao.Result;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.pay.dao.PayOrderRep;
import com.fz.sdk.pay.dao.PaySwitchRep;
import com.fz.sdk.pay.utils.PayQueryThread;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.Request;
import com.htsd.sdk.http.Response;
import com.htsd.sdk.utils.JsonUtil;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends Activity implements View.OnClickListener {
    private static String TAG = "PayActivity_";
    private static String PAY_TYPE_WX = "wxpay";
    private static String PAY_TYPE_ZFB = "alipay";
    public TextView productNameTv;
    public TextView amountTv;

    private ConstraintLayout alipayPlayCl;
    private ConstraintLayout weiXinPalCl;
    private CheckBox alipayCheckBox;
    private CheckBox wxpayCheckBox;
    private Button pay;
    private ImageView deleteIv;
    /**
     * Holds PAY_TYPE_WX or PAY_TYPE_ZFB once initView or a row click sets it; checkPay, getOrder
     * and onActivityResult all branch on it, and it stays null if neither pay switch is on.
     */
    private String payType;
    /**
     * Time in milliseconds of the last accepted pay click; starting at 0 lets the first click pass
     * the 3000 ms check.
     */
    private long lastPayTime = 0;
    /**
     * Filled from the pay-type response in getPayType; being static, it is shared by every
     * instance of this activity.
     */
    public static PaySwitchRep paySwitch;
    private String sdkOrderId;
    public static FzPayParams payOrderParams;
    public static IPayCallback payCallback;
    /**
     * Set to true only in openIntent, just before the external app launch; onActivityResult uses
     * it to choose between a status query and a failure report.
     */
    private boolean isPay;
    /**
     * Matched in onActivityResult to recognise the return from the external pay app.
     */
    final int PAY_REQUEST_CODE = 9965;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set; here the layout is only set
        // later, in getPayType's success callback.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Stops a touch outside the window from finishing the activity, which would end it without
        // any payCallback report.
        setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        // Closes any dialog left from an earlier screen before showing the one that lasts until
        // the pay-type request returns.
        DialogView.cancelDialog();
        DialogView.showWaitingDialog(this);
        getPayType();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // View ids are resolved by name at runtime through ResourcesUtils, so they are compared
        // with an if/else chain rather than a switch.
        int id = v.getId();
        if (id == ResourcesUtils.getId(this, "deleteIv")) {
            payCallback.onPayCancel(ResourcesUtils.getStringFromRes(this, "htsd_pay_cancel"));
            finish();
        } else if (id == ResourcesUtils.getId(this, "weiXinPalCl")) {
            // Selecting a row keeps the two check boxes mutually exclusive and records the chosen
            // type.
            payType = PAY_TYPE_WX;
            alipayCheckBox.setChecked(false);
            wxpayCheckBox.setChecked(true);
        } else if (id == ResourcesUtils.getId(this, "alipayPlayCl")) {
            payType = PAY_TYPE_ZFB;
            alipayCheckBox.setChecked(true);
            wxpayCheckBox.setChecked(false);
        } else if (id == ResourcesUtils.getId(this, "payButton")) {
            //判断时间
            if (System.currentTimeMillis() - lastPayTime > 3000) {
                checkPay(payType);
                lastPayTime = System.currentTimeMillis();
            } else {
                ToastUtil.showShortT(this, "请勿重复下单！");
            }
        }
    }

    /**
     * Asks the server whether this payment may go ahead, sending the cached age and the order
     * amount with the login token header; only a resultCode of 1 moves on to getOrder, with the
     * order URL for the current pay type.
     */
    public void checkPay(final String payType) {
        DialogView.cancelDialog();
        DialogView.showWaitingDialog(this);
        String token = AccountHelper.getTokenFormCache(this);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);
        // The age is read from shared preferences with -1 as the default when none is stored, and
        // is sent as a string.
        int age = (Integer) SPHelper.getInstance(FzSdkManager.getInstance().getApplication()).getSp("dorratia_age", -1);
        String requestJson = RequestJasonFactory.getInstance(this).getPayCheckRequestJSON(String.valueOf(age), payOrderParams.getAmount() + "").toString();
        HttpUtils.post(this, UrlConst.getPayCheckUrl(), headers,
                requestJson, new Callback() {
                    @Override
                    public void onResponse(Response response) {
                        DialogView.cancelDialog();
                        Result result = (Result) JsonUtil.parseJSonObjectNotShortName(Result.class,
                                response.responseContent.toString());
                        LogUtils.d(TAG + "get oder response,responseContent is " + response.responseContent);
                        // An unparsable response leaves the dialog closed and the activity open,
                        // with no callback.
                        if (result == null) {
                            return;
                        }
                        if (result.resultCode == 1) {
                            if (payType.equals(PAY_TYPE_WX)) {
                                // getOrder shows no dialog itself, so one is shown here to cover
                                // the order request.
                                DialogView.showWaitingDialog(PayActivity.this);
                                String payInterface = UrlConst.getPayWxUrl();
                                getOrder(payInterface);
                            } else if (payType.equals(PAY_TYPE_ZFB)) {
                                DialogView.showWaitingDialog(PayActivity.this);
                                String payInterface = UrlConst.getPayAlipayUrl();
                                getOrder(payInterface);
                            }
                        } else {
                            // A refused check reports the server's message but leaves the screen
                            // open, so the user can try again.
                            payCallback.onFail(result.msg);
                        }

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LogUtils.d(TAG + "get pay check url error");
                        DialogView.cancelDialog();
                        payCallback.onFail(ResourcesUtils.getStringFromRes(PayActivity.this, "htsd_pay_paycheck_fail"));
                        finish();
                    }


                });
    }

    /**
     * Binds the views of the layout set in getPayType and picks the default pay type from
     * paySwitch. If both types are enabled, both rows show and the alipay block runs last, so
     * alipay is checked and becomes payType; if only wx is enabled, wx is checked and chosen.
     */
    protected void initView() {
        deleteIv = findViewById(ResourcesUtils.getId(this, "deleteIv"));
        deleteIv.setOnClickListener(this);
        productNameTv = findViewById(ResourcesUtils.getId(this, "productNameTv"));
        productNameTv.setText(payOrderParams.getProductName());
        amountTv = findViewById(ResourcesUtils.getId(this, "productAmountTv"));
        // The amount is divided by 100 before display, so an amount of 600 shows as 6.
        amountTv.setText("¥ " + payOrderParams.getAmount() / 100);
        alipayPlayCl = findViewById(ResourcesUtils.getId(this, "alipayPlayCl"));
        weiXinPalCl = findViewById(ResourcesUtils.getId(this, "weiXinPalCl"));
        alipayCheckBox = findViewById(ResourcesUtils.getId(this, "alipayCb"));
        wxpayCheckBox = findViewById(ResourcesUtils.getId(this, "wxpayCb"));

        pay = findViewById(ResourcesUtils.getId(this, "payButton"));

        pay.setOnClickListener(this);
        if (paySwitch.isWxH5Pay()) {
            weiXinPalCl.setVisibility(View.VISIBLE);
            if (!paySwitch.isAlipayH5Pay()) {
                wxpayCheckBox.setChecked(true);
                payType = PAY_TYPE_WX;
            }
        }
        if (paySwitch.isAlipayH5Pay()) {
            alipayPlayCl.setVisibility(View.VISIBLE);
            alipayCheckBox.setChecked(true);
            payType = PAY_TYPE_ZFB;
        }
        weiXinPalCl.setOnClickListener(this);
        alipayPlayCl.setOnClickListener(this);
    }

    /**
     * Posts the order built from payOrderParams to the given pay-type URL. A response is accepted
     * only if it parses and has resultCode 1; the wx branch then opens the returned H5 URL, and
     * the alipay branch passes the returned body to the web page flow.
     */
    private void getOrder(String payInterface) {
        String token = AccountHelper.getTokenFormCache(this);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);
        String orderJson = RequestJasonFactory.getInstance(this).getPayOderJSON(payOrderParams).toString();
        HttpUtils.post(this, payInterface, headers,
                orderJson, new Callback() {
                    @Override
                    public void onResponse(Response response) {
                        final PayOrderRep rep = JsonUtil.parseJSonObjectNotShortName(PayOrderRep.class,
                                response.responseContent.toString());
                        LogUtils.d(TAG + "get oder response,responseContent is " + response.responseContent);
                        DialogView.cancelDialog();
                        if (rep == null || rep.resultCode != 1) {
                            payCallback.onFail(ResourcesUtils.getStringFromRes(PayActivity.this, "htsd_pay_getorder_fail"));
                            finish();
                        } else {
//                            下单成功
                            if (payType.equals(PAY_TYPE_WX)) {
                                String payUrl = rep.getH5WeixinUrl();
                                // Only a URL with the weixin pay scheme prefix is opened; any
                                // other value is reported as a failure and the activity stays
                                // open.
                                if(payUrl.startsWith("weixin://wap/pay?")) {
                                    openIntent(payUrl);
                                } else{
                                    payCallback.onFail(ResourcesUtils.getStringFromRes(PayActivity.this, "htsd_pay_getorder_fail"));
                                }
                            } else {
//                                使用webview处理
                                payByWeb(rep.getBody());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LogUtils.d(TAG + "get order error");
                        DialogView.cancelDialog();
                        payCallback.onFail(ResourcesUtils.getStringFromRes(PayActivity.this, "htsd_pay_getorder_fail"));
                        finish();
                    }
                });
    }

    /**
     * isPay is set before launching so onActivityResult knows an external app was started; if no
     * activity can handle the URL, the catch reports failure and finishes.
     */
    void openIntent(String url) {
        try {
            isPay = true;
            Intent launchBrowser = new Intent();
            launchBrowser.setAction(Intent.ACTION_VIEW);
            launchBrowser.setData(Uri.parse(url));
            startActivityForResult(launchBrowser, PAY_REQUEST_CODE);
        } catch (Exception e) {
            payCallback.onFail(ResourcesUtils.getStringFromRes(PayActivity.this, "htsd_pay_getorder_fail"));
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back counts as a cancel, reported only when a callback is present.
        if (payCallback != null) {
            payCallback.onPayCancel(ResourcesUtils.getStringFromRes(this, "htsd_pay_cancel"));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes skip the report but still reach finish() below.
        if (requestCode == PAY_REQUEST_CODE) {
            // isPay true means the external app was launched, so the outcome is left to a
            // PayQueryThread status query for the chosen payType; otherwise a failure is reported.
            if (isPay) {
                try {
                    // Uses the static params because this activity finishes right after.
                    PayQueryThread.payQuery(this, PayActivity.payOrderParams, payType, PayActivity.payCallback);
                } catch (Exception e) {
                    LogUtils.d(TAG + "onActivityResult,pay query fail" + e.getMessage());
                }
            } else {
                if (payCallback != null) {
                    LogUtils.d(TAG + "支付回调失败");
                    payCallback.onFail(ResourcesUtils.getStringFromRes(this, "htsd_pay_fail"));
                }
            }
        }
        finish();
    }

    /**
     * Fetches the enabled pay types with an empty request body. Only a parsed response with
     * resultCode 1 and a non-zero count stores paySwitch, sets the layout and calls initView;
     * anything else reports failure and finishes. No view or click handler exists before this
     * success.
     */
    private void getPayType() {
        String token = AccountHelper.getTokenFormCache(this);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);

        HttpUtils.post(this, UrlConst.getPayTypeUrl(), headers, "", new Callback() {
            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                final PaySwitchRep rep = JsonUtil.parseJSonObjectNotShortName(PaySwitchRep.class,
                        response.responseContent.toString());
                if (rep != null && rep.resultCode == 1) {
                    DialogView.cancelDialog();
//                    没有支付方式数据
                    if (rep.getCount() == 0) {
                        if (payCallback != null) {
                            payCallback.onFail(ResourcesUtils.getStringFromRes(PayActivity.this, "htsd_pay_fail"));
                        }
                        finish();
                        return;
                    }
//                    显示支付方式UI
                    LogUtils.d(TAG + "get pay type switch success");
                    paySwitch = rep;
                    setContentView(ResourcesUtils.getLayoutId(PayActivity.this, "htsd_pay_activity"));
                    initView();
                } else {
                    DialogView.cancelDialog();
                    if (payCallback != null) {
                        payCallback.onFail(ResourcesUtils.getStringFromRes(PayActivity.this, "htsd_pay_fail"));
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                DialogView.cancelDialog();
                LogUtils.d(TAG + "get pay type switch error");
                payCallback.onFail(ResourcesUtils.getStringFromRes(PayActivity.this, "htsd_pay_fail"));
                finish();
            }
        });
    }

    /**
     * PayWebActivity receives only the URL through its intent, so the callback and params are
     * copied into its static fields first; the empty referer makes start substitute its default.
     * This activity finishes at once and leaves the result to PayWebActivity, even when start
     * rejects an empty URL.
     */
    public void payByWeb(String paurl) {
        LogUtils.d(TAG + "pay by web");
        PayWebActivity.payCallback = payCallback;
        PayWebActivity.payOrderParams = payOrderParams;
        PayWebActivity.start(this, paurl, "");
        finish();
    }


}
