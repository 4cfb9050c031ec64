/*
 * Prompt for a version update. setArguments supplies the activity, the download URL, the message
 * and a force flag before the dialog is shown. initView shows the message if it is non-empty,
 * hides the close icon for a forced update, and sends both clicks to onClick. onClick dismisses
 * the dialog on close, or opens updateUrl with ACTION_VIEW on update.
 */
package com.fz.sdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.htsd.sdk.utils.ResourcesUtils;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = UpdateDialog.class.getSimpleName();

    private Activity activity;
    private TextView titleTv;
    private TextView contentTv;
    private ImageView closeIv;
    private Button updateBt;
    /**
     * The package-private fields are filled only by setArguments.
     */
    String updateContent;
    String updateUrl;
    boolean isForceUpdate;

    public UpdateDialog setArguments(Activity activity, String url, String content, boolean isForceUpdate) {
        this.activity = activity;
        this.updateUrl = url;
        this.updateContent = content;
        this.isForceUpdate = isForceUpdate;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(ResourcesUtils.getLayoutId(activity, "htsd_version_update_dialog"), container);
        initView(root);
        return root;
    }


    private void initView(View root) {
        titleTv = root.findViewById(ResourcesUtils.getId(activity, "htsd_tv_update_title"));
        contentTv = root.findViewById(ResourcesUtils.getId(activity, "htsd_tv_update_content"));
        if (updateContent != null && !updateContent.isEmpty())
            contentTv.setText(updateContent);

        closeIv = root.findViewById(ResourcesUtils.getId(activity, "htsd_iv_update_close"));
        closeIv.setOnClickListener(this);
        // INVISIBLE hides the icon but keeps its space in the layout.
        if (isForceUpdate)
            closeIv.setVisibility(View.INVISIBLE);

        updateBt = root.findViewById(ResourcesUtils.getId(activity, "htsd_tv_update_update"));
        updateBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids are looked up by name at click time, using the same names as initView.
        if (v.getId() == ResourcesUtils.getId(activity, "htsd_iv_update_close")) {
            dismiss();
        } else if (v.getId() == ResourcesUtils.getId(activity, "htsd_tv_update_update")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The dialog stays open after the URL is opened, because this branch never calls
            // dismiss.
            Uri uri = Uri.parse(updateUrl);
            intent.setData(uri);
            // setFlags replaces any flags already on the intent, leaving only NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            // Because the dialog cannot be cancelled, the close icon is the only way to dismiss
            // it. When isForceUpdate is true that icon is hidden, so the dialog cannot be closed.
            getDialog().setCancelable(false);
        }
    }
}
