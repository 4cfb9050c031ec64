/*
 * Binds the fragment_pick_up_item layout to typed references: inflate builds the view tree and
 * hands its root to bind, which looks up three TextViews by id and stores them with the root in a
 * new instance whose fields are final. Callers read the public fields to set the amount, time and
 * username text, and use getRoot to place the view on screen.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class FragmentPickUpItemBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView arkPickUpDetailTvAmount;

  @NonNull
  public final TextView arkPickUpDetailTvTime;

  @NonNull
  public final TextView arkPickUpDetailTvUsername;

  private FragmentPickUpItemBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView arkPickUpDetailTvAmount, @NonNull TextView arkPickUpDetailTvTime,
      @NonNull TextView arkPickUpDetailTvUsername) {
    this.rootView = rootView;
    this.arkPickUpDetailTvAmount = arkPickUpDetailTvAmount;
    this.arkPickUpDetailTvTime = arkPickUpDetailTvTime;
    this.arkPickUpDetailTvUsername = arkPickUpDetailTvUsername;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but not attached by the inflater. LayoutInflater can then
   * derive layout params from parent while still returning the layout's own root. Attaching is
   * done by hand only when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentPickUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pick_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickUpItemBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child view that could not be found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view, and
    // the later views are not searched. Reaching the return means all three were found.
    missingId: {
      id = R.id.ark_pick_up_detail_tv_amount;
      TextView arkPickUpDetailTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (arkPickUpDetailTvAmount == null) {
        break missingId;
      }

      id = R.id.ark_pick_up_detail_tv_time;
      TextView arkPickUpDetailTvTime = ViewBindings.findChildViewById(rootView, id);
      if (arkPickUpDetailTvTime == null) {
        break missingId;
      }

      id = R.id.ark_pick_up_detail_tv_username;
      TextView arkPickUpDetailTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (arkPickUpDetailTvUsername == null) {
        break missingId;
      }

      return new FragmentPickUpItemBinding((RoundedConstraintLayout) rootView,
          arkPickUpDetailTvAmount, arkPickUpDetailTvTime, arkPickUpDetailTvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
