/*
 * Base class for fragment dialogs. Subclasses supply a layout id and an onInflated hook.
 * onCreateView sets the outside-touch and Back-key behaviour and inflates the layout into
 * mContainer. onActivityCreated then calls onInflated and applies a transparent window with no
 * padding, sized and placed by getWidth, getHeight and getGravity. The isShow flag ignores a
 * second show until onDismiss clears it.
 */
package com.fz.sdk.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * By default the dialog fills the width and wraps its content in height; getLayoutParams
     * copies these values into the window.
     */
    private int mWidth = WindowManager.LayoutParams.MATCH_PARENT;
    private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * True from show until onDismiss.
     */
    private boolean isShow;
    protected View mContainer;

    /**
     * 创建对话框的内容视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }

        // Runs before inflation, using the dialog that already exists when onCreateView is called.
        setDialogAttributes(getDialog());

        mContainer = inflater.inflate(getDialogLayoutResId(), container, false);
        return mContainer;

    }

    protected void setDialogAttributes(Dialog dialog) {
        if (dialog != null) {
            //是否点击dialog以外位置取消dialog
            dialog.setCanceledOnTouchOutside(getCanceledOnTouchOutside());
            // On Back this returns true when getCancelable is false, which consumes the key and
            // keeps the dialog open. Otherwise it returns false and the default handling applies.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {//返回键监听(false可以返回true，不可以返回)
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return !getCancelable();
                    }
                    return false;
                }
            });
        }
    }

    protected abstract int getDialogLayoutResId();

    /**
     * 视图创建后回调 onInflated，并设置当前 Dialog 的 window 样式
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContainer stays null if onCreateView returned early or was overridden without setting
        // it. In that case neither onInflated nor the window style runs.
        if (mContainer != null) {
            onInflated(mContainer, savedInstanceState);
            setWindowStyle(getDialog().getWindow());
        }
    }

    protected abstract void onInflated(View view, Bundle savedInstanceState);

    protected boolean isShow() {
        return isShow;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShow = false;
    }

    public void show(FragmentManager manager, String tag) {
        // A second call while the dialog is showing is ignored, so the fragment is not added
        // twice.
        if (isShow) {
            return;
        }
        super.show(manager, tag);
        isShow = true;
    }

    /**
     * @return true：允许点击返回键隐藏
     * false：禁止点击返回键隐藏
     */
    protected boolean getCancelable() {
        return true;
    }

    /**
     * 返回true：允许点击外部区域隐藏
     * 返回false：禁止点击外部区域隐藏
     *
     * @return true：允许点击外部区域隐藏
     * false：禁止点击外部区域隐藏
     */
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    protected void setWindowStyle(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (window == null || getContext() == null)) {
            return;
        }

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(colorDrawable);
        // Removing the decor view's padding lets a MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params = getLayoutParams(params);
        window.setAttributes(params);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * 获取窗口的 位置参数
     *
     * @param params 默认的 参数
     * @return 获取窗口的 位置参数
     */
    protected WindowManager.LayoutParams getLayoutParams(WindowManager.LayoutParams params) {
        // If there are no existing attributes, a default LayoutParams is returned without the
        // width, height and gravity values.
        if (params == null) {
            return new WindowManager.LayoutParams();
        }
        params.width = getWidth();
        params.height = getHeight();
        params.gravity = getGravity();
        return params;
    }

    /**
     * The dialog's gravity. Override it to move the dialog.
     */
    public int getGravity(){
       return Gravity.CENTER;
    }
}
