package com.htsd.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class ViewUtils {

    private static final long COUNT_DOWN_MILLIS = 60_000;

    /**
     * Toggles the field between hidden and shown text and sets the matching eye icon.
     */
    public static void setShowPassword(EditText editText, ImageView eye, Context context) {
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        eye.setImageResource(ResourcesUtils.getDrawableId(context, hidden ? "htsd_pwd_show" : "htsd_pwd_hide"));
        editText.setSelection(editText.getText().length());
    }

    /**
     * Locks the send button for a minute, showing the seconds left, then gives back its text. The
     * count stops early when someone else makes the button clickable again.
     */
    public static void startCountDown(final Button button, Activity activity) {
        activity.runOnUiThread(() -> {
            final CharSequence text = button.getText();
            button.setClickable(false);
            new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (button.isClickable()) {
                        cancel();
                        return;
                    }
                    button.setText((millisUntilFinished + 999) / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    button.setText(text);
                    button.setClickable(true);
                }
            }.start();
        });
    }
}
