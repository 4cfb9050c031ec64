/*
 * Gives typed access to the dialog_third_bind layout, whose three buttons and one text view sit in
 * public final fields. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each child and casts the root to RoundedConstraintLayout, and it also works on a tree
 * inflated elsewhere.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class DialogThirdBindBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkThirdBindBtAlipay;

  @NonNull
  public final Button arkThirdBindBtCancel;

  @NonNull
  public final Button arkThirdBindBtWechat;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances only come from bind after every child was found, and no field is ever
   * null.
   */
  private DialogThirdBindBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkThirdBindBtAlipay, @NonNull Button arkThirdBindBtCancel,
      @NonNull Button arkThirdBindBtWechat, @NonNull TextView textView) {
    this.rootView = rootView;
    this.arkThirdBindBtAlipay = arkThirdBindBtAlipay;
    this.arkThirdBindBtCancel = arkThirdBindBtCancel;
    this.arkThirdBindBtWechat = arkThirdBindBtWechat;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while parent
    // still supplies layout parameters. Attaching is then done by hand, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_third_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThirdBindBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ark_third_bind_bt_alipay;
      Button arkThirdBindBtAlipay = ViewBindings.findChildViewById(rootView, id);
      if (arkThirdBindBtAlipay == null) {
        break missingId;
      }

      id = R.id.ark_third_bind_bt_cancel;
      Button arkThirdBindBtCancel = ViewBindings.findChildViewById(rootView, id);
      // Example: with the cancel button absent, id still holds R.id.ark_third_bind_bt_cancel when
      // the break runs, so the last two lookups are skipped and that ID is named in the message.
      if (arkThirdBindBtCancel == null) {
        break missingId;
      }

      id = R.id.ark_third_bind_bt_wechat;
      Button arkThirdBindBtWechat = ViewBindings.findChildViewById(rootView, id);
      if (arkThirdBindBtWechat == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RoundedConstraintLayout.
      return new DialogThirdBindBinding((RoundedConstraintLayout) rootView, arkThirdBindBtAlipay,
          arkThirdBindBtCancel, arkThirdBindBtWechat, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
