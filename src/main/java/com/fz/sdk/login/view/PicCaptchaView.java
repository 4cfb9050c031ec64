/*
 * An image-captcha screen that holds a phone number and the captcha id of the latest fetched
 * image. `getCaptchaImage` posts an empty body to the captcha URL and parses the reply into
 * `CaptchaImageRep`. When `resultCode` is 1, it stores the captcha id and decodes the Base64 image
 * into a Bitmap. Failures are only logged.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.CaptchaImageRep;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.Request;
import com.htsd.sdk.http.Response;
import com.htsd.sdk.utils.JsonUtil;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.views.BaseView;

/**
 * 图片验证码登录界面
 */
public class PicCaptchaView extends BaseView implements View.OnClickListener{

    private static String TAG = "LoginPicCaptchaView_";
    private LoginActivity loginActivity;
    private String phone;
    /**
     * Captcha id from the latest successful response; it stays null until one arrives.
     */
    private String uuid;
    public PicCaptchaView(LoginActivity loginActivity, String phone) {
        super(loginActivity, ResourcesUtils.getLayoutId(loginActivity, "htsd_login_image_captcha_view"));
        this.loginActivity = loginActivity;
        this.phone = phone;
        initView(loginActivity);
    }

    @Override
    protected void initView(Context context) {
    }

    @Override
    public void onClick(View view) {
    }

    private void getCaptchaImage(){
        HttpUtils.post(loginActivity, UrlConst.getCaptchaImageUrl(), "", new Callback() {

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d(TAG + "sdk get img code error");
            }

            @Override
            public void onResponse(Response response) {
                String data = response.responseContent.toString();
                CaptchaImageRep rep = JsonUtil.parseJSonObjectNotShortName(CaptchaImageRep.class, data);
                // `rep` is null when parsing fails; only `resultCode` 1 counts as success, and any
                // other code is logged as a failure.
                if(rep != null && rep.resultCode == 1){
                    LogUtils.d(TAG + "sdk get img code success");
                    uuid = rep.getCaptchaId();
                    byte[] bytes = Base64.decode(rep.getImg(), Base64.NO_WRAP); // 解码Base64字符串
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length); // 使用字节数组创建Bitmap对象
                } else {
                    LogUtils.d(TAG + "sdk get img code fail");
                }
            }
        });
    }

    @Override
    public void onBack() {

    }
}
