/*
 * Binds a confirmation dialog layout with cancel and confirm Buttons and title and detail
 * TextViews under a RoundedConstraintLayout root. inflate builds the view tree and delegates to
 * bind. bind checks four ids in a fixed order and either returns a fully populated binding or
 * throws, naming the first view it could not find.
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

public final class DialogConfirmAmountBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkConfirmAmountBtCancel;

  @NonNull
  public final Button arkConfirmAmountBtConfirm;

  @NonNull
  public final TextView arkConfirmAmountTvDetail;

  @NonNull
  public final TextView arkConfirmAmountTvTitle;

  /**
   * The constructor is private, so instances come only from bind, and only after every child has
   * been found.
   */
  private DialogConfirmAmountBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkConfirmAmountBtCancel, @NonNull Button arkConfirmAmountBtConfirm,
      @NonNull TextView arkConfirmAmountTvDetail, @NonNull TextView arkConfirmAmountTvTitle) {
    this.rootView = rootView;
    this.arkConfirmAmountBtCancel = arkConfirmAmountBtCancel;
    this.arkConfirmAmountBtConfirm = arkConfirmAmountBtConfirm;
    this.arkConfirmAmountTvDetail = arkConfirmAmountTvDetail;
    this.arkConfirmAmountTvTitle = arkConfirmAmountTvTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters without attaching; if attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_confirm_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is cancel, confirm, detail, then title; if only the title view is missing, three
      // lookups pass and the message names ark_confirm_amount_tv_title.
      id = R.id.ark_confirm_amount_bt_cancel;
      Button arkConfirmAmountBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (arkConfirmAmountBtCancel == null) {
        break missingId;
      }

      id = R.id.ark_confirm_amount_bt_confirm;
      Button arkConfirmAmountBtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (arkConfirmAmountBtConfirm == null) {
        break missingId;
      }

      id = R.id.ark_confirm_amount_tv_detail;
      TextView arkConfirmAmountTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (arkConfirmAmountTvDetail == null) {
        break missingId;
      }

      id = R.id.ark_confirm_amount_tv_title;
      TextView arkConfirmAmountTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkConfirmAmountTvTitle == null) {
        break missingId;
      }

      // The cast of the root to RoundedConstraintLayout happens here, after all lookups, so a
      // wrong root type surfaces as ClassCastException.
      return new DialogConfirmAmountBinding((RoundedConstraintLayout) rootView,
          arkConfirmAmountBtCancel, arkConfirmAmountBtConfirm, arkConfirmAmountTvDetail,
          arkConfirmAmountTvTitle);
    }
    // The name is resolved through the root view's Resources; this line runs only after a break,
    // since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
