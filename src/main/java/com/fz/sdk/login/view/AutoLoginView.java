/*
 * Shows the last used account and starts a two-second timer whose finish calls Login.autoLogin
 * with that account. The timer is held in a field so that the account-switch button and detachment
 * from the window can cancel it.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.login.process.Router;
import com.fz.sdk.login.utils.AccountHelper;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.views.BaseView;

/**
 * Shows the last used account and logs it in automatically after two seconds unless the user
 * switches account or leaves the screen first.
 */
public class AutoLoginView extends BaseView {
    private static String TAG = "AutoLoginView_";
    private LoginActivity loginActivity;
    private Button changeAccountBtn;
    private TextView accountTv;
    private CountDownTimer timer = null;
    private LoginRep lastAccount;

    public AutoLoginView(LoginActivity joinActivity) {
        super(joinActivity, ResourcesUtils.getLayoutId(joinActivity, "htsd_auto_login_view"));
        loginActivity = joinActivity;
        // Read before initView because initView dereferences it at once; this view assumes a last
        // account exists.
        lastAccount = AccountHelper.getLastAccount(loginActivity);
        initView(loginActivity);
    }

    @Override
    protected void initView(Context context) {
        changeAccountBtn = findViewById(ResourcesUtils.getId(loginActivity, "changeAccountBtn"));
        changeAccountBtn.setOnClickListener(this);

        accountTv = findViewById(ResourcesUtils.getId(loginActivity, "accountTv"));
        // Shows the account code unless it is null, empty or the literal text "null", in which
        // case the phone is shown instead.
        accountTv.setText((lastAccount.getAccountCode()==null||lastAccount.getAccountCode().isEmpty()||lastAccount.getAccountCode().equals("null"))?lastAccount.getPhone():lastAccount.getAccountCode());
        // A 2000 ms total with 1000 ms ticks; onTick does nothing, so only the finish after two
        // seconds has an effect.
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Login.getInstance().autoLogin(loginActivity, lastAccount);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Back finishes LoginActivity without calling onBack, so the timer is cancelled when the
        // view leaves the screen, and autoLogin cannot fire after the user left.
        cancelTimer();
    }

    @Override
    public void onBack() {
        loginActivity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourcesUtils.getId(loginActivity, "changeAccountBtn")) {
            // Cancelled before routing so the pending auto-login cannot fire once the user has
            // chosen another account.
            cancelTimer();
            Router.getInstance().goPhoneLogin(loginActivity);
        }
    }

    private void cancelTimer() {
        // Nulling the field after cancelling makes later calls no-ops, so both the click path and
        // detachment can call this safely.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
