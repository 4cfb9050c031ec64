/*
 * A help dialog with four tappable views. Back dismisses it. Two text views open
 * PrivacyWebActivity with codes 0 and 1. The third opens it with code 2, or stacks a
 * CustomerServiceDialog on top when Global.serviceUrl is null or empty. The BaseActivity given to
 * setArguments serves for resource lookup, for starting the activity and for the fragment manager,
 * so it must be set before show.
 */
package com.fz.sdk.login.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.dialog.BaseDialog;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.views.BaseActivity;

public class ProblemDialog extends BaseDialog implements View.OnClickListener {

    private BaseActivity activity;
    public static final String TAG = ProblemDialog.class.getSimpleName();

    private TextView tvPrivacy;
    private TextView tvUser;
    private TextView tvService;
    private ImageView ivBack;

    public ProblemDialog setArguments(BaseActivity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourcesUtils.getLayoutId(activity, "htsd_has_problem"), container);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        ivBack = view.findViewById(ResourcesUtils.getId(activity, "htsd_iv_problem_back"));
        ivBack.setOnClickListener(this);
        tvPrivacy = view.findViewById(ResourcesUtils.getId(activity, "htsd_tv_problem_privacy_agreement"));
        tvPrivacy.setOnClickListener(this);
        tvUser = view.findViewById(ResourcesUtils.getId(activity, "htsd_tv_problem_user_agreement"));
        tvUser.setOnClickListener(this);
        tvService = view.findViewById(ResourcesUtils.getId(activity, "htsd_tv_problem_customer_service"));
        tvService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Resource ids are looked up by name on every tap and compared in order, and the first
        // match wins.
        int viewId = v.getId();
        if (viewId == ResourcesUtils.getId(activity, "htsd_iv_problem_back")) {
            dismiss();
        } else if (viewId == ResourcesUtils.getId(activity, "htsd_tv_problem_privacy_agreement")) {
            PrivacyWebActivity.start(activity, 0);
        } else if (viewId == ResourcesUtils.getId(activity, "htsd_tv_problem_user_agreement")) {
            PrivacyWebActivity.start(activity, 1);
        } else if (viewId == ResourcesUtils.getId(activity, "htsd_tv_problem_customer_service")) {
            // Example: serviceUrl "" fails the isEmpty check, so the QR code dialog opens in place
            // of PrivacyWebActivity.
            if (Global.serviceUrl != null && !Global.serviceUrl.isEmpty()) {
                PrivacyWebActivity.start(activity, 2);
            } else {
                // This dialog is not dismissed, so it stays open underneath and is visible again
                // once the new dialog closes.
                CustomerServiceDialog csDialog = new CustomerServiceDialog().setArguments(activity);
                csDialog.show(activity.getFragmentManager(), CustomerServiceDialog.TAG);
            }
        }
    }

}
