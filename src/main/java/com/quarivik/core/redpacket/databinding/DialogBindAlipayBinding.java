/*
 * Binds a dialog layout to typed references for its views: two EditText inputs each paired with an
 * ImageView, a confirm Button, a tip TextView, two ConstraintLayout groups and a
 * FragmentContainerView, all under a RoundedConstraintLayout root. inflate creates the view tree
 * and calls bind. bind finds nine required children in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name. On success the private constructor
 * stores every reference once, so a returned binding never holds a null field.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class DialogBindAlipayBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkBindAlipayBtConfirm;

  @NonNull
  public final ConstraintLayout arkBindAlipayClAccount;

  @NonNull
  public final ConstraintLayout arkBindAlipayClName;

  /**
   * The binding holds only this container view; it does not add, find or hold any fragment placed
   * inside it.
   */
  @NonNull
  public final FragmentContainerView arkBindAlipayFgHead;

  @NonNull
  public final TextView arkBindAlipayTvTip;

  @NonNull
  public final EditText arkBindNameEtInput;

  @NonNull
  public final ImageView arkBindNameIvIcon;

  @NonNull
  public final EditText arkBindPhoneEtInput;

  @NonNull
  public final ImageView arkBindPhoneIvIcon;

  private DialogBindAlipayBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkBindAlipayBtConfirm, @NonNull ConstraintLayout arkBindAlipayClAccount,
      @NonNull ConstraintLayout arkBindAlipayClName,
      @NonNull FragmentContainerView arkBindAlipayFgHead, @NonNull TextView arkBindAlipayTvTip,
      @NonNull EditText arkBindNameEtInput, @NonNull ImageView arkBindNameIvIcon,
      @NonNull EditText arkBindPhoneEtInput, @NonNull ImageView arkBindPhoneIvIcon) {
    this.rootView = rootView;
    this.arkBindAlipayBtConfirm = arkBindAlipayBtConfirm;
    this.arkBindAlipayClAccount = arkBindAlipayClAccount;
    this.arkBindAlipayClName = arkBindAlipayClName;
    this.arkBindAlipayFgHead = arkBindAlipayFgHead;
    this.arkBindAlipayTvTip = arkBindAlipayTvTip;
    this.arkBindNameEtInput = arkBindNameEtInput;
    this.arkBindNameIvIcon = arkBindNameIvIcon;
    this.arkBindPhoneEtInput = arkBindPhoneEtInput;
    this.arkBindPhoneIvIcon = arkBindPhoneIvIcon;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView still gives the root layout
    // parameters built from parent, while leaving attachment to the flag; parent must be non-null
    // when the flag is true.
    View root = inflater.inflate(R.layout.dialog_bind_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindAlipayBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it survives the break and still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // for example, if both EditText inputs are absent, the message names ark_bind_name_et_input,
      // not ark_bind_phone_et_input.
      id = R.id.ark_bind_alipay_bt_confirm;
      Button arkBindAlipayBtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (arkBindAlipayBtConfirm == null) {
        break missingId;
      }

      id = R.id.ark_bind_alipay_cl_account;
      ConstraintLayout arkBindAlipayClAccount = ViewBindings.findChildViewById(rootView, id);
      if (arkBindAlipayClAccount == null) {
        break missingId;
      }

      id = R.id.ark_bind_alipay_cl_name;
      ConstraintLayout arkBindAlipayClName = ViewBindings.findChildViewById(rootView, id);
      if (arkBindAlipayClName == null) {
        break missingId;
      }

      id = R.id.ark_bind_alipay_fg_head;
      FragmentContainerView arkBindAlipayFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkBindAlipayFgHead == null) {
        break missingId;
      }

      id = R.id.ark_bind_alipay_tv_tip;
      TextView arkBindAlipayTvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkBindAlipayTvTip == null) {
        break missingId;
      }

      id = R.id.ark_bind_name_et_input;
      EditText arkBindNameEtInput = ViewBindings.findChildViewById(rootView, id);
      if (arkBindNameEtInput == null) {
        break missingId;
      }

      id = R.id.ark_bind_name_iv_icon;
      ImageView arkBindNameIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (arkBindNameIvIcon == null) {
        break missingId;
      }

      id = R.id.ark_bind_phone_et_input;
      EditText arkBindPhoneEtInput = ViewBindings.findChildViewById(rootView, id);
      if (arkBindPhoneEtInput == null) {
        break missingId;
      }

      id = R.id.ark_bind_phone_iv_icon;
      ImageView arkBindPhoneIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (arkBindPhoneIvIcon == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root that is not a
      // RoundedConstraintLayout throws ClassCastException here, not the missing-view error.
      return new DialogBindAlipayBinding((RoundedConstraintLayout) rootView, arkBindAlipayBtConfirm,
          arkBindAlipayClAccount, arkBindAlipayClName, arkBindAlipayFgHead, arkBindAlipayTvTip,
          arkBindNameEtInput, arkBindNameIvIcon, arkBindPhoneEtInput, arkBindPhoneIvIcon);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a failure on the
    // last lookup yields a message ending in id/ark_bind_phone_iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
