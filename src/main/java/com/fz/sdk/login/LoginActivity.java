package com.fz.sdk.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.view.AutoLoginView;
import com.fz.sdk.login.view.LoginMainView;
import com.fz.sdk.login.view.PhoneLoginView;
import com.htsd.sdk.http.ResultCallBack;
import com.htsd.sdk.views.BaseActivity;

/**
 * 登录界面。The login switch is fetched first, because PhoneLoginView reads accountLogin and
 * oneClick when it is built; the first view opens once the switch has answered or failed.
 */
public class LoginActivity extends BaseActivity {

    /**
     * 账号登录、一键注册入口是否开启。The switch answers a data array naming the open ones
     * ("account", "oneClick"); both stay open when it cannot be read.
     */
    public boolean accountLogin = true;
    public boolean oneClick = true;

    private boolean switchAccount;
    private boolean phoneLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switchAccount = Global.isSwitchAccount;
        phoneLogin = Global.switchAccountPhoneLogin;
        Global.isSwitchAccount = false;
        Global.switchAccountPhoneLogin = true;

        String body = RequestJasonFactory.getInstance(this).getLoginTypeRequestJSON().toString();
        HttpUtils.post(this, UrlConst.getLoginSwitch(), body, new ResultCallBack() {
            @Override
            public void onSuccess() {
                // Posted so that onData, which follows onSuccess, has set the switches first.
                new Handler(Looper.getMainLooper()).post(() -> showFirstView());
            }

            @Override
            public void onData(String data) {
                accountLogin = data.contains("account");
                oneClick = data.contains("oneClick");
            }

            @Override
            public void onError(String error, int code, int type) {
                super.onError(error, code, type);
                showFirstView();
            }
        });
    }

    private void showFirstView() {
        LoginRep lastAccount = AccountHelper.getLastAccount(this);
        if (!switchAccount && lastAccount != null && !TextUtils.isEmpty(lastAccount.getToken())) {
            pushViewToStack(new AutoLoginView(this));
        } else if (phoneLogin) {
            pushViewToStack(new PhoneLoginView(this));
        } else {
            pushViewToStack(new LoginMainView(this));
        }
    }
}
