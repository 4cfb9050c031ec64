/*
 * Shows one of three web pages in a WebView under a title bar with a close icon, chosen by the int
 * type passed through start: 0 loads the privacy agreement, 1 the user agreement and 2 the service
 * page. Only the service page gets the Android JavaScript bridge, which lets the page close the
 * activity and save or read back one string in SPHelper. File inputs go through ReWebChromeClient
 * to a callback that asks for storage permission, opens a system picker and returns the chosen Uri
 * in onActivityResult. The pending ValueCallback is held in mUploadMsgForAndroid5 between those
 * steps. Back walks the web history first, and once it is empty, reports a pay cancel through the
 * static payCallback and finishes.
 */
package com.fz.sdk.common.views;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.sdk.IPayCallback;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.utils.PermissionsUtils;
import com.fz.sdk.common.utils.ToastUtil;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;

public class PrivacyWebActivity extends Activity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell the image picker apart from the any-file
     * picker.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 15342;
    private static final int REQUEST_CODE_PICK_FILE = 15343;

    private TextView titleTv;
    private ImageView closeIv;
    WebView webView;
    /**
     * Intent extra key shared by start and onCreate.
     */
    private static String TYPE = "type";
    private int type;
    /**
     * Pending file-chooser callback from the page. Every path that answers it sets it to null
     * afterwards, so a repeated or late result is ignored.
     */
    private ValueCallback<Uri[]> mUploadMsgForAndroid5;

    /**
     * This static callback is set from outside. When it is non-null, it is told of a pay cancel
     * when back leaves the activity; closing with the close icon does not notify it.
     */
    public static IPayCallback payCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because window features
        // cannot be requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourcesUtils.getLayoutId(this, "htsd_privacy_web_activity"));
        titleTv = findViewById(ResourcesUtils.getId(this, "htsd_title"));
        closeIv = findViewById(ResourcesUtils.getId(this, "htsd_close"));
        closeIv.setOnClickListener(this);
        webView = findViewById(ResourcesUtils.getId(this, "htsd_wv"));
        // Type is read before initView, which branches on it; a missing extra falls back to 0, the
        // privacy agreement.
        type = getIntent().getIntExtra(TYPE, 0);
        initView();
    }

    private void initView() {
        // Pages are always fetched fresh, and neither database nor DOM storage is kept. JavaScript
        // is enabled, which the type-2 bridge depends on.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The bridge is exposed to scripts under the name Android, and only on the service page.
        if (type == 2) {
            webView.addJavascriptInterface(new JSAndroid(this), "Android");
        }
        webView.setWebViewClient(new WebViewClient() {
            // On a certificate error, the load waits on a dialog built from resource strings:
            // continue calls handler.proceed and cancel calls handler.cancel.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // 由用户决定是否继续加载证书有误的页面
                AlertDialog.Builder builder = new AlertDialog.Builder(PrivacyWebActivity.this);
                String title = ResourcesUtils.getStringFromRes(PrivacyWebActivity.this, "htsd_ssl_err_title");
                String message = ResourcesUtils.getStringFromRes(PrivacyWebActivity.this, "htsd_ssl_err_content");
                String confirm = ResourcesUtils.getStringFromRes(PrivacyWebActivity.this, "htsd_continue");
                String cancel = ResourcesUtils.getStringFromRes(PrivacyWebActivity.this, "htsd_pay_cancel");

                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.create().show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigated link loads inside this same WebView, and returning true keeps
                // the system from handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // This lambda implements OpenFileChooserCallBack. It stores the callback and returns true,
        // telling the WebView that a result will arrive later through mUploadMsgForAndroid5.
        webView.setWebChromeClient(new ReWebChromeClient((webView, valueCallback, fileChooserParams) -> {
            mUploadMsgForAndroid5 = valueCallback;
            // The picker opens only from passPermissions. A denial goes to forbidPermissions,
            // which answers the page with null and shows a hint toast.
            PermissionsUtils.getInstance().requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissions() {
                            try {
                                // MODE_OPEN launches an image picker wrapped in a chooser.
                                // MODE_OPEN_MULTIPLE launches a picker for any openable file, yet
                                // only one Uri is passed back. Any other mode starts nothing.
                                if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("image/*");
                                    startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PICK_IMAGE);
                                } else if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
                                }
                            } catch (Exception e) {
                                // If launching fails, for example because no app handles the
                                // intent, the page is answered with null at once and the error
                                // message is toasted.
                                e.printStackTrace();
                                restoreUploadMsg();
                                Toast.makeText(PrivacyWebActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }

                        @Override
                        public void forbidPermissions() {
                            restoreUploadMsg();
                            ToastUtil.showShortT(PrivacyWebActivity.this, "如需发送截图文件等，请在手机设置中打开存储权限。");
                        }
                    });
            return true;
        }));
        // Types other than 0, 1 and 2 keep the title text defined by the layout.
        String url = "";
        if (this.type == 0) {
            url = Global.privacyAgreementUrl;
            titleTv.setText(ResourcesUtils.getStringFromRes(this, "htsd_privacy_privacy"));
        } else if (this.type == 1) {
            url = Global.userAgreementUrl;
            titleTv.setText(ResourcesUtils.getStringFromRes(this, "htsd_privacy_user"));
        } else if (this.type == 2) {
            url = Global.serviceUrl;
            titleTv.setText(ResourcesUtils.getStringFromRes(this, "htsd_service"));

        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // History is walked back one page per press; only when none is left does the activity
        // report the cancel and finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (payCallback != null) {
                String msg = ResourcesUtils.getStringFromRes(this, "htsd_pay_cancel");
                payCallback.onPayCancel(msg);
            }
            finish();
        }
    }

    /**
     * The Activity serves only as the launch context. FLAG_ACTIVITY_NEW_TASK is added, and type
     * picks the page exactly as initView reads it.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent();
        intent.putExtra(TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(activity, PrivacyWebActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved by name at runtime, so the close icon is matched against the looked-up
        // id instead of a constant.
        if (v.getId() == ResourcesUtils.getId(this, "htsd_close")) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets PermissionsUtils deliver passPermissions or
        // forbidPermissions for the storage request made by the file chooser.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including the user backing out of the picker, answers the page with
        // null so its file request ends.
        if (resultCode != RESULT_OK) {
            restoreUploadMsg();
            return;
        }
        Uri uri = null;
        // Both request codes use only data.getData(), so at most one Uri reaches the page. A
        // missing data or Uri shows a failure toast and answers null.
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                if (data != null) {
                    uri = data.getData();
                }
                if (uri != null) {
                    if (mUploadMsgForAndroid5 != null) {
                        mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                        mUploadMsgForAndroid5 = null;
                    }
                } else {
                    Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
                    restoreUploadMsg();
                }
                break;
            case REQUEST_CODE_PICK_FILE:
                if (data != null) {
                    uri = data.getData();
                    if (uri != null) {
                        if (mUploadMsgForAndroid5 != null) {
                            mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                            mUploadMsgForAndroid5 = null;
                        }
                    } else {
                        Toast.makeText(this, "获取文件失败", Toast.LENGTH_SHORT).show();
                        restoreUploadMsg();
                    }
                } else {
                    Toast.makeText(this, "获取文件失败", Toast.LENGTH_SHORT).show();
                    restoreUploadMsg();
                }
                break;
        }
    }

    /**
     * Answers a pending chooser with null, which the WebView treats as no file chosen, then clears
     * the field so it cannot be answered twice. Nothing happens when no chooser is pending.
     */
    private void restoreUploadMsg() {
        if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    public class JSAndroid {
        private final Activity activity;

        public JSAndroid(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void openAndroid(String str) {
            // The string argument is ignored; any call closes the hosting activity.
            activity.finish();
        }

        @JavascriptInterface
        public void writeData(String msg) {
            // Overwrites the single value stored under SERVICE_MSG_53, which giveInformation reads
            // back.
            SPHelper.getInstance(activity).put(SPField.SERVICE_MSG_53, msg);
        }

        @JavascriptInterface
        public String giveInformation(String s) {
            // The argument is ignored. The method returns the stored value, or the default "" when
            // nothing was written.
            return (String) SPHelper.getInstance(activity).getSp(SPField.SERVICE_MSG_53, "");
        }
    }

    /**
     * Hands file-chooser requests to the supplied callback and suppresses JavaScript alerts.
     */
    public class ReWebChromeClient extends WebChromeClient {

        public ReWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack) {
            this.mOpenFileChooserCallBack = openFileChooserCallBack;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        private OpenFileChooserCallBack mOpenFileChooserCallBack;

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            fileChooserParams.getAcceptTypes();
            // The returned boolean tells the WebView whether filePathCallback will be answered;
            // the lambda from initView always returns true.
            return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Cancelling the JsResult and returning true dismisses every alert() without showing
            // any dialog, so the script continues at once.
            result.cancel();
            return true;
        }
    }

    /**
     * Single-method hand-off that lets initView supply the chooser logic as a lambda with access
     * to the activity's fields and methods.
     */
    public interface OpenFileChooserCallBack {
        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }
}
