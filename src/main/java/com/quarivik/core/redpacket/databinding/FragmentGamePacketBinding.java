/*
 * Wraps the fragment_game_packet layout, a RoundedConstraintLayout root holding a TabLayout and a
 * ViewPager2, in typed final fields. The inflate methods produce the root view and hand it to
 * bind. bind finds both children by id and throws a NullPointerException naming whichever is
 * missing first.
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

public final class FragmentGamePacketBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RoundedConstraintLayout.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TabLayout arkGamePacketTabs;

  @NonNull
  public final ViewPager2 arkGamePacketViewpager;

  private FragmentGamePacketBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TabLayout arkGamePacketTabs, @NonNull ViewPager2 arkGamePacketViewpager) {
    this.rootView = rootView;
    this.arkGamePacketTabs = arkGamePacketTabs;
    this.arkGamePacketViewpager = arkGamePacketViewpager;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent triggers addView afterwards and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePacketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    // The tabs are looked up before the pager, so if both are absent the message names
    // ark_game_packet_tabs.
    missingId: {
      id = R.id.ark_game_packet_tabs;
      TabLayout arkGamePacketTabs = ViewBindings.findChildViewById(rootView, id);
      if (arkGamePacketTabs == null) {
        break missingId;
      }

      id = R.id.ark_game_packet_viewpager;
      ViewPager2 arkGamePacketViewpager = ViewBindings.findChildViewById(rootView, id);
      if (arkGamePacketViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundedConstraintLayout.
      return new FragmentGamePacketBinding((RoundedConstraintLayout) rootView, arkGamePacketTabs,
          arkGamePacketViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
