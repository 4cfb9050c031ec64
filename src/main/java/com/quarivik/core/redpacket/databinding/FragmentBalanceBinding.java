/*
 * Gives typed access to the fragment_balance layout: a button and three text views under a
 * RoundedConstraintLayout root. inflate creates the tree and hands its root to bind. bind resolves
 * each child by ID and returns the filled binding, or throws on the first absent one.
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

public final class FragmentBalanceBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkBalanceBtWithdraw;

  @NonNull
  public final TextView arkBalanceTvSum;

  @NonNull
  public final TextView arkBalanceTvTitle;

  @NonNull
  public final TextView arkBalanceTvYuan;

  /**
   * Reachable only from bind, so each field holds a view that was found in the same tree as
   * rootView.
   */
  private FragmentBalanceBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkBalanceBtWithdraw, @NonNull TextView arkBalanceTvSum,
      @NonNull TextView arkBalanceTvTitle, @NonNull TextView arkBalanceTvYuan) {
    this.rootView = rootView;
    this.arkBalanceBtWithdraw = arkBalanceBtWithdraw;
    this.arkBalanceTvSum = arkBalanceTvSum;
    this.arkBalanceTvTitle = arkBalanceTvTitle;
    this.arkBalanceTvYuan = arkBalanceTvYuan;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; the result is not in any container until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root instead of parent. parent may be
    // null only when attachToParent is false, else addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ark_balance_bt_withdraw;
      Button arkBalanceBtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (arkBalanceBtWithdraw == null) {
        break missingId;
      }

      id = R.id.ark_balance_tv_sum;
      TextView arkBalanceTvSum = ViewBindings.findChildViewById(rootView, id);
      if (arkBalanceTvSum == null) {
        break missingId;
      }

      id = R.id.ark_balance_tv_title;
      TextView arkBalanceTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkBalanceTvTitle == null) {
        break missingId;
      }

      id = R.id.ark_balance_tv_yuan;
      TextView arkBalanceTvYuan = ViewBindings.findChildViewById(rootView, id);
      // Example: with all views but arkBalanceTvYuan present, three lookups succeed and id ends as
      // R.id.ark_balance_tv_yuan. The thrown message names that ID.
      if (arkBalanceTvYuan == null) {
        break missingId;
      }

      return new FragmentBalanceBinding((RoundedConstraintLayout) rootView, arkBalanceBtWithdraw,
          arkBalanceTvSum, arkBalanceTvTitle, arkBalanceTvYuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the ID name is what callers of bind and inflate receive for
    // any absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
