/*
 * Binds the fragment_withdraw layout, whose card, detail and head FragmentContainerViews and two
 * tip TextViews sit under a RoundedConstraintLayout root. inflate builds the tree from that
 * resource and hands the root to bind. bind resolves each child by id and returns a new instance
 * with final references. Any missing child aborts with a NullPointerException naming it.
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

public final class FragmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView arkWithdrawFgCard;

  @NonNull
  public final FragmentContainerView arkWithdrawFgDetail;

  @NonNull
  public final FragmentContainerView arkWithdrawFgHead;

  @NonNull
  public final TextView arkWithdrawTips;

  @NonNull
  public final TextView arkWithdrawTipsContent;

  private FragmentWithdrawBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull FragmentContainerView arkWithdrawFgCard,
      @NonNull FragmentContainerView arkWithdrawFgDetail,
      @NonNull FragmentContainerView arkWithdrawFgHead, @NonNull TextView arkWithdrawTips,
      @NonNull TextView arkWithdrawTipsContent) {
    this.rootView = rootView;
    this.arkWithdrawFgCard = arkWithdrawFgCard;
    this.arkWithdrawFgDetail = arkWithdrawFgDetail;
    this.arkWithdrawFgHead = arkWithdrawFgHead;
    this.arkWithdrawTips = arkWithdrawTips;
    this.arkWithdrawTipsContent = arkWithdrawTipsContent;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root, which bind requires. The
    // manual addView below then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child view that could not be found.
    int id;
    // Lookups run card, detail, head, tips, tips content and stop at the first miss. For example,
    // with detail and tips both absent, the error names ark_withdraw_fg_detail.
    missingId: {
      id = R.id.ark_withdraw_fg_card;
      FragmentContainerView arkWithdrawFgCard = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawFgCard == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_fg_detail;
      FragmentContainerView arkWithdrawFgDetail = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawFgDetail == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_fg_head;
      FragmentContainerView arkWithdrawFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawFgHead == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_tips;
      TextView arkWithdrawTips = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawTips == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_tips_content;
      TextView arkWithdrawTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawTipsContent == null) {
        break missingId;
      }

      // The root is cast only after all five children exist, and a root of another type throws
      // ClassCastException here.
      return new FragmentWithdrawBinding((RoundedConstraintLayout) rootView, arkWithdrawFgCard,
          arkWithdrawFgDetail, arkWithdrawFgHead, arkWithdrawTips, arkWithdrawTipsContent);
    }
    // getResourceName returns a package:id/entry string, so the error shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
