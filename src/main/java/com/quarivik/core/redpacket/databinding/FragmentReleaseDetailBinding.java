/*
 * Binds the fragment_release_detail layout, where three FragmentContainerView slots for card, head
 * and list sit beside two TextViews under a RoundedConstraintLayout root. inflate builds the tree
 * and passes the root to bind. bind finds each child by id and returns an instance whose final
 * fields point at those views. The fragments hosted in the containers are not touched here.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class FragmentReleaseDetailBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView arkReleaseDetailFgCard;

  @NonNull
  public final FragmentContainerView arkReleaseDetailFgHead;

  @NonNull
  public final FragmentContainerView arkReleaseDetailFgList;

  @NonNull
  public final TextView arkReleaseDetailTvRemindAmount;

  @NonNull
  public final TextView arkReleaseDetailTvRemindNumber;

  private FragmentReleaseDetailBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull FragmentContainerView arkReleaseDetailFgCard,
      @NonNull FragmentContainerView arkReleaseDetailFgHead,
      @NonNull FragmentContainerView arkReleaseDetailFgList,
      @NonNull TextView arkReleaseDetailTvRemindAmount,
      @NonNull TextView arkReleaseDetailTvRemindNumber) {
    this.rootView = rootView;
    this.arkReleaseDetailFgCard = arkReleaseDetailFgCard;
    this.arkReleaseDetailFgHead = arkReleaseDetailFgHead;
    this.arkReleaseDetailFgList = arkReleaseDetailFgList;
    this.arkReleaseDetailTvRemindAmount = arkReleaseDetailTvRemindAmount;
    this.arkReleaseDetailTvRemindNumber = arkReleaseDetailTvRemindNumber;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply parent-derived layout params
    // while returning the layout's own root, which bind needs. When attachToParent is true the
    // root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_release_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseDetailBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child view that could not be found.
    int id;
    // The lookup order (card, head, list, remind amount, remind number) decides which id is
    // reported when several views are missing. For example, with head and remind_number absent,
    // the exception names ark_release_detail_fg_head.
    missingId: {
      // Each id is stored before its search, so a break leaves id pointing at the view just found
      // absent.
      id = R.id.ark_release_detail_fg_card;
      FragmentContainerView arkReleaseDetailFgCard = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseDetailFgCard == null) {
        break missingId;
      }

      id = R.id.ark_release_detail_fg_head;
      FragmentContainerView arkReleaseDetailFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseDetailFgHead == null) {
        break missingId;
      }

      id = R.id.ark_release_detail_fg_list;
      FragmentContainerView arkReleaseDetailFgList = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseDetailFgList == null) {
        break missingId;
      }

      id = R.id.ark_release_detail_tv_remind_amount;
      TextView arkReleaseDetailTvRemindAmount = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseDetailTvRemindAmount == null) {
        break missingId;
      }

      id = R.id.ark_release_detail_tv_remind_number;
      TextView arkReleaseDetailTvRemindNumber = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseDetailTvRemindNumber == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException, not as a missing-view error.
      return new FragmentReleaseDetailBinding((RoundedConstraintLayout) rootView,
          arkReleaseDetailFgCard, arkReleaseDetailFgHead, arkReleaseDetailFgList,
          arkReleaseDetailTvRemindAmount, arkReleaseDetailTvRemindNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
