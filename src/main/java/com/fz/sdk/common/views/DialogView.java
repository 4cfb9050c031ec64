/*
 * Builds and shows the SDK's modal dialogs from layout, style, string and color resources looked
 * up by name through ResourcesUtils: a spinning wait indicator, a privacy-consent dialog with a
 * follow-up confirmation, and a top-anchored permission explanation. Each method inflates its
 * layout, creates and shows the Dialog itself, so it must run on the UI thread with a live
 * context. The one-argument wait dialog is kept in the static waitingDialog field so cancelDialog
 * can close it, while the other dialogs are returned for the caller to manage. Both privacy
 * dialogs turn fixed ranges of their text into links that open PrivacyWebActivity, and agreeing
 * stores a flag in SPHelper before the callback runs.
 */
package com.fz.sdk.common.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.utils.IPrivacyCallback;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;

public class DialogView {

	/** Lines of the privacy texts are at least 48 px high, the extra split above and below. */
	private static final LineHeightSpan MIN_LINE_HEIGHT = (text, start, end, spanstartv, lineHeight, fm) -> {
		int height = 48;
		// Only lines shorter than 48 are stretched. For example, if top to bottom spans 40, extra
		// is 8, so top moves 4 above ascent and bottom moves 4 below descent. An odd extra loses a
		// pixel to integer division: 7 gives 3 on each side.
		if (fm.bottom - fm.top < height) {
			int extra = height - (fm.bottom - fm.top);
			fm.top = fm.ascent - extra / 2;
			fm.bottom = fm.descent + extra / 2;
			// Ascent is raised to the new top and leading is zeroed, while descent stays where it
			// was.
			fm.ascent = fm.top;
			fm.leading = 0;
		}

	};

	/**
	 * Only the one-argument showWaitingDialog sets this field and only cancelDialog clears it. A
	 * null or non-showing value means a new wait dialog may be created.
	 */
	private static Dialog waitingDialog;

	/**
	 * Returns a separate, user-cancelable wait dialog that is never stored in waitingDialog, so
	 * cancelDialog cannot close it. The caller must dismiss it, and cancelling it (for example
	 * with back) runs onCancelListener.
	 */
	public static Dialog showWaitingDialog(Context context,DialogInterface.OnCancelListener onCancelListener) {
		View dialogContainer = LayoutInflater.from(context).inflate(
				ResourcesUtils.getLayoutId(context,"htsd_wait_dialog"), null);
		LinearLayout layout = dialogContainer
				.findViewById(ResourcesUtils.getId(context,"htsd_waiting_dialog"));
		ImageView view = dialogContainer.findViewById(ResourcesUtils.getId(context,"waitIv"));
		view.startAnimation(AnimationUtils.loadAnimation(context, ResourcesUtils.getAnimId(context,"htsd_wait_anim")));
		Dialog dialog = new Dialog(context, ResourcesUtils.getStyleId(context,"htsd_dialog_wait"));
		// The content is the LinearLayout found by id inside the inflated view, stretched to fill
		// the dialog window.
		dialog.setContentView(layout, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dialog.setCancelable(true);
		dialog.setOnCancelListener(onCancelListener);
		dialog.show();
		return dialog;
	}

	/**
	 * Keeps at most one tracked wait dialog: a call made while one is showing returns without
	 * building another. It is not cancelable, so it stays until cancelDialog runs.
	 */
	public static void showWaitingDialog(Context context) {
	    if (waitingDialog != null && waitingDialog.isShowing()) {
	        return;
	    }
		View dialogContainer = LayoutInflater.from(context).inflate(
				ResourcesUtils.getLayoutId(context,"htsd_wait_dialog"), null);
		LinearLayout layout = dialogContainer
				.findViewById(ResourcesUtils.getId(context,"htsd_waiting_dialog"));
		ImageView view = dialogContainer.findViewById(ResourcesUtils.getId(context,"waitIv"));
		view.startAnimation(AnimationUtils.loadAnimation(context, ResourcesUtils.getAnimId(context,"htsd_wait_anim")));
		waitingDialog = new Dialog(context, ResourcesUtils.getStyleId(context,"htsd_dialog_wait"));
		waitingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		waitingDialog.setCancelable(false);
		waitingDialog.show();
	}

	public static void cancelDialog() {
	    if (waitingDialog != null && waitingDialog.isShowing()) {
	        waitingDialog.dismiss();
	    }
        // The field is cleared even when the dialog was not showing, so the next showWaitingDialog
        // call always builds a fresh dialog.
        waitingDialog = null;
    }

	/**
	 * 显示隐私协议弹框
	 */
	public static Dialog showPrivacyDialog(final Activity context, final IPrivacyCallback privacyCallback) {
		// The dialog is non-cancelable, so the user must press exit or agree. Exit stacks the
		// confirmation dialog on top and leaves this one open underneath.
		View dialogContainer = LayoutInflater.from(context).inflate(ResourcesUtils.getLayoutId(context, "htsd_privacy_dialog"), null);
		LinearLayout layout = dialogContainer.findViewById(ResourcesUtils.getId(context, "htsd_privacy_dialog"));
		TextView contentTv = dialogContainer.findViewById(ResourcesUtils.getId(context, "htsd_tv_content"));
		Button exitBt = dialogContainer.findViewById(ResourcesUtils.getId(context, "htsd_bt_exit"));
		Button agreeBt = dialogContainer.findViewById(ResourcesUtils.getId(context, "htsd_bt_agree"));
		final Dialog dialog = new Dialog(context, ResourcesUtils.getStyleId(context, "htsd_dialog"));
		dialog.setContentView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dialog.setCancelable(false);


		SpannableStringBuilder style = new SpannableStringBuilder();

		// The link ranges below are fixed character offsets into this resource string. The text
		// must therefore have at least 28 characters, or setSpan throws IndexOutOfBoundsException,
		// and any change to the text needs matching offsets.
		style.append(ResourcesUtils.getStringFromRes(context, "htsd_privacy_tip"));
		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// 激活点击事件
				PrivacyWebActivity.start(context, 1);
			}
		};

