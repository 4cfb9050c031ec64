/*
 * Shows short toast messages, either as a plain system toast or as a centred toast with a custom
 * white-text view; both methods catch and log any exception instead of throwing it.
 */
package com.fz.sdk.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.htsd.sdk.utils.DimensionUtil;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;

public class ToastUtil {

    /**
     * Throws so the utility class cannot be instantiated, even through reflection.
     */
    private ToastUtil(){
        throw new UnsupportedOperationException("exception");
    }

    public static void showShortT(Context mContext, CharSequence text) {
        try {
            Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }
    /**
     * Builds a TextView with opaque white text, padding converted from dp and a background
     * drawable looked up by the name htsd_round_blue_bg, then shows it as a centred toast with no
     * offset.
     */
    public static void showShort(Context mContext, CharSequence text) {
        try {
            TextView textView = new TextView(mContext);
            textView.setText(text);
            textView.setTextColor(0xFFFFFFFF);
            textView.setTextSize(DimensionUtil.dip2px(mContext, 5));
            textView.setPadding(DimensionUtil.dip2px(mContext, 20), DimensionUtil.dip2px(mContext, 10),
                    DimensionUtil.dip2px(mContext, 20), DimensionUtil.dip2px(mContext, 10));
            textView.setBackgroundResource(ResourcesUtils.getDrawableId(mContext, "htsd_round_blue_bg"));
            //实例化Toast 并设置Toast的显示文本
            Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
            //调用方法设置Toast显示的View
            toast.setView(textView);
            // The zero x and y offsets place the toast exactly at the screen centre.
            toast.setGravity(Gravity.CENTER ,0 ,0);
            toast.show();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
