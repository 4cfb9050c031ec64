/*
 * Gives typed access to the dialog_new_red_packet layout, whose ConstraintLayout root holds two
 * image views, four text views and one plain View. The inflate overloads create the tree and hand
 * it to bind. bind resolves each child by id in a fixed order and builds an instance only after
 * all seven are found. Every field is final and set once in the private constructor, so a binding
 * stays tied to the tree it was made from; a new tree needs a new bind call.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

public final class DialogNewRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arkRedPacketDialogIvBackground;

  @NonNull
  public final ImageView arkRedPacketDialogIvClose;

  @NonNull
  public final TextView arkRedPacketDialogTvAmount;

  @NonNull
  public final TextView arkRedPacketDialogTvGet;

  @NonNull
  public final TextView arkRedPacketDialogTvTitle;

  @NonNull
  public final TextView arkRedPacketDialogTvYuan;

  /**
   * Typed as a plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View arkRedPacketDialogVSpilt;

  private DialogNewRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arkRedPacketDialogIvBackground,
      @NonNull ImageView arkRedPacketDialogIvClose, @NonNull TextView arkRedPacketDialogTvAmount,
      @NonNull TextView arkRedPacketDialogTvGet, @NonNull TextView arkRedPacketDialogTvTitle,
      @NonNull TextView arkRedPacketDialogTvYuan, @NonNull View arkRedPacketDialogVSpilt) {
    this.rootView = rootView;
    this.arkRedPacketDialogIvBackground = arkRedPacketDialogIvBackground;
    this.arkRedPacketDialogIvClose = arkRedPacketDialogIvClose;
    this.arkRedPacketDialogTvAmount = arkRedPacketDialogTvAmount;
    this.arkRedPacketDialogTvGet = arkRedPacketDialogTvGet;
    this.arkRedPacketDialogTvTitle = arkRedPacketDialogTvTitle;
    this.arkRedPacketDialogTvYuan = arkRedPacketDialogTvYuan;
    this.arkRedPacketDialogVSpilt = arkRedPacketDialogVSpilt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout root's XML layout params and returns the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true value makes the inflater return
    // the parent instead of the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_new_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ark_red_packet_dialog_iv_background;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If rootView is not a ViewGroup, every lookup returns null and bind throws for the
      // first id.
      ImageView arkRedPacketDialogIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogIvBackground == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_iv_close;
      ImageView arkRedPacketDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogIvClose == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_tv_amount;
      TextView arkRedPacketDialogTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogTvAmount == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_tv_get;
      TextView arkRedPacketDialogTvGet = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogTvGet == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_tv_title;
      TextView arkRedPacketDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogTvTitle == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_tv_yuan;
      TextView arkRedPacketDialogTvYuan = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogTvYuan == null) {
        break missingId;
      }

      id = R.id.ark_red_packet_dialog_v_spilt;
      View arkRedPacketDialogVSpilt = ViewBindings.findChildViewById(rootView, id);
      if (arkRedPacketDialogVSpilt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so none of the constructor's arguments is
      // null.
      return new DialogNewRedPacketBinding((ConstraintLayout) rootView,
          arkRedPacketDialogIvBackground, arkRedPacketDialogIvClose, arkRedPacketDialogTvAmount,
          arkRedPacketDialogTvGet, arkRedPacketDialogTvTitle, arkRedPacketDialogTvYuan,
          arkRedPacketDialogVSpilt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the package-qualified resource name of the id that failed. For example, if
    // the background was found but the close icon was not, the close icon's id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
