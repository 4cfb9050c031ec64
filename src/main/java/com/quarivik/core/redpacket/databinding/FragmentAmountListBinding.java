/*
 * Gives typed access to the fragment_amount_list layout: a RecyclerView, a button and two text
 * views under a plain ConstraintLayout root. inflate builds the tree and passes the root to bind,
 * which finds the four children in a fixed order and stops at the first absent one.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

public final class FragmentAmountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView arkAmountList;

  @NonNull
  public final Button arkAmountListBtWithdraw;

  @NonNull
  public final TextView arkAmountListTvTimes;

  @NonNull
  public final TextView arkAmountListTvTip;

  /**
   * Only bind calls this, and only once all four views were found, so each public field is
   * non-null for the object's lifetime.
   */
  private FragmentAmountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView arkAmountList, @NonNull Button arkAmountListBtWithdraw,
      @NonNull TextView arkAmountListTvTimes, @NonNull TextView arkAmountListTvTip) {
    this.rootView = rootView;
    this.arkAmountList = arkAmountList;
    this.arkAmountListBtWithdraw = arkAmountListBtWithdraw;
    this.arkAmountListTvTimes = arkAmountListTvTimes;
    this.arkAmountListTvTip = arkAmountListTvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_amount_list, parent, false);
    // Adding here, after inflate was told not to attach, lets inflate return the layout root that
    // bind needs. A null parent with attachToParent true fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmountListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ark_amount_list;
      // The order of these four lookups decides which ID is reported when several are absent. If
      // both the list and the tip view are missing, only R.id.ark_amount_list is named.
      RecyclerView arkAmountList = ViewBindings.findChildViewById(rootView, id);
      if (arkAmountList == null) {
        break missingId;
      }

      id = R.id.ark_amount_list_bt_withdraw;
      Button arkAmountListBtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (arkAmountListBtWithdraw == null) {
        break missingId;
      }

      id = R.id.ark_amount_list_tv_times;
      TextView arkAmountListTvTimes = ViewBindings.findChildViewById(rootView, id);
      if (arkAmountListTvTimes == null) {
        break missingId;
      }

      id = R.id.ark_amount_list_tv_tip;
      TextView arkAmountListTvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkAmountListTvTip == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is another view type.
      return new FragmentAmountListBinding((ConstraintLayout) rootView, arkAmountList,
          arkAmountListBtWithdraw, arkAmountListTvTimes, arkAmountListTvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
