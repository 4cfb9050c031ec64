/*
 * Requests the device OAID from OaidManager, passing a certificate file name built from the app
 * package name, and stores the answer in shared preferences when the listener is called. The
 * single instance comes from a holder class.
 */
package com.fz.sdk.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fz.sdk.common.config.SPField;
import com.htsd.oaid.OaidManager;
import com.htsd.sdk.utils.AppInfoUtils;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.SPHelper;

public class MdidSHelper {

    private static String TAG="ht_oaid";

    public static MdidSHelper getInstance(){
        return MdidSHelperHolder.instance;
    }

    public static class MdidSHelperHolder{
        private static final MdidSHelper instance=new MdidSHelper();
    }

    public void getOaid(Context cxt) {
        try {
            // For a package named a.b the certificate name is "a.b.cert.pem". Anything thrown
            // while making this call is printed and otherwise ignored.
            OaidManager.getInstance().getOaid(AppInfoUtils.getPackageName(cxt) + ".cert.pem",cxt, new OaidManager.IIOaidrListener() {

                @Override
                public void onSuppleOaid(OaidManager.OaidEntry entry) {
                    String oaid = "";
                    if (!TextUtils.isEmpty(entry.getOaid())) {
                        oaid=entry.getOaid();
                    }
                    // An error message is only logged; it does not stop the store below.
                    if (!TextUtils.isEmpty(entry.getErrorMsg())) {
                        LogUtils.d(TAG + ":" +entry.getErrorMsg());
                    }
                    LogUtils.d(TAG + ":" +oaid);
                    // Always overwrites "dorratia_oaid", writing "" when no OAID was returned.
                    SPHelper.getInstance(cxt).put(SPField.DORRATIA_OAID,oaid);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
