/*
 * Binds a dialog layout with two Buttons, an ImageView, a TextView and two plain View separators
 * under a RoundedConstraintLayout root. inflate turns the layout into views and calls bind. bind
 * looks up six required ids in order, recording in id which one it is checking, and throws a
 * NullPointerException on the first one that is absent. Each returned binding holds all six
 * children plus the root, in final fields set once by the private constructor.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class DialogCopySuccessBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkCopySuccessBtCancel;

  @NonNull
  public final Button arkCopySuccessBtOpen;

  @NonNull
  public final ImageView arkCopySuccessIvPic;

  @NonNull
  public final TextView arkCopySuccessTvTip;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id; only the id has
   * to match.
   */
  @NonNull
  public final View arkCopySuccessVSpiltHorizontal;

  @NonNull
  public final View arkCopySuccessVSpiltVertical;

  private DialogCopySuccessBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkCopySuccessBtCancel, @NonNull Button arkCopySuccessBtOpen,
      @NonNull ImageView arkCopySuccessIvPic, @NonNull TextView arkCopySuccessTvTip,
      @NonNull View arkCopySuccessVSpiltHorizontal, @NonNull View arkCopySuccessVSpiltVertical) {
    this.rootView = rootView;
    this.arkCopySuccessBtCancel = arkCopySuccessBtCancel;
    this.arkCopySuccessBtOpen = arkCopySuccessBtOpen;
    this.arkCopySuccessIvPic = arkCopySuccessIvPic;
    this.arkCopySuccessTvTip = arkCopySuccessTvTip;
    this.arkCopySuccessVSpiltHorizontal = arkCopySuccessVSpiltHorizontal;
    this.arkCopySuccessVSpiltVertical = arkCopySuccessVSpiltVertical;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the caller must add getRoot to a
    // hierarchy or a window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout parameters from it without attaching; when
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_copy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopySuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path below; the block cannot end normally,
    // because its last statement returns.
    missingId: {
      id = R.id.ark_copy_success_bt_cancel;
      Button arkCopySuccessBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (arkCopySuccessBtCancel == null) {
        break missingId;
      }

      id = R.id.ark_copy_success_bt_open;
      Button arkCopySuccessBtOpen = ViewBindings.findChildViewById(rootView, id);
      if (arkCopySuccessBtOpen == null) {
        break missingId;
      }

      id = R.id.ark_copy_success_iv_pic;
      ImageView arkCopySuccessIvPic = ViewBindings.findChildViewById(rootView, id);
      if (arkCopySuccessIvPic == null) {
        break missingId;
      }

      id = R.id.ark_copy_success_tv_tip;
      TextView arkCopySuccessTvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkCopySuccessTvTip == null) {
        break missingId;
      }

      // The two separator lookups come last, so a layout missing both a button and a separator
      // reports the button.
      id = R.id.ark_copy_success_v_spilt_horizontal;
      View arkCopySuccessVSpiltHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (arkCopySuccessVSpiltHorizontal == null) {
        break missingId;
      }

      id = R.id.ark_copy_success_v_spilt_vertical;
      View arkCopySuccessVSpiltVertical = ViewBindings.findChildViewById(rootView, id);
      if (arkCopySuccessVSpiltVertical == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogCopySuccessBinding((RoundedConstraintLayout) rootView, arkCopySuccessBtCancel,
          arkCopySuccessBtOpen, arkCopySuccessIvPic, arkCopySuccessTvTip,
          arkCopySuccessVSpiltHorizontal, arkCopySuccessVSpiltVertical);
    }
    // For example, if the vertical separator alone is absent, id still holds
    // ark_copy_success_v_spilt_vertical and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
