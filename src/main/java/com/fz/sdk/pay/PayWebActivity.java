/*
 * Shows a payment page in a WebView and hands pay-app URLs the page navigates to over to the
 * matching external app. start checks the URL, fills in a default referer and launches the
 * activity; onCreate reads both extras, and initView configures the WebView. It then either loads
 * the wx URL directly with a Referer header, or loads a local alipay.html asset that receives the
 * encoded URL as its query string. The static payCallback and payOrderParams must be set before
 * start, as PayActivity.payByWeb does. When the external app returns, onActivityResult starts a
 * PayQueryThread status query and finishes.
 */
package com.fz.sdk.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.FzPayParams;
import com.fz.sdk.IPayCallback;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.pay.utils.PayQueryThread;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.StringUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayWebActivity extends Activity implements View.OnClickListener {
    private static String TAG = "PayWebActivity_";
    /**
     * Static, and overwritten from the intent on each onCreate; sent as the Referer header when
     * the wx page is loaded.
     */
    private static String WX_REFERER_URL = "";
    private static String URL = "url";
    private static String REFERER_URL = "referer_url";
    /**
     * Set when a pay-app URL is intercepted; onActivityResult acts only when it is true.
     */
    private boolean isPay = false;
    private static String ORDER_ID = "order_id";
    /**
     * Becomes "weixin" or "alipay" in initView according to the URL, and is passed to the status
     * query.
     */
    private String payType = "";
    public static FzPayParams payOrderParams;
    public static IPayCallback payCallback;
    WebView webView;
    private TextView titleTv;
    private ImageView closeIv;
    String payurl;
    final int PAY_REQUEST_CODE = 9965;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested after super.onCreate but before setContentView, the order the window feature
        // API requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourcesUtils.getLayoutId(this, "htsd_pay_web_activity"));
        webView = findViewById(ResourcesUtils.getId(this, "htsd_pay_wv"));
        findViewById(ResourcesUtils.getId(this, "htsd_pay_close")).setOnClickListener(this);
        Intent intent = getIntent();
        payurl = intent.getStringExtra(URL);
        WX_REFERER_URL = intent.getStringExtra(REFERER_URL);
        isPay = false;
        initView();
    }


    private void initView() {
        webView.getSettings()
                .setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 WebView 不使用缓存
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);//开启DOM storage，该功能是为了保存本地存储信息能够在本地生效的API
        webView.getSettings().setJavaScriptEnabled(true);// 设置 WebView
        // 支持 JavaScript
        webView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过
        // JS 打开新窗口
        webView.getSettings().setDefaultTextEncodingName("UTF-8");// 设置编码格式
        // Pages loaded from file URLs, such as the local alipay.html, may not read other origins
        // or other local files.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load and is only logged; no payCallback report
                // is sent from here.
                handler.cancel(); // 证书无效时停止加载
                LogUtils.d(TAG + "onReceivedSslError");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.d(TAG + "onReceivedError,pay fail");
                // A page load error ends the flow: the payment is reported as failed and the
                // screen closes.
                payCallback.onFail(ResourcesUtils.getStringFromRes(PayWebActivity.this, "htsd_pay_fail"));
                finish();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 加载结束后隐藏对话框
                DialogView.cancelDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the wx pay scheme and the alipays platform scheme are intercepted; every
                // other URL gets the default handling and loads inside the WebView.
                if (url.startsWith("weixin://wap/pay?") ||
                        url.startsWith("alipays://platformapi/startApp")) {
                    isPay = true;
                    // 交给外部支付应用处理
                    try {
                        Intent launchBrowser = new Intent();
                        launchBrowser.setAction(Intent.ACTION_VIEW);
                        launchBrowser.setData(Uri.parse(url));
                        startActivityForResult(launchBrowser, PAY_REQUEST_CODE);
                        // Returning true keeps the WebView from trying to load the scheme URL
                        // itself.
                        return true;
                    } catch (Exception e) {
                        // Reached when no installed app handles the scheme: a tip toast is shown,
                        // the payment is reported as failed and the screen closes.
                        LogUtils.d(TAG + "usi pay exception,pay fail");
                        ToastUtil.showShortT(PayWebActivity.this, ResourcesUtils.getStringFromRes(PayWebActivity.this, "htsd_pay_tip"));
                        payCallback.onFail(ResourcesUtils.getStringFromRes(PayWebActivity.this, "htsd_pay_fail"));
                        DialogView.cancelDialog();
                        finish();
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        DialogView.showWaitingDialog(this);
        // The choice rests only on whether the URL contains the wx pay host; every other URL is
        // treated as alipay.
        if (payurl.contains("wx.tenpay.com")) {
            payType = "weixin";
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", WX_REFERER_URL);
            webView.loadUrl(payurl, extraHeaders);
        } else {
            payType = "alipay";
            try {
                // The whole URL is encoded so it travels as a single query string to the local
                // page, then jsEncode turns selected escapes back into literal characters.
                String encodeUrl = jsEncode(URLEncoder.encode(payurl));
                webView.loadUrl("file:///android_asset/web/alipay.html?" + encodeUrl);
            } catch (Exception e) {
                payCallback.onFail(ResourcesUtils.getStringFromRes(this, "htsd_pay_fail"));
                DialogView.cancelDialog();
                finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (payCallback != null) {
            payCallback.onPayCancel(ResourcesUtils.getStringFromRes(this, "htsd_pay_cancel"));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAY_REQUEST_CODE) {
            if (isPay) {
                if (isPay) {
                    try {
                        PayQueryThread.payQuery(this, payOrderParams, payType, payCallback);
                    } catch (Exception e) {
                        LogUtils.d(TAG + "onActivityResult,pay query fail:" + e.getMessage());
                        if (payCallback != null) {
                            payCallback.onFail(ResourcesUtils.getStringFromRes(this, "htsd_pay_fail"));
                        }
                    }
                } else {
                    if (payCallback != null) {
                        LogUtils.d(TAG + "支付回调失败");
                        payCallback.onFail(ResourcesUtils.getStringFromRes(this, "htsd_pay_fail"));
                    }
                }
                finish();
            }
        }
    }

    public static void start(Context context, String payurl, String referer_url) {
        // An empty URL is reported as a failure to any set callback, and nothing is launched.
        if (StringUtils.isEmpty(payurl)) {
            LogUtils.d(TAG + "payurl is null");
            if (payCallback != null) {
                payCallback.onFail("支付失败");
            }
            return;
        }
        if (StringUtils.isEmpty(referer_url)) {
            referer_url = "https://h5.paysdk.example";
        }
        Intent intent = new Intent();
        intent.putExtra(URL, payurl);
        intent.putExtra(REFERER_URL, referer_url);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, PayWebActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourcesUtils.getId(this, "htsd_pay_close")) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the waiting dialog here keeps it from outliving the screen when the page never
        // finishes loading.
        DialogView.cancelDialog();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 一些字符需要转义
     */
    public String jsEncode(String str) {
        // URLEncoder writes spaces as "+" and escapes reserved characters; this first maps "+" to
        // "%20", then restores a set of reserved characters. The order matters: if "%2B" became
        // "+" first, that plus would then be turned into "%20". E.g. "a b?x=1+2" encodes to
        // "a+b%3Fx%3D1%2B2", becomes "a%20b%3Fx%3D1%2B2", and ends as "a%20b?x=1+2".
        return str.replace("+", "%20")
                .replace("%3D", "=")
                .replace("%3A", ":")
                .replace("%2F", "/")
                .replace("%3F", "?")
                .replace("%2B", "+")
                .replace("%3B", ";")
                .replace("%2C", ",")
                .replace("%21", "!")
                .replace("%26", "&")
                .replace("%27", "'")
                .replace("%28", "(")
                .replace("%29", ")")
                .replace("%7E", "~");
    }

}
