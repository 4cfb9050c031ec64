/*
 * A real-name verification screen for the account in the given `LoginRep`. `initView` shows that
 * account through `StringUtils.omitString` and wires the buttons. On confirm, the name is checked
 * first and then the ID card number, and only when both pass does `RealName.realNameAuth` receive
 * them with the same `LoginRep`. Closing behaves differently depending on the host activity.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.fz.sdk.login.process.RealName;
import com.fz.sdk.login.utils.Checker;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.StringUtils;
import com.htsd.sdk.views.BaseActivity;
import com.htsd.sdk.views.BaseView;

import java.util.Objects;

public class RealNameView extends BaseView {
    private static String TAG = "RealNameView_";
    private EditText nameEt;//姓名
    private EditText cardEt;//身份证号
    private Button confirmBt;//确认按钮
    private ImageView deleteIv;//返回按钮
    private TextView accountTv;//登录账号
    private TextView questionIv;//疑问按钮

    private BaseActivity baseActivity;
    /**
     * Supplies the account shown at the top and is passed unchanged to the verification request.
     */
    private LoginRep loginRep;
    public RealNameView(BaseActivity baseActivity, LoginRep loginRep) {
        super(baseActivity, ResourcesUtils.getLayoutId(baseActivity,"htsd_realname_view"));
        this.baseActivity = baseActivity;
        this.loginRep = loginRep;
        initView(baseActivity);
    }

    @Override
    protected void initView(Context context) {
        nameEt = findViewById(ResourcesUtils.getId(context,"htsd_edt_name"));
        cardEt = findViewById(ResourcesUtils.getId(context,"htsd_edt_card"));
        confirmBt = findViewById(ResourcesUtils.getId(context,"htsd_btn_real"));
        confirmBt.setOnClickListener(this);
        deleteIv = findViewById(ResourcesUtils.getId(baseActivity, "deleteIv"));
        deleteIv.setOnClickListener(this);
        //登录账号
        accountTv = findViewById(ResourcesUtils.getId(baseActivity, "htsd_tv_realname_account"));
        String acct;
        // The phone is shown only when it is non-null, non-empty and not the literal text "null";
        // otherwise the account name is used. Example: a phone stored as "null" falls back to the
        // account name.
        if (loginRep.getPhone() != null && !loginRep.getPhone().isEmpty() && !loginRep.getPhone().equals("null")) {
            acct = loginRep.getPhone();
        } else acct = loginRep.getAccountName();
        accountTv.setText(StringUtils.omitString(acct));
        questionIv = findViewById(ResourcesUtils.getId(baseActivity, "questionIv"));
        questionIv.setOnClickListener(this);
        questionIv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onClick(View v) {
        String name = nameEt.getText().toString().trim();//姓名
        String cardNo = cardEt.getText().toString().trim();//身份证号
        // Buttons are matched by view reference rather than by id.
        if (v == deleteIv) {
            // Inside `LoginActivity`, closing clears the whole view stack down to a fresh
            // `PhoneLoginView`; any other host just pops back to the previous view.
            if (baseActivity instanceof LoginActivity) {
                PhoneLoginView phoneLoginView = new PhoneLoginView((LoginActivity) baseActivity);
                baseActivity.clearStackPop(phoneLoginView);
            } else baseActivity.popViewFromStackWithUpdatedContent();
        }
        else if (v == confirmBt) {
            // `Checker` returns `IS_OK` or an error message, and the first failing check's message
            // becomes the toast. `Objects.equals` keeps a null result from throwing.
            String check = Checker.checkRealname(name, baseActivity);
            if (!Objects.equals(check, Checker.IS_OK)) {
                ToastUtil.showShortT(baseActivity, check);
                return;
            }
            check = Checker.checkCard(cardNo, baseActivity);
            if (!Objects.equals(check, Checker.IS_OK)) {
                ToastUtil.showShortT(baseActivity, check);
                return;
            }
            // Reached only when both the name and the card number pass their checks.
            RealName.getInstance().realNameAuth(baseActivity, name, cardNo, loginRep);
        }
        else if (v == questionIv) {
            new ProblemDialog().setArguments(baseActivity)
                    .show(baseActivity.getFragmentManager(), ProblemDialog.TAG);
        }
    }

    @Override
    public void onBack() {
        baseActivity.onBackPressed();
    }
}
