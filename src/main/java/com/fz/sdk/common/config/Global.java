/*
 * Holds SDK-wide mutable static state: downloaded images, switch data, service and agreement URLs,
 * environment flags and the game package id. initData reads manifest meta-data and an asset
 * properties file, chooses the backend host through UrlConst, and then calls getTotalInitData.
 * That fires three asynchronous GETs whose callbacks fill the fields, and the switch response
 * starts image downloads in turn. Readers may therefore see null or default values until the
 * responses arrive. initData should run before any UrlConst getter that appends GAME_PACKAGE_ID,
 * which is -1 until then.
 */
package com.fz.sdk.common.config;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.fz.sdk.common.dao.AllSwitchReq;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.IPrivacyCallback;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.dialog.UpdateDialog;
import com.htsd.sdk.http.ImageCallback;
import com.htsd.sdk.http.ResultCallBack;
import com.htsd.sdk.utils.GsonUtils;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.SDKTools;
import com.htsd.sdk.utils.SPHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * 全局变量
 * <p>
 */
public class Global {

    public static Bitmap serviceQrCode; //客服二维码

    public static Bitmap floatIcon; //浮标图片

    public static Bitmap portraitBackground; //竖屏背景图

    public static Bitmap landScapeBackground; //横屏背景图

    /**
     * Null until the query-all response is parsed; loadAllBackgroundPicture dereferences it.
     */
    public static AllSwitchReq allSwitch; //所有接口数据

    public static String serviceUrl; //客服地址
    public static String userAgreementUrl = ""; //用户协议地址
    public static String privacyAgreementUrl = ""; //隐私协议地址
    public static String ADS_CODE = ""; // 广告代码
    /**
     * Starts at 1 and falls back to 1 when the protocol response lacks selection_mode.
     */
    public static int protocolMode = 1; //协议授权模式

    public static boolean isSwitchAccount; //切换账号使用
    public static boolean switchAccountPhoneLogin = true; //切换账号界面默认显示为手机登录
    public static boolean isTest;

    public static int CUT_PC = 0;

    /**
     * -1 means not yet read; getGamePackageId uses it to decide whether to read the meta-data
     * directly.
     */
    public static int GAME_PACKAGE_ID = -1; //游戏包ID

