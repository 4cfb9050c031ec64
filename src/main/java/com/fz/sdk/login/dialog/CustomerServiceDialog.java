/*
 * A dialog that inflates the customer-service layout, puts the shared Global.serviceQrCode bitmap
 * into its image view when one is set, and closes when the back image is tapped. setArguments must
 * be called before the dialog is shown, because every resource lookup here uses the stored
 * activity.
 */
package com.fz.sdk.login.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.sdk.common.config.Global;
import com.fz.sdk.dialog.BaseDialog;
import com.htsd.sdk.utils.ResourcesUtils;

public class CustomerServiceDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = CustomerServiceDialog.class.getSimpleName();

    private Activity activity;
    private ImageView qrcodeIv, backIv;

    public CustomerServiceDialog setArguments(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourcesUtils.getLayoutId(activity, "htsd_customer_service"), container);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        qrcodeIv = view.findViewById(ResourcesUtils.getId(activity, "htsd_iv_customer_service_qrcode"));
        qrcodeIv.setOnClickListener(this);

        // With no bitmap, the image view keeps whatever image the layout gives it.
        if (Global.serviceQrCode != null) qrcodeIv.setImageBitmap(Global.serviceQrCode);

        backIv = view.findViewById(ResourcesUtils.getId(activity, "htsd_iv_customer_service_back"));
        backIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps on the QR code image also arrive here but match no branch, so they do nothing.
        if (view.getId() == ResourcesUtils.getId(activity, "htsd_iv_customer_service_back")) {
            dismiss();
        }
    }
}
