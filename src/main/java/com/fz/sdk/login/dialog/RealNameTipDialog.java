/*
 * A blocking tip dialog that cannot be cancelled, shows an optional message, and whose confirm
 * button ends the whole process with System.exit(0). setArguments supplies the activity for
 * resource lookup, and setContent may be called before or after the view exists.
 */
package com.fz.sdk.login.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.sdk.dialog.BaseDialog;
import com.htsd.sdk.utils.ResourcesUtils;

public class RealNameTipDialog extends BaseDialog {
    public static final String TAG = RealNameTipDialog.class.getSimpleName();
    private Activity activity;
    private View confirmBt;
    private TextView htsd_tv_content;
    /**
     * Holds text passed to setContent before the view is built, and initView applies it.
     */
    private String content = null;

    public RealNameTipDialog setArguments(Activity activity){
        this.activity = activity;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourcesUtils.getLayoutId(activity, "htsd_dialog_tip"), container);
        initView(view);
        return view;
    }

    private void initView(View root){
        htsd_tv_content = root.findViewById(ResourcesUtils.getId(activity,"htsd_tv_content"));
        if(this.content!=null) htsd_tv_content.setText(this.content);
        confirmBt = root.findViewById(ResourcesUtils.getId(activity, "confirmBt"));
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
            }
        });
    }

    /**
     * Before onCreateView the text is only stored. Afterwards it is written straight into the
     * TextView.
     */
    public RealNameTipDialog setContent(String content){
        if(this.htsd_tv_content == null){
            this.content = content;
        }else{
            this.htsd_tv_content.setText(content);
        }
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here, once the dialog object exists, so back presses and outside touches cannot
        // close it. getDialog() may be null when the fragment shows no dialog.
        if(getDialog()!=null) getDialog().setCancelable(false);
    }
}