		ClickableSpan clickableSpan2 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				PrivacyWebActivity.start(context, 0);
			}
		};

		// End offsets are exclusive, so characters 16 to 21 open the page for type 1 and
		// characters 22 to 27 open the page for type 0.
		style.setSpan(clickableSpan1, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(clickableSpan2, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Two color span objects are created because one span instance can cover only one range in
		// a Spannable.
		ForegroundColorSpan textSpan1 = new ForegroundColorSpan(ResourcesUtils.getColorFromRes(context,"htsd_blue"));
		ForegroundColorSpan textSpan2 = new ForegroundColorSpan(ResourcesUtils.getColorFromRes(context,"htsd_blue"));
		style.setSpan(textSpan1, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(textSpan2, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Without LinkMovementMethod, the TextView would not pass touches on to the
		// ClickableSpans.
		contentTv.setMovementMethod(LinkMovementMethod.getInstance());
		// Indents every line by 4 px, then applies the minimum line height across the whole text.
		style.setSpan(new LeadingMarginSpan.Standard(4), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(MIN_LINE_HEIGHT, 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentTv.setText(style);

		exitBt.setOnClickListener(v -> {
			showPrivacyConfirmDialog(context);
		});

		agreeBt.setOnClickListener(v -> {
			// The order is dismiss, then persist PRIVACY_IS_AGREE as true, then notify, so the
			// flag is already stored when onAgree runs.
			dialog.dismiss();
			SPHelper.getInstance(context).put(SPField.PRIVACY_IS_AGREE, true);
			privacyCallback.onAgree();
		});

		dialog.show();
		return dialog;
	}


	/**
	 * 显示再次确认隐私协议弹框
	 */
	public static Dialog showPrivacyConfirmDialog(final Activity context) {
		// Second-chance dialog. Its exit button ends the whole process with System.exit(0). Its
		// agree button only dismisses it, which returns the user to the privacy dialog underneath,
		// and that dialog still needs its own agree.
		View dialogContainer = LayoutInflater.from(context).inflate(ResourcesUtils.getLayoutId(context, "htsd_privacy_confirm_dialog"), null);
		LinearLayout layout = dialogContainer.findViewById(ResourcesUtils.getId(context, "htsd_privacy_confirm_dialog"));
		TextView contentTv = dialogContainer.findViewById(ResourcesUtils.getId(context, "htsd_tv_content"));
		Button exitBt = dialogContainer.findViewById(ResourcesUtils.getId(context, "htsd_bt_exit"));
		Button agreeBt = dialogContainer.findViewById(ResourcesUtils.getId(context, "htsd_bt_agree"));
		final Dialog dialog = new Dialog(context, ResourcesUtils.getStyleId(context, "htsd_dialog"));
		dialog.setContentView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dialog.setCancelable(false);

		SpannableStringBuilder style = new SpannableStringBuilder();

		style.append(ResourcesUtils.getStringFromRes(context, "htsd_privacy_confirm_tip"));
		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// 激活点击事件
				PrivacyWebActivity.start(context, 1);
			}
		};

		ClickableSpan clickableSpan2 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				PrivacyWebActivity.start(context, 0);
			}
		};

		// These offsets assume a confirmation text of at least 15 characters. Characters 2 to 7
		// open type 1, characters 9 to 14 open type 0, and character 8 between them stays plain.
		style.setSpan(clickableSpan1, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(clickableSpan2, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ForegroundColorSpan textSpan1 = new ForegroundColorSpan(ResourcesUtils.getColorFromRes(context,"htsd_blue"));
		ForegroundColorSpan textSpan2 = new ForegroundColorSpan(ResourcesUtils.getColorFromRes(context,"htsd_blue"));
		style.setSpan(textSpan1, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(textSpan2, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		contentTv.setMovementMethod(LinkMovementMethod.getInstance());
		// Unlike the first dialog, no leading margin is added here; only the minimum line height
		// is applied.
		style.setSpan(MIN_LINE_HEIGHT, 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentTv.setText(style);

		exitBt.setOnClickListener(v -> {
			System.exit(0);
		});

		agreeBt.setOnClickListener(v -> {
			dialog.dismiss();
		});

		dialog.show();
		return dialog;
	}

	/**
	 * Type codes that showPermissionTipDialog accepts to choose which explanation to show.
	 */
	public static final int CONTENT_READ_PHONE_STATE = 1001;
	public static final int CONTENT_WRITE_EXTERNAL_STORAGE = 1002;
	private static final String READ_PHONE_STATE_DESC = """
			权限说明
			是否允许游戏读写您设备信息的权限，获取该权限读取AndroidId，硬件序列号，imei、oaid、mac地址信息，目的是确保游戏账户安全、能正常使用游戏服务及游戏基础功能。""";
	private static final String WRITE_EXTERNAL_STORAGE_DESC = """
			权限说明
			是否允许游戏访问您设备上存储文件的权限，获得该权限目的为了实现账号使用、确保可以下载并保存内容，或者通过缓存来实现内容分享发布服务""";

	/**
	 * Any other type leaves the text view with whatever its layout defines. The dialog uses the
	 * default theme, is pinned to the top of the screen with a transparent window background, and
	 * stays cancelable by default.
	 */
	public static Dialog showPermissionTipDialog(Context context, int type) {
		View dialogContainer = LayoutInflater.from(context).inflate(ResourcesUtils.getLayoutId(context, "htsd_permission_tip"), null);
		TextView contentTv = dialogContainer.findViewById(ResourcesUtils.getId(context, "htsd_tv_content"));
		if (type == CONTENT_READ_PHONE_STATE) {
			contentTv.setText(READ_PHONE_STATE_DESC);
		} else if (type == CONTENT_WRITE_EXTERNAL_STORAGE) {
			contentTv.setText(WRITE_EXTERNAL_STORAGE_DESC);
		}

		Dialog dialog = new Dialog(context);
		dialog.setContentView(dialogContainer);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.TOP);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
		return dialog;
	}
}
