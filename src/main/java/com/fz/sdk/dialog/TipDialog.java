/*
 * Message dialog with one confirm button that dismisses it. setArguments supplies the activity
 * used for ResourcesUtils lookups, and setContent stores the text that initView shows.
 */
package com.fz.sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.htsd.sdk.utils.ResourcesUtils;

public class TipDialog extends BaseDialog {
    public static final String TAG = TipDialog.class.getSimpleName();

    private Activity activity;
    private TextView htsd_tv_content;
    /**
     * Null means the layout's default text is kept.
     */
    private String content = null;
    private View confirmBt;

    public TipDialog setArguments(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(ResourcesUtils.getLayoutId(activity, "htsd_dialog_tip"), container);
        initView(root);
        return root;
    }


    private void initView(View root) {
        htsd_tv_content = root.findViewById(ResourcesUtils.getId(activity, "htsd_tv_content"));

        if (content != null)
            htsd_tv_content.setText(content);

        confirmBt = root.findViewById(ResourcesUtils.getId(activity, "confirmBt"));
        // The confirm button is the only way to close the dialog, because onActivityCreated makes
        // it non-cancelable, which turns off both Back and outside touch.
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The text is held and applied in initView, and goes straight to the view while one exists,
     * so this works before or after show, and for a later show too.
     */
    public TipDialog setContent(String content) {
        this.content = content;
        if (htsd_tv_content != null) {
            htsd_tv_content.setText(content);
        }

        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            // Set on the Dialog after it is created.
            getDialog().setCancelable(false);
        }
    }
}
