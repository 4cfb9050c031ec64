/*
 * Gives typed, non-null access to the five views of the fragment_game_packet_item layout under a
 * ConstraintLayout root: title, content and remind text views, an image view and a button. Callers
 * either inflate the layout through one of the two inflate methods or bind a view they already
 * hold. Every route ends in bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException with the resource name of the first one not found, so partial bindings are
 * never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

public final class FragmentGamePacketItemBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arkGamePacketItemContent;

  @NonNull
  public final Button arkGamePacketItemGet;

  @NonNull
  public final ImageView arkGamePacketItemPic;

  @NonNull
  public final TextView arkGamePacketItemRemind;

  @NonNull
  public final TextView arkGamePacketItemTitle;

  private FragmentGamePacketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arkGamePacketItemContent, @NonNull Button arkGamePacketItemGet,
      @NonNull ImageView arkGamePacketItemPic, @NonNull TextView arkGamePacketItemRemind,
      @NonNull TextView arkGamePacketItemTitle) {
    this.rootView = rootView;
    this.arkGamePacketItemContent = arkGamePacketItemContent;
    this.arkGamePacketItemGet = arkGamePacketItemGet;
    this.arkGamePacketItemPic = arkGamePacketItemPic;
    this.arkGamePacketItemRemind = arkGamePacketItemRemind;
    this.arkGamePacketItemTitle = arkGamePacketItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout params are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A supplied parent only provides layout params, and attaching is a
    // separate addView, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_packet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePacketItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    // Lookups follow field order: content, get, pic, remind, title. If the get button is missing,
    // content is found, then the block breaks with id set to R.id.ark_game_packet_item_get, and
    // the last three lookups are skipped.
    missingId: {
      id = R.id.ark_game_packet_item_content;
      TextView arkGamePacketItemContent = ViewBindings.findChildViewById(rootView, id);
      if (arkGamePacketItemContent == null) {
        break missingId;
      }

      id = R.id.ark_game_packet_item_get;
      Button arkGamePacketItemGet = ViewBindings.findChildViewById(rootView, id);
      if (arkGamePacketItemGet == null) {
        break missingId;
      }

      id = R.id.ark_game_packet_item_pic;
      ImageView arkGamePacketItemPic = ViewBindings.findChildViewById(rootView, id);
      if (arkGamePacketItemPic == null) {
        break missingId;
      }

      id = R.id.ark_game_packet_item_remind;
      TextView arkGamePacketItemRemind = ViewBindings.findChildViewById(rootView, id);
      if (arkGamePacketItemRemind == null) {
        break missingId;
      }

      id = R.id.ark_game_packet_item_title;
      TextView arkGamePacketItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkGamePacketItemTitle == null) {
        break missingId;
      }

      // Runs only when all five views were found; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new FragmentGamePacketItemBinding((ConstraintLayout) rootView,
          arkGamePacketItemContent, arkGamePacketItemGet, arkGamePacketItemPic,
          arkGamePacketItemRemind, arkGamePacketItemTitle);
    }
    // id still holds the failed lookup's value, turned here into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