    /**
     * 初始化数据
     */
    public static void initData(Activity activity) {
        // A value that is not a decimal integer makes parseInt throw here, outside the try block,
        // so initData stops before any later step runs.
        GAME_PACKAGE_ID = Integer.parseInt(SDKTools.getMetaData(activity, "GAME_PACKAGE_ID"));

        // Values from the properties file can still be replaced by the protocol response, but only
        // with non-empty strings.
        Map<String, String> propMap = SDKTools.getAssetPropConfig(activity, "fz_developer_config.properties");
        if (propMap != null && propMap.containsKey("user_agreement_url")) {
            userAgreementUrl = propMap.get("user_agreement_url");
        }

        if (propMap != null && propMap.containsKey("privacy_agreement_url")) {
            privacyAgreementUrl = propMap.get("privacy_agreement_url");
        }

        //设置环境
        try {
            if (!TextUtils.isEmpty(SDKTools.getMetaData(activity, "HT_ENVIRONMENT"))) {
                // A value of "true" (any case) means release: isTest becomes false and UrlConst
                // switches to the production host. Any other non-empty value selects test and dev.
                // When the value is empty, isTest stays false and url keeps its dev default.
                isTest = !Boolean.parseBoolean(SDKTools.getMetaData(activity, "HT_ENVIRONMENT"));
                UrlConst.setReleaseUrl(!isTest);
            }
            // A parse failure here is only printed, so CUT_PC stays 0 and getTotalInitData still
            // runs.
            CUT_PC = Integer.parseInt(SDKTools.getMetaData(activity, "HT_CUT_PC"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the environment is set, so the requests go to the chosen host.
        getTotalInitData(activity);
    }

    /**
     * 合规授权弹窗
     */
    public static void showPrivacyDialogAndRequestPermission(Activity activity, IPrivacyCallback callback) {
        boolean agreed = (boolean) SPHelper.getInstance(activity).getSp(SPField.PRIVACY_IS_AGREE, false);
        if (!agreed) {
            DialogView.showPrivacyDialog(activity, callback);
        } else {
            // When the user has already agreed, the callback runs at once on the calling thread
            // with no dialog.
            callback.onAgree();
        }
    }

    /**
     * 获取一些初始的所需参数
     */
    public static void getTotalInitData(Activity activity) {
        HttpUtils.get(activity, UrlConst.getQueryAll(), new ResultCallBack() {
            @Override
            public void onData(String data) {
                LogUtils.d(data);
                allSwitch = GsonUtils.fromJson(data, AllSwitchReq.class);
                // allSwitch is assigned first because loadAllBackgroundPicture reads it.
                loadAllBackgroundPicture();
            }

            @Override
            public void onError(String error, int code, int type) {
                super.onError(error, code, type);
            }
        });

        HttpUtils.get(activity, UrlConst.getService(), new ResultCallBack() {
            @Override
            public void onData(JSONObject data) {
                serviceUrl = data.optString("webCustomer");
                String url = data.optString("qrcodeCustomer");
                // optString gives "" when qrcodeCustomer is absent, and loadServiceQrCode then
                // skips the download.
                loadServiceQrCode(url);
            }

            @Override
            public void onError(String error, int code, int type) {
                super.onError(error, code, type);
            }
        });

        HttpUtils.get(activity, UrlConst.getProtocol(), new ResultCallBack() {
            @Override
            public void onData(JSONObject data) {
                // Only non-empty values overwrite the existing ones, so URLs from the properties
                // file survive empty response fields.
                if (!data.optString("userProtocol").isEmpty()) {
                    userAgreementUrl = data.optString("userProtocol");
                }
                if (!data.optString("privacyProtocol").isEmpty()) {
                    privacyAgreementUrl = data.optString("privacyProtocol");
                }
                protocolMode = data.optInt("selection_mode", 1);
            }

            @Override
            public void onError(String error, int code, int type) {
                super.onError(error, code, type);
            }
        });

    }

    /**
     * 获取图片背景资源
     */
    public static Bitmap getImageBackground(Activity activity) {
        //横屏
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return landScapeBackground;
        } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return portraitBackground;
        }
        // Returns null when the orientation is neither landscape nor portrait, and also before the
        // matching image has loaded.
        return null;
    }

    /**
     * 加载所有图片背景
     */
    public static void loadAllBackgroundPicture() {
        // The three downloads are independent, and each field is set whenever its own callback
        // arrives, in no fixed order.
        if (Global.allSwitch.getFloatingIcon() != null) {
            HttpUtils.loadImage(Global.allSwitch.getFloatingIcon(), new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    floatIcon = bitmap;
                }

                @Override
                public void onFailure(String error) {
                    LogUtils.d("图片资源加载失败，" + error);
                }
            });
        }
        //竖屏
        if (Global.allSwitch.getVerticalImage() != null) {
            HttpUtils.loadImage(Global.allSwitch.getVerticalImage(), new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    portraitBackground = bitmap;
                }

                @Override
                public void onFailure(String error) {
                    LogUtils.d("图片资源加载失败，" + error);
                }
            });
        }

        //横屏
        if (Global.allSwitch.getAcrossImage() != null) {
            HttpUtils.loadImage(Global.allSwitch.getAcrossImage(), new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    landScapeBackground = bitmap;
                }

                @Override
                public void onFailure(String error) {
                    LogUtils.d("图片资源加载失败，" + error);
                }
            });
        }
    }

    public static void loadServiceQrCode(String url) {
        //如果url不为空
        if (url != null && !url.isEmpty()) {
            HttpUtils.loadImage(url, new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    serviceQrCode = bitmap;
                }

                @Override
                public void onFailure(String error) {
                    LogUtils.d("图片资源加载失败，" + error);
                }
            });
        }
    }

    /**
     * 查询是否有更新
     *
     * @param activity activity
     */
    public static void queryUpdate(Activity activity) {
        RequestUtil.getInstance().getUpdate(activity, new ResultCallBack() {
            @Override
            public void onData(JSONObject data) {
                String url = data.optString("adDownloadUrl");
                // A forceUpdate of 1 forces the update; any other value, or a missing one (optInt
                // gives 0), makes it optional.
                boolean force = data.optInt("forceUpdate") == 1;
                String restartDownloadUrl = data.optString("adDownloadUrl");
                // The dialog is shown only when a download URL is present; otherwise the response
                // is ignored.
                if (!url.isEmpty()) {
                    UpdateDialog updateDialog = new UpdateDialog().setArguments(activity, url, restartDownloadUrl, force);
                    updateDialog.show(activity.getFragmentManager(), UpdateDialog.TAG);
                }
            }

            @Override
            public void onError(String error, int code, int type) {
                super.onError(error, code, type);
                LogUtils.d("获取更新信息失败。");
            }
        });
    }

    /**
     * 获取包id
     */
    public static int getGamePackageId(Context context) {
        int gamePackageId = GAME_PACKAGE_ID;
        if (gamePackageId == -1) {
            // This fallback does not store its result in GAME_PACKAGE_ID, so it reads the
            // meta-data again on each call until initData runs.
            gamePackageId = Integer.parseInt(SDKTools.getMetaData(context, "GAME_PACKAGE_ID"));
        }
        return gamePackageId;
    }

}
