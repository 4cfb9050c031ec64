/*
 * Gives typed access to the fragment_dividend_card layout, a RoundedConstraintLayout holding a
 * TabLayout and a ViewPager2. inflate builds the tree and passes its root to bind, which finds the
 * tabs first and then the pager. This class only hands both out and does not connect them to each
 * other.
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

public final class FragmentDividendCardBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TabLayout arkDividendCardTabs;

  @NonNull
  public final ViewPager2 arkDividendCardViewpager;

  /**
   * Private; both widgets are passed in only after bind found them, so neither field is null.
   */
  private FragmentDividendCardBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TabLayout arkDividendCardTabs, @NonNull ViewPager2 arkDividendCardViewpager) {
    this.rootView = rootView;
    this.arkDividendCardTabs = arkDividendCardTabs;
    this.arkDividendCardViewpager = arkDividendCardViewpager;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDividendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDividendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card's root for bind; a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dividend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDividendCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ark_dividend_card_tabs;
      // Searched before the pager, so if both are missing the message names
      // R.id.ark_dividend_card_tabs.
      TabLayout arkDividendCardTabs = ViewBindings.findChildViewById(rootView, id);
      if (arkDividendCardTabs == null) {
        break missingId;
      }

      id = R.id.ark_dividend_card_viewpager;
      ViewPager2 arkDividendCardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (arkDividendCardViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundedConstraintLayout.
      return new FragmentDividendCardBinding((RoundedConstraintLayout) rootView,
          arkDividendCardTabs, arkDividendCardViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
