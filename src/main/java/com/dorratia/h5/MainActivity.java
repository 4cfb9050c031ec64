/*
 * Hosts an H5 game in a full-screen WebView and connects it to the game SDK. onCreate configures
 * the WebView, registers the SDK listener and starts SDK init. A successful init triggers login,
 * and a successful login parses the login JSON and loads its gameUrl, whose host is kept in
 * gameHost to decide which navigations stay in the WebView. Page script calls postMessage on the
 * object exposed as "android" to start payments or report role data, and payment results flow back
 * through sClientToJs into a page function. Logout hides and blanks the WebView and starts login
 * again, and each lifecycle callback is also forwarded to the SDK.
 */
package com.dorratia.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.quarivik.api.FzGameSdk;
import com.quarivik.api.FzPayParam;
import com.quarivik.api.FzPlayInfo;
import com.quarivik.api.FzSDKListener;
import com.quarivik.h5.R;
import com.fz.sdk.common.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WebView and the image view take turns being visible: the image shows until a login loads the
 * game, and shows again after logout.
 */
public class MainActivity extends Activity {
    private WebView webView;
    private String TAG="weiduan";
    /**
     * Placeholder image; loadUrl makes it INVISIBLE when the game loads and onLogout makes it
     * VISIBLE again.
     */
    private ImageView imageView;
    //游戏页面的域名
    private String gameHost;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FzGameSdk.onCreate(this);

        // requestWindowFeature has to run before setContentView, which Android enforces by
        // throwing, so the window flags are set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//取消标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//取消状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        imageView = findViewById(R.id.imageView);
        webView = findViewById(R.id.webView);
        //设置webview支持
        WebSettings settings = webView.getSettings();
        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        //支持网页打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);//关键点
        settings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        // 设置自适应屏幕，两者合用
        //支持DomStorage
        settings.setDomStorageEnabled(true);
        //支持数据库
        settings.setDatabaseEnabled(true);
        //支持文件
        settings.setAllowFileAccess(true);
        //支持缩放
        settings.setSupportZoom(true);
        //缩放按钮可见
        settings.setBuiltInZoomControls(true);
        //数据有就采用缓存没有就下载
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //H5---> 原生交互
        webView.addJavascriptInterface(new JsToClient(), "android");
        //取消滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //https页面不加载http资源
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        //WebView的加载逻辑
        webView.setWebViewClient(new WebViewClient() {
            //是否有加载URL自己拦截
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //微信内或者H5支付
                try {
                    // If startActivity fails for these schemes, for example because no app handles
                    // them, the catch shows the pay tip toast and still returns true, so the
                    // WebView never tries to load the non-http URL itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Log.d(TAG,"支付宝微信支付");
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    Log.d(TAG,"支付宝微信支付异常");
                    ToastUtil.showShortT(MainActivity.this, getString(R.string.htsd_pay_tip));
                    return true;
                }
                //程序加载地址：只有游戏自己的页面留在应用内（它能调用原生接口），其他页面交给浏览器
                if (!TextUtils.equals(gameHost, Uri.parse(url).getHost())) {
                    // Hosts are compared with TextUtils.equals, so a null gameHost matches only a
                    // URL with no host. With the game on host A, a link to host B opens in an
                    // external app, while another page on A falls through to the load below.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Same-host URLs are loaded explicitly and true is returned, so the navigation
                // stays in this WebView where the android bridge is registered.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // 证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any certificate error stop the load, with nothing shown to the
                // user.
                handler.cancel();
            }
        });

