/*
 * Exposes the dialog_receive_red_packet layout through nine typed fields under a ConstraintLayout
 * root, among them a Button, an EditText and a LinearLayout. inflate builds the tree from the
 * layout resource and always hands it to bind. bind resolves the children in declaration order and
 * returns a binding only when all nine exist. The object keeps no other state: its fields are
 * final references into the one view tree, so reading from the EditText or setting text goes
 * straight to the live views.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

public final class DialogReceiveRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button arkReceiveDialogBtConfirm;

  /**
   * A direct reference to the live EditText, so its current text can be read from this field at
   * any time rather than being captured at bind time.
   */
  @NonNull
  public final EditText arkReceiveDialogEtInput;

  @NonNull
  public final ImageView arkReceiveDialogIvBackground;

  @NonNull
  public final ImageView arkReceiveDialogIvClose;

  @NonNull
  public final ImageView arkReceiveDialogIvIcon;

  @NonNull
  public final LinearLayout arkReceiveDialogLlContainer;

  @NonNull
  public final TextView arkReceiveDialogTvDetail;

  @NonNull
  public final TextView arkReceiveDialogTvTitle;

  @NonNull
  public final View arkReceiveDialogVSpilt;

  /**
   * Private: instances come only from bind, which guarantees each argument is non-null.
   */
  private DialogReceiveRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button arkReceiveDialogBtConfirm, @NonNull EditText arkReceiveDialogEtInput,
      @NonNull ImageView arkReceiveDialogIvBackground, @NonNull ImageView arkReceiveDialogIvClose,
      @NonNull ImageView arkReceiveDialogIvIcon, @NonNull LinearLayout arkReceiveDialogLlContainer,
      @NonNull TextView arkReceiveDialogTvDetail, @NonNull TextView arkReceiveDialogTvTitle,
      @NonNull View arkReceiveDialogVSpilt) {
    this.rootView = rootView;
    this.arkReceiveDialogBtConfirm = arkReceiveDialogBtConfirm;
    this.arkReceiveDialogEtInput = arkReceiveDialogEtInput;
    this.arkReceiveDialogIvBackground = arkReceiveDialogIvBackground;
    this.arkReceiveDialogIvClose = arkReceiveDialogIvClose;
    this.arkReceiveDialogIvIcon = arkReceiveDialogIvIcon;
    this.arkReceiveDialogLlContainer = arkReceiveDialogLlContainer;
    this.arkReceiveDialogTvDetail = arkReceiveDialogTvDetail;
    this.arkReceiveDialogTvTitle = arkReceiveDialogTvTitle;
    this.arkReceiveDialogVSpilt = arkReceiveDialogVSpilt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller adds getRoot to a window or view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it. Attaching is left
    // to the line below so the returned view is the layout's root.
    View root = inflater.inflate(R.layout.dialog_receive_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ark_receive_dialog_bt_confirm;
      // The generic lookup is cast to the local's type. If the view with this id is not a Button,
      // a ClassCastException is thrown here rather than the missing-view exception.
      Button arkReceiveDialogBtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (arkReceiveDialogBtConfirm == null) {
        break missingId;
      }

      id = R.id.ark_receive_dialog_et_input;
      EditText arkReceiveDialogEtInput = ViewBindings.findChildViewById(rootView, id);
      if (arkReceiveDialogEtInput == null) {
        break missingId;
      }

      id = R.id.ark_receive_dialog_iv_background;
      ImageView arkReceiveDialogIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (arkReceiveDialogIvBackground == null) {
        break missingId;
      }

      id = R.id.ark_receive_dialog_iv_close;
      ImageView arkReceiveDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkReceiveDialogIvClose == null) {
        break missingId;
      }

      id = R.id.ark_receive_dialog_iv_icon;
      ImageView arkReceiveDialogIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (arkReceiveDialogIvIcon == null) {
        break missingId;
      }

      id = R.id.ark_receive_dialog_ll_container;
      // A LinearLayout is required here; the same id on a different ViewGroup subclass fails the
      // cast.
      LinearLayout arkReceiveDialogLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (arkReceiveDialogLlContainer == null) {
        break missingId;
      }

      id = R.id.ark_receive_dialog_tv_detail;
      TextView arkReceiveDialogTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (arkReceiveDialogTvDetail == null) {
        break missingId;
      }

      id = R.id.ark_receive_dialog_tv_title;
      TextView arkReceiveDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkReceiveDialogTvTitle == null) {
        break missingId;
      }

      id = R.id.ark_receive_dialog_v_spilt;
      View arkReceiveDialogVSpilt = ViewBindings.findChildViewById(rootView, id);
      if (arkReceiveDialogVSpilt == null) {
        break missingId;
      }

      // At this point all nine lookups have succeeded, and only the cast of rootView can still
      // fail.
      return new DialogReceiveRedPacketBinding((ConstraintLayout) rootView,
          arkReceiveDialogBtConfirm, arkReceiveDialogEtInput, arkReceiveDialogIvBackground,
          arkReceiveDialogIvClose, arkReceiveDialogIvIcon, arkReceiveDialogLlContainer,
          arkReceiveDialogTvDetail, arkReceiveDialogTvTitle, arkReceiveDialogVSpilt);
    }
    // id holds whichever assignment ran last before the break, so the name always matches the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
