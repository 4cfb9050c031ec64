/*
 * Holds typed references to the three TextViews of layout fragment_withdraw_detail_item inside its
 * RoundedConstraintLayout root. The inflate overloads inflate without attaching, optionally add
 * the view to a parent, then call bind. bind checks the num, time and title views in that order.
 * It returns a binding only when all three are found.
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

public final class FragmentWithdrawDetailItemBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView arkWithdrawDetailItemNum;

  @NonNull
  public final TextView arkWithdrawDetailItemTime;

  @NonNull
  public final TextView arkWithdrawDetailItemTitle;

  private FragmentWithdrawDetailItemBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView arkWithdrawDetailItemNum, @NonNull TextView arkWithdrawDetailItemTime,
      @NonNull TextView arkWithdrawDetailItemTitle) {
    this.rootView = rootView;
    this.arkWithdrawDetailItemNum = arkWithdrawDetailItemNum;
    this.arkWithdrawDetailItemTime = arkWithdrawDetailItemTime;
    this.arkWithdrawDetailItemTitle = arkWithdrawDetailItemTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so root is always the item's own view; a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_withdraw_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break carries the missing view's id out of the block.
    // With num present and time missing, the message names ark_withdraw_detail_item_time and title
    // is never searched.
    missingId: {
      id = R.id.ark_withdraw_detail_item_num;
      TextView arkWithdrawDetailItemNum = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawDetailItemNum == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_detail_item_time;
      TextView arkWithdrawDetailItemTime = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawDetailItemTime == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_detail_item_title;
      TextView arkWithdrawDetailItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawDetailItemTitle == null) {
        break missingId;
      }

      // The cast requires a RoundedConstraintLayout root; any other root throws
      // ClassCastException.
      return new FragmentWithdrawDetailItemBinding((RoundedConstraintLayout) rootView,
          arkWithdrawDetailItemNum, arkWithdrawDetailItemTime, arkWithdrawDetailItemTitle);
    }
    // Reports the first missing view by resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
