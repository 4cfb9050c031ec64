/*
 * Dialog shown at the top of the screen that explains why a permission is being requested. Callers
 * pass the activity and CONTENT_READ_PHONE_STATE or CONTENT_WRITE_EXTERNAL_STORAGE through
 * setArguments before showing it. onCreateView finds the layout and the text view by name through
 * ResourcesUtils, and initView fills in the matching description. getView returns the root view
 * through a WeakReference.
 */
package com.fz.sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.htsd.sdk.utils.ResourcesUtils;

import java.lang.ref.WeakReference;

public class PermissionTip extends BaseDialog {
    public static final String TAG = PermissionTip.class.getSimpleName();

    /**
     * Must be set through setArguments before onCreateView, because every resource lookup uses it.
     */
    private Activity activity;
    private WeakReference<View> mView;
    private int contentType;
    private TextView htsd_tv_content;

    public static final int CONTENT_READ_PHONE_STATE = 1001;
    public static final int CONTENT_WRITE_EXTERNAL_STORAGE = 1002;

    private static final String READ_PHONE_STATE_DESC = "权限说明\n是否允许游戏读写您设备信息的权限，获取该权限读取AndroidId，硬件序列号，imei、oaid、mac地址信息，目的是确保游戏账户安全、能正常使用游戏服务及游戏基础功能。";
    private static final String WRITE_EXTERNAL_STORAGE_DESC ="权限说明\n是否允许游戏访问您设备上存储文件的权限，获得该权限目的为了实现账号使用、确保可以下载并保存内容，或者通过缓存来实现内容分享发布服务";

    public PermissionTip setArguments(Activity activity, int contentType) {
        this.activity = activity;
        this.contentType = contentType;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(ResourcesUtils.getLayoutId(activity, "htsd_permission_tip"), container);
        initView(root);
        mView = new WeakReference<>(root);
        return root;
    }


    protected void initView(View root) {
        htsd_tv_content = root.findViewById(ResourcesUtils.getId(activity, "htsd_tv_content"));
        // Any other contentType leaves the layout's own text unchanged.
        if(contentType == CONTENT_READ_PHONE_STATE){
            htsd_tv_content.setText(READ_PHONE_STATE_DESC);
        } else if (contentType == CONTENT_WRITE_EXTERNAL_STORAGE){
            htsd_tv_content.setText(WRITE_EXTERNAL_STORAGE_DESC);
        }
    }

    @Override
    public void onStart () {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window exists by onStart, so setting gravity TOP here moves the tip to the top
            // of the screen.
            attributes.gravity= Gravity.TOP;
            window.setAttributes(attributes);
        }
    }

    @Override
    public View getView() {
        // mView is set in onCreateView, so calling this earlier throws a NullPointerException.
        return mView.get();
    }
}
