/*
 * Holds typed references to the views of layout fragment_withdraw_card: a RoundedConstraintLayout
 * root that contains a TabLayout and a ViewPager2. The inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, then pass it to bind. bind looks up each
 * child by id. Callers get either a fully filled binding or a NullPointerException naming the
 * first missing view.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWithdrawCardBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TabLayout arkWithdrawCardTabs;

  @NonNull
  public final ViewPager2 arkWithdrawCardViewpager;

  private FragmentWithdrawCardBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TabLayout arkWithdrawCardTabs, @NonNull ViewPager2 arkWithdrawCardViewpager) {
    this.rootView = rootView;
    this.arkWithdrawCardTabs = arkWithdrawCardTabs;
    this.arkWithdrawCardViewpager = arkWithdrawCardViewpager;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so root stays the layout's
    // own root view; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_withdraw_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves the missing view's id behind.
    // If the tabs are found but the pager is not, id holds ark_withdraw_card_viewpager.
    missingId: {
      id = R.id.ark_withdraw_card_tabs;
      TabLayout arkWithdrawCardTabs = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawCardTabs == null) {
        break missingId;
      }

      id = R.id.ark_withdraw_card_viewpager;
      ViewPager2 arkWithdrawCardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (arkWithdrawCardViewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RoundedConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentWithdrawCardBinding((RoundedConstraintLayout) rootView,
          arkWithdrawCardTabs, arkWithdrawCardViewpager);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
