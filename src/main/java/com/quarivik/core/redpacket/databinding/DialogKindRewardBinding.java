/*
 * Turns the dialog_kind_reward layout into typed references. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up two buttons and one text view
 * beneath the root and wraps them, with the root, in a single instance. Code that already holds an
 * inflated tree can call bind directly. Every path ends in bind, so a layout missing any of the
 * three ids fails when the binding is created, not when a field is first used.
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

public final class DialogKindRewardBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkKindRewardBtCancel;

  @NonNull
  public final Button arkKindRewardBtContact;

  @NonNull
  public final TextView arkKindRewardTvTip;

  private DialogKindRewardBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkKindRewardBtCancel, @NonNull Button arkKindRewardBtContact,
      @NonNull TextView arkKindRewardTvTip) {
    this.rootView = rootView;
    this.arkKindRewardBtCancel = arkKindRewardBtCancel;
    this.arkKindRewardBtContact = arkKindRewardBtContact;
    this.arkKindRewardTvTip = arkKindRewardTvTip;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKindRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKindRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and the inflater returns the
    // layout's own root. When attachToParent is true, the parent must be non-null for the add
    // below.
    View root = inflater.inflate(R.layout.dialog_kind_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKindRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ark_kind_reward_bt_cancel;
      Button arkKindRewardBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (arkKindRewardBtCancel == null) {
        break missingId;
      }

      id = R.id.ark_kind_reward_bt_contact;
      Button arkKindRewardBtContact = ViewBindings.findChildViewById(rootView, id);
      if (arkKindRewardBtContact == null) {
        break missingId;
      }

      id = R.id.ark_kind_reward_tv_tip;
      TextView arkKindRewardTvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkKindRewardTvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RoundedConstraintLayout; any other
      // root throws ClassCastException here.
      return new DialogKindRewardBinding((RoundedConstraintLayout) rootView, arkKindRewardBtCancel,
          arkKindRewardBtContact, arkKindRewardTvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
