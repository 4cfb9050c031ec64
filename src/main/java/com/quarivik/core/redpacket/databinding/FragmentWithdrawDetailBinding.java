/*
 * Holds typed references to the views of layout fragment_withdraw_detail: a
 * RoundedConstraintLayout root with a FragmentContainerView, a title TextView and a plain View.
 * The inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * then call bind. bind looks up the three children in a fixed order. It either returns a filled
 * binding or throws for the first child it cannot find.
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

public final class FragmentWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView arkWithdrawDetailFgList;

  @NonNull
  public final TextView arkWithdrawDetailTvTitle;

  @NonNull
  public final View arkWithdrawDetailVSpilt;

  private FragmentWithdrawDetailBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull FragmentContainerView arkWithdrawDetailFgList,
      @NonNull TextView arkWithdrawDetailTvTitle, @NonNull View arkWithdrawDetailVSpilt) {
    this.rootView = rootView;
    this.arkWithdrawDetailFgList = arkWithdrawDetailFgList;
    this.arkWithdrawDetailTvTitle = arkWithdrawDetailTvTitle;
    this.arkWithdrawDetailVSpilt = arkWithdrawDetailVSpilt;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so bind always gets the layout's own root; a
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_withdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is fg_list, tv_title, v_spilt. id keeps the id being searched, so if fg_list
    // and tv_title exist but v_spilt does not, the message names ark_withdraw_detail_v_spilt.
    missingId: {
      id = R.id.ark_withdraw_detail_fg_list;
      FragmentContainerView arkWithdrawDetailFgList = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawDetailFgList == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_detail_tv_title;
      TextView arkWithdrawDetailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawDetailTvTitle == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_detail_v_spilt;
      View arkWithdrawDetailVSpilt = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawDetailVSpilt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundedConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new FragmentWithdrawDetailBinding((RoundedConstraintLayout) rootView,
          arkWithdrawDetailFgList, arkWithdrawDetailTvTitle, arkWithdrawDetailVSpilt);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
