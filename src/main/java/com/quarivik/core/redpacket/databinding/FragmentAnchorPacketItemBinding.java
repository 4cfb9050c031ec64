/*
 * Gives typed access to the fragment_anchor_packet_item layout: nine text views, a button, an
 * image and a plain View under a RoundedConstraintLayout root, eleven children in all. inflate
 * builds the tree and hands its root to bind, which looks up the eleven IDs one after another. It
 * builds the object only when every one resolves. The first absent ID aborts the whole bind with a
 * NullPointerException naming it, so no caller ever receives a half-filled binding.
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

public final class FragmentAnchorPacketItemBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView arkAnchorPacketItemBalance;

  @NonNull
  public final TextView arkAnchorPacketItemBelongs;

  @NonNull
  public final TextView arkAnchorPacketItemCommand;

  @NonNull
  public final TextView arkAnchorPacketItemDetail;

  @NonNull
  public final TextView arkAnchorPacketItemExpired;

  @NonNull
  public final Button arkAnchorPacketItemGet;

  @NonNull
  public final TextView arkAnchorPacketItemName;

  @NonNull
  public final ImageView arkAnchorPacketItemPic;

  @NonNull
  public final TextView arkAnchorPacketItemRemindCount;

  @NonNull
  public final TextView arkAnchorPacketItemRemindTime;

  /**
   * Typed as plain View; like every field it is set once in the constructor and never replaced.
   */
  @NonNull
  public final View arkAnchorPacketItemSpilt;

  /**
   * Takes the twelve references by position, and several neighbours share the TextView type.
   * Swapping two arguments here would still compile and silently bind the wrong views.
   */
  private FragmentAnchorPacketItemBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView arkAnchorPacketItemBalance, @NonNull TextView arkAnchorPacketItemBelongs,
      @NonNull TextView arkAnchorPacketItemCommand, @NonNull TextView arkAnchorPacketItemDetail,
      @NonNull TextView arkAnchorPacketItemExpired, @NonNull Button arkAnchorPacketItemGet,
      @NonNull TextView arkAnchorPacketItemName, @NonNull ImageView arkAnchorPacketItemPic,
      @NonNull TextView arkAnchorPacketItemRemindCount,
      @NonNull TextView arkAnchorPacketItemRemindTime, @NonNull View arkAnchorPacketItemSpilt) {
    this.rootView = rootView;
    this.arkAnchorPacketItemBalance = arkAnchorPacketItemBalance;
    this.arkAnchorPacketItemBelongs = arkAnchorPacketItemBelongs;
    this.arkAnchorPacketItemCommand = arkAnchorPacketItemCommand;
    this.arkAnchorPacketItemDetail = arkAnchorPacketItemDetail;
    this.arkAnchorPacketItemExpired = arkAnchorPacketItemExpired;
    this.arkAnchorPacketItemGet = arkAnchorPacketItemGet;
    this.arkAnchorPacketItemName = arkAnchorPacketItemName;
    this.arkAnchorPacketItemPic = arkAnchorPacketItemPic;
    this.arkAnchorPacketItemRemindCount = arkAnchorPacketItemRemindCount;
    this.arkAnchorPacketItemRemindTime = arkAnchorPacketItemRemindTime;
    this.arkAnchorPacketItemSpilt = arkAnchorPacketItemSpilt;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not applied;
    // use the three-argument overload with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets inflate return the item's own root rather than parent, which bind requires. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_anchor_packet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorPacketItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ark_anchor_packet_item_balance;
      // findChildViewById searches the views under rootView; assigning its result to TextView
      // throws ClassCastException if the matching view has another class.
      TextView arkAnchorPacketItemBalance = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemBalance == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_belongs;
      TextView arkAnchorPacketItemBelongs = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemBelongs == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_command;
      TextView arkAnchorPacketItemCommand = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemCommand == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_detail;
      TextView arkAnchorPacketItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemDetail == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_expired;
      TextView arkAnchorPacketItemExpired = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemExpired == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_get;
      // Example: if this button is missing but the five text views before it exist, the break
      // leaves id at R.id.ark_anchor_packet_item_get. The five lookups after it never run.
      Button arkAnchorPacketItemGet = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemGet == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_name;
      TextView arkAnchorPacketItemName = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemName == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_pic;
      ImageView arkAnchorPacketItemPic = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemPic == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_remind_count;
      TextView arkAnchorPacketItemRemindCount = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemRemindCount == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_remind_time;
      TextView arkAnchorPacketItemRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemRemindTime == null) {
        break missingId;
      }

      id = R.id.ark_anchor_packet_item_spilt;
      // Last of the eleven checks; getting past it means every field argument below is non-null.
      View arkAnchorPacketItemSpilt = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorPacketItemSpilt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RoundedConstraintLayout.
      return new FragmentAnchorPacketItemBinding((RoundedConstraintLayout) rootView,
          arkAnchorPacketItemBalance, arkAnchorPacketItemBelongs, arkAnchorPacketItemCommand,
          arkAnchorPacketItemDetail, arkAnchorPacketItemExpired, arkAnchorPacketItemGet,
          arkAnchorPacketItemName, arkAnchorPacketItemPic, arkAnchorPacketItemRemindCount,
          arkAnchorPacketItemRemindTime, arkAnchorPacketItemSpilt);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
