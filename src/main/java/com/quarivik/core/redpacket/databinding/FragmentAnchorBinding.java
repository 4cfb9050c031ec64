/*
 * Gives typed access to the fragment_anchor layout: a LinearLayout holding two
 * FragmentContainerView hosts, a close image, a tip text view and a plain View. inflate builds the
 * tree and passes the root to bind. bind resolves all five children in order before building the
 * object, so a partial binding never exists.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

public final class FragmentAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView arkAnchorFgHead;

  @NonNull
  public final FragmentContainerView arkAnchorFgPacketList;

  @NonNull
  public final ImageView arkAnchorIvClose;

  @NonNull
  public final TextView arkAnchorTvTip;

  /**
   * Typed as plain View, so callers get only the base View API for this child.
   */
  @NonNull
  public final View arkAnchorVLine;

  private FragmentAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView arkAnchorFgHead,
      @NonNull FragmentContainerView arkAnchorFgPacketList, @NonNull ImageView arkAnchorIvClose,
      @NonNull TextView arkAnchorTvTip, @NonNull View arkAnchorVLine) {
    this.rootView = rootView;
    this.arkAnchorFgHead = arkAnchorFgHead;
    this.arkAnchorFgPacketList = arkAnchorFgPacketList;
    this.arkAnchorIvClose = arkAnchorIvClose;
    this.arkAnchorTvTip = arkAnchorTvTip;
    this.arkAnchorVLine = arkAnchorVLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot() to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ark_anchor_fg_head;
      // The fragment hosts are only located here, as views; this binding does not add or replace
      // any fragment in them.
      FragmentContainerView arkAnchorFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorFgHead == null) {
        break missingId;
      }

      id = R.id.ark_anchor_fg_packet_list;
      FragmentContainerView arkAnchorFgPacketList = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorFgPacketList == null) {
        break missingId;
      }

      id = R.id.ark_anchor_iv_close;
      ImageView arkAnchorIvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorIvClose == null) {
        break missingId;
      }

      id = R.id.ark_anchor_tv_tip;
      TextView arkAnchorTvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorTvTip == null) {
        break missingId;
      }

      id = R.id.ark_anchor_v_line;
      // Assigning a lookup result to a typed local above throws ClassCastException if the found
      // view has another class. This one accepts any view, so only a missing ID can stop it.
      View arkAnchorVLine = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorVLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; reached only after all five
      // lookups succeeded.
      return new FragmentAnchorBinding((LinearLayout) rootView, arkAnchorFgHead,
          arkAnchorFgPacketList, arkAnchorIvClose, arkAnchorTvTip, arkAnchorVLine);
    }
    // id still holds the ID whose lookup failed, e.g. R.id.ark_anchor_iv_close if the close image
    // is absent but both hosts exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