        //初始化sdk
        initSDK();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and never passed to super, so it asks for exit confirmation instead of
        // going back in WebView history or closing the activity.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showExitGameDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示退出确认框
     */
    private void showExitGameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("确定要退出游戏吗？");
        //确认提示
        builder.setTitle("提示");
        // Only the positive button exits; the negative button has a null listener and just
        // dismisses the dialog.
        builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> exitGame());
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * The listener is set before FzGameSdk.init is called, and its callbacks drive the chain init
     * → login → loadUrl.
     */
    public void initSDK(){
        //设置初始化监听
        FzGameSdk.setSDKListener(new FzSDKListener() {
            @Override
            public void onInitResult(int what, String msg) {
                // Only codes 1 and 2 are handled; any other init code is ignored, leaving the
                // placeholder on screen with no game loaded.
                switch (what) {
                    case 1:
                        //初始化成功
                        login();
                        break;
                    case 2:
                        //初始化失败
                        exitGame();
                        break;
                }
            }

            @Override
            public void onLoginResult(int what, String msg) {
                switch (what) {
                    // On code 4, msg must be a JSON object carrying gameUrl. If parsing fails, it
                    // is only logged and no game loads until another login result arrives.
                    case 4://登录成功
                        Log.i(TAG, "登录成功");
                        //获取登录数据
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(msg);
                            loadUrl(jsonObject);
                        }catch (Exception e){
                            e.printStackTrace();
                            Log.i(TAG, "登录数据解析失败");
                        }

                        break;
                    case 5://登录失败
                        Log.i(TAG, "登录失败");
                        break;
                }
            }

            @Override
            public void onPayResult(int what, String msg) {
                switch (what) {
                    // Both pay outcomes send the page the same envelope, differing only in the
                    // code: {"action":"PayResult","param":{"code":1}} on success and code 0 on
                    // failure, passed to sClientToJs as a string.
                    case 10://支付成功
                        Log.i(TAG, "支付成功");
                        JSONObject json = null;
                        try {
                            json = new JSONObject();
                            json.put("action","PayResult");
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code",1);
                            json.put("param",jsonObject);
                            sClientToJs(json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    case 11://支付失败
                        Log.i(TAG, "支付失败");
                        // The SDK's failure message is shown as a toast exactly as received,
                        // before the page is told.
                        ToastUtil.showShortT(MainActivity.this,msg);
                        try {
                            json = new JSONObject();
                            json.put("action","PayResult");
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code",0);
                            json.put("param",jsonObject);
                            sClientToJs(json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            // Undoes loadUrl: the placeholder returns, the WebView is hidden and cleared to
            // about:blank so the old game stops, then login starts over. gameHost keeps the old
            // host until the next successful login overwrites it.
            @Override
            public void onLogout() {
                //用户退出
                imageView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                webView.loadUrl("about:blank");
                //用户退出登录
                login();
            }

            // Account switches are ignored; only onLogout reloads the game.
            @Override
            public void onSwitchAccount() {
                //用户切换账号
            }
        });
        //初始化
        FzGameSdk.init(this);
    }

    //退出游戏
    private void exitGame() {
        // finish is followed by System.exit(0), which ends the whole process rather than only this
        // activity.
        finish();
        System.exit(0);
    }

    /**
     * 用户登录
     */
    public void login() {
        // Called after init succeeds and again after logout; the outcome arrives in onLoginResult.
        FzGameSdk.login(MainActivity.this);
    }

    //H5地址
    private void loadUrl(JSONObject jsonObject) {
        // A missing gameUrl gives an empty string, whose parsed host is null, so gameHost becomes
        // null and the WebView is pointed at an empty URL.
        String url = jsonObject.optString("gameUrl", "");
        Log.d(TAG, "游戏地址--->" + url);
        gameHost = Uri.parse(url).getHost();
        imageView.setVisibility(View.INVISIBLE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    /**
     * 原生与h5交互类
     */
    public class JsToClient{
        /**
         * Called when page script runs android.postMessage(json); WebView invokes bridge methods
         * on its own thread, not the UI thread. result must be {"type":..., "data":{...}}, and
         * types other than the three below are ignored.
         */
        @JavascriptInterface
        public void postMessage(String result){
            try{
                Log.d(TAG, "postMessage--->"+":"+result);
                JSONObject obj = new JSONObject(result);
                String type = obj.optString("type","");
                // optJSONObject returns null when data is absent; the first data access then
                // throws a NullPointerException, which the outer catch logs, so nothing reaches
                // the SDK.
                JSONObject data = obj.optJSONObject("data");

                // Missing pay fields fall back to defaults: amount 100, area and role ids "0",
                // role level 0, other strings empty, and timestamp 0 sent as "0". vipGrade arrives
                // as a string and goes through parseInt, so a value like "3a" throws and the whole
                // payment request is dropped.
                if ("pay".equals(type)) {
                    //发起支付操作实例对象
                    FzPayParam fzPayParam = new FzPayParam();
                    //商品id
                    fzPayParam.setProductId(data.optString("productId",""));
                    //商品名称
                    fzPayParam.setProductName(data.optString("productName",""));
                    //游戏订单号
                    fzPayParam.setGameOrderNo(data.optString("gameOrderNo",""));
                    //商品描述
                    fzPayParam.setProductDesc(data.optString("productDesc",""));
                    //金额
                    fzPayParam.setAmount(data.optInt("amount",100));
                    //区服ID
                    fzPayParam.setAreaId(data.optString("areaId","0"));
                    //区服名称,必须传正确
                    fzPayParam.setAreaName(data.optString("areaName",""));
                    //角色Id
                    fzPayParam.setRoleId(data.optString("roleId","0"));
                    //角色名称
                    fzPayParam.setRoleName(data.optString("roleName",""));
                    //角色等级
                    fzPayParam.setRoleLevel(data.optInt("roleLevel",0));
                    //vip等级
                    fzPayParam.setVipGrade(Integer.parseInt(data.optString("vipGrade","0")));
                    //游戏自定义字段
                    fzPayParam.setExtension(data.optString("extension",""));
                    //时间戳
                    fzPayParam.setTimestamp(String.valueOf(data.optLong("timestamp",0)));
                    //游戏服务器的回调地址
                    fzPayParam.setGameNotifyUrl(data.optString("gameNotifyUrl",""));
                    //游戏订单的签名
                    fzPayParam.setSign(data.optString("sign",""));
                    //请求支付
                    FzGameSdk.pay(MainActivity.this, fzPayParam);
                }else if("reportLogin".equals(type)){
                    // The login and create-role reports read the same keys into an FzPlayInfo and
                    // differ only in dataType ("login" vs "create") and the extra log line.
                    FzPlayInfo fzPlayInfo = new FzPlayInfo();
                    fzPlayInfo.setDataType("login");
                    fzPlayInfo.setRoleID(data.optString("roleId","0"));//角色id
                    fzPlayInfo.setRoleName(data.optString("roleName",""));//	角色名
                    fzPlayInfo.setRoleLevel(data.optInt("roleLevel",0));//角色等级
                    fzPlayInfo.setAreaID(data.optString("areaId","0"));//区服ID
                    fzPlayInfo.setAreaName(data.optString("areaName",""));//区服名称
                    // vipGrade, createTime, moneyNum and rolePower arrive as strings and are
                    // parsed. createTime is seconds scaled to milliseconds, so "12" is reported as
                    // "12000". Any non-numeric value throws into the catch and the report is not
                    // sent.
                    fzPlayInfo.setVipGrade(Integer.parseInt(data.optString("vipGrade","0")));//VIP等级
                    //创建时间（秒）转换为毫秒
                    fzPlayInfo.setReportTime(""+ Long.parseLong(data.optString("createTime","0")) *1000L);
                    fzPlayInfo.setMoneyNum(Integer.parseInt(data.optString("moneyNum","0")));
                    fzPlayInfo.setRolePower(Long.parseLong(data.optString("rolePower","0")));//角色战力，登录上报默认为0
                    fzPlayInfo.setExt(data.optString("extension",""));//扩展字段

                    Log.i("test",fzPlayInfo.toString());
                    FzGameSdk.uploadPlayerInfo(MainActivity.this, fzPlayInfo);
                }else if("reportCreateRole".equals(type)){
                    FzPlayInfo fzPlayInfo = new FzPlayInfo();
                    fzPlayInfo.setDataType("create");
                    fzPlayInfo.setRoleID(data.optString("roleId","0"));//角色id
                    fzPlayInfo.setRoleName(data.optString("roleName",""));//	角色名
                    fzPlayInfo.setRoleLevel(data.optInt("roleLevel",0));//角色等级
                    fzPlayInfo.setAreaID(data.optString("areaId","0"));//区服ID
                    fzPlayInfo.setAreaName(data.optString("areaName",""));//区服名称
                    fzPlayInfo.setVipGrade(Integer.parseInt(data.optString("vipGrade","0")));//VIP等级
                    //创建时间（秒）转换为毫秒
                    fzPlayInfo.setReportTime(""+ Long.parseLong(data.optString("createTime","0")) * 1000L);
                    fzPlayInfo.setMoneyNum(Integer.parseInt(data.optString("moneyNum","0")));
                    fzPlayInfo.setRolePower(Long.parseLong(data.optString("rolePower","0")));//角色战力，创建上报默认为0
                    fzPlayInfo.setExt(data.optString("extension",""));//扩展字段
                    FzGameSdk.uploadPlayerInfo(MainActivity.this, fzPlayInfo);
                }

            }catch (Exception e){
                // JSON errors, number-format errors and a missing data object all end here; the
                // page receives no reply.
                e.printStackTrace();
                Log.e(TAG, "postMessage--->"+":"+e.getMessage());
            }
        }
    }

    //原生交互JS
    private void sClientToJs(final String message) {
        // WebView methods must be called on the UI thread, so the script call is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message is placed inside single quotes in a javascript: URL for the page's
                // ClientToJs. For example, the success envelope becomes
                // ClientToJs('{"action":"PayResult","param":{"code":1}}').
                webView.loadUrl("javascript:H0305.prototype.ClientToJs('" + message + "')");
            }
        });
    }

    /**
     * Each lifecycle hook from here down calls super first and then passes this activity to the
     * matching FzGameSdk method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FzGameSdk.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling is left entirely to the SDK.
        FzGameSdk.onBackPressed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FzGameSdk.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FzGameSdk.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FzGameSdk.onResume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        FzGameSdk.onNewIntent(this, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        FzGameSdk.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FzGameSdk.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FzGameSdk.onDestroy(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FzGameSdk.onRestart(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        FzGameSdk.onWindowFocusChanged(this, hasFocus);
    }
}
