/*
 * Binds the fragment_release_record_item layout: inflate builds it, and bind looks up a Button and
 * four TextViews by id beneath a RoundedConstraintLayout root. bind returns an instance that
 * exposes them as final fields. Each call creates a new instance holding one tree's views.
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

public final class FragmentReleaseRecordItemBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  /**
   * Like the other fields, this is fixed at construction. It is never null once bind returns,
   * since bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final Button arkRecordItemBtDetail;

  @NonNull
  public final TextView arkRecordItemTvAmount;

  @NonNull
  public final TextView arkRecordItemTvCount;

  @NonNull
  public final TextView arkRecordItemTvId;

  @NonNull
  public final TextView arkRecordItemTvTime;

  private FragmentReleaseRecordItemBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkRecordItemBtDetail, @NonNull TextView arkRecordItemTvAmount,
      @NonNull TextView arkRecordItemTvCount, @NonNull TextView arkRecordItemTvId,
      @NonNull TextView arkRecordItemTvTime) {
    this.rootView = rootView;
    this.arkRecordItemBtDetail = arkRecordItemBtDetail;
    this.arkRecordItemTvAmount = arkRecordItemTvAmount;
    this.arkRecordItemTvCount = arkRecordItemTvCount;
    this.arkRecordItemTvId = arkRecordItemTvId;
    this.arkRecordItemTvTime = arkRecordItemTvTime;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must be
   * non-null in that case. With false, parent only supplies layout params and the caller adds the
   * view itself.
   */
  @NonNull
  public static FragmentReleaseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_release_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseRecordItemBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child view that could not be found.
    int id;
    // Lookups go detail button, amount, count, id, time, and the first null breaks out with id
    // still set to that view. For example, a layout lacking tv_count and tv_time fails naming
    // ark_record_item_tv_count.
    missingId: {
      id = R.id.ark_record_item_bt_detail;
      Button arkRecordItemBtDetail = ViewBindings.findChildViewById(rootView, id);
      if (arkRecordItemBtDetail == null) {
        break missingId;
      }

      id = R.id.ark_record_item_tv_amount;
      TextView arkRecordItemTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (arkRecordItemTvAmount == null) {
        break missingId;
      }

      id = R.id.ark_record_item_tv_count;
      TextView arkRecordItemTvCount = ViewBindings.findChildViewById(rootView, id);
      if (arkRecordItemTvCount == null) {
        break missingId;
      }

      id = R.id.ark_record_item_tv_id;
      TextView arkRecordItemTvId = ViewBindings.findChildViewById(rootView, id);
      if (arkRecordItemTvId == null) {
        break missingId;
      }

      id = R.id.ark_record_item_tv_time;
      TextView arkRecordItemTvTime = ViewBindings.findChildViewById(rootView, id);
      if (arkRecordItemTvTime == null) {
        break missingId;
      }

      // All five children are known non-null here. The root must be a RoundedConstraintLayout, or
      // the cast throws ClassCastException.
      return new FragmentReleaseRecordItemBinding((RoundedConstraintLayout) rootView,
          arkRecordItemBtDetail, arkRecordItemTvAmount, arkRecordItemTvCount, arkRecordItemTvId,
          arkRecordItemTvTime);
    }
    // The message is built from the resource entry name, so it identifies the view by its layout
    // id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
