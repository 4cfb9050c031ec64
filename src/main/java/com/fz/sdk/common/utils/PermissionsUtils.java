/*
 * Asks for READ_PHONE_STATE or WRITE_EXTERNAL_STORAGE one at a time and reports the outcome
 * through an IPermissionsResult held on the shared, lazily created instance. requestPermissions
 * shows a PermissionTip for the permission, records in preferences that a request was made and
 * starts the system request with code 10221. The host Activity must forward its result to
 * onRequestPermissionsResult, which closes the tip and calls passPermissions or forbidPermissions.
 * Only one callback is held, so a second request made before the first result arrives replaces the
 * first caller's callback.
 */
package com.fz.sdk.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fz.sdk.common.config.SPField;
import com.fz.sdk.dialog.PermissionTip;
import com.htsd.sdk.utils.SPHelper;

import java.util.Objects;

public class PermissionsUtils {

    // 权限码
    private final int mRequestCode = 10221;

    // 当前申请权限
    private final static String[] permissions = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    // 回调
    private IPermissionsResult mPermissionsResult;

    AlertDialog mPermissionDialog;

    /**
     * volatile keeps the double-checked creation in getInstance from handing out a partly built
     * object.
     */
    private static volatile PermissionsUtils permissionsUtils;

    private PermissionTip permissionDialog;

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if(permissionsUtils == null) {
            synchronized(PermissionsUtils.class) {
                if (permissionsUtils == null) {
                    permissionsUtils = new PermissionsUtils();
                }
            }
        }
        return permissionsUtils;
    }

    public void requestPermissions(Activity activity, String permission, final IPermissionsResult permissionsResult) {
        Boolean hasRequestPermission = false;
        // The stored request flag is read only for READ_PHONE_STATE, yet it is written after a
        // request for either permission.
        if (Objects.equals(permission,this.permissions[0])){
            hasRequestPermission = (Boolean) SPHelper.getInstance(activity).getSp(SPField.HAS_REQUEST_PERMISSION, hasRequestPermission);
        }

        this.mPermissionsResult = permissionsResult;
        int currentAPIVersion = Build.VERSION.SDK_INT;

        // Below API 23 permissions are granted at install time, so the callback passes at once.
        if (currentAPIVersion < 23) {
            if (permissionsResult != null) {
                permissionsResult.passPermissions();
            }
            return;
        }

        Log.d("permission", "------ 权限申请开始 ------");
        Log.d("permission", "------ 检查权限 ------");
        // Example: after any earlier request has set the flag, a READ_PHONE_STATE call skips the
        // grant check and goes straight to passPermissions; a WRITE_EXTERNAL_STORAGE call still
        // checks the grant each time.
        if (!hasRequestPermission && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {//判断是否已经授权
            Log.d("permission", "------开始请求权限 ------");
            if (permission.equals(this.permissions[0])) {
                permissionDialog = new PermissionTip().setArguments(activity, PermissionTip.CONTENT_READ_PHONE_STATE);
                permissionDialog.show(activity.getFragmentManager(), PermissionTip.TAG);
            }
            if (permission.equals(this.permissions[1])) {
                permissionDialog = new PermissionTip().setArguments(activity, PermissionTip.CONTENT_WRITE_EXTERNAL_STORAGE);
                permissionDialog.show(activity.getFragmentManager(), PermissionTip.TAG);
            }
            SPHelper.getInstance(activity).put(SPField.HAS_REQUEST_PERMISSION,true);
            // The tip is shown before the system prompt and stays up until
            // onRequestPermissionsResult dismisses it.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, mRequestCode);
        } else if (permissionsResult != null) {
            mPermissionsResult.passPermissions();
        }
    }

    // 请求权限回调
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (mRequestCode != requestCode) {
            return;
        }
        // An empty result returns early, before the tip is dismissed or any callback runs.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        Log.e("permission", "------ 权限申请回调结果 ------");
        // 请求权限被授予
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("permission", "------ 权限申请通过 ------");
            if (mPermissionsResult != null) {
                mPermissionsResult.passPermissions();
            }
        } else {
            Log.e("permission", "------ 权限申请拒绝 ------");
            if (mPermissionsResult != null) {
                mPermissionsResult.forbidPermissions();
            }
        }
    }

    private void showSystemPermissionsSettingDialog(final Activity context) {
        final String mPackName = context.getPackageName();
        // The dialog is built once with the first context passed in and reused until
        // cancelPermissionDialog clears it. Settings opens this app's details page and finishes
        // the activity; Cancel calls forbidPermissions, so a callback must already be set.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(context)
                    .setMessage("电话权限或者存储权限已禁用，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    packageURI);
                            context.startActivity(intent);
                            context.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            mPermissionsResult.forbidPermissions();
                        }
                    }).create();
        }
        mPermissionDialog.show();
    }

    private void cancelPermissionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.cancel();
            mPermissionDialog = null;
        }
    }

    public interface IPermissionsResult {
        void passPermissions();

        void forbidPermissions();
    }
}
