/*
 * Binds fragment_mine_setting, a RoundedConstraintLayout holding two FragmentContainerView slots,
 * head and list, into a holder with final fields. inflate() builds the view tree and calls bind(),
 * which finds the head slot, then the list slot, and constructs the holder only after both are
 * present; the first missing one is reported by resource name in a NullPointerException.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class FragmentMineSettingBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView arkMineSettingFgHead;

  @NonNull
  public final FragmentContainerView arkMineSettingFgList;

  private FragmentMineSettingBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull FragmentContainerView arkMineSettingFgHead,
      @NonNull FragmentContainerView arkMineSettingFgList) {
    this.rootView = rootView;
    this.arkMineSettingFgHead = arkMineSettingFgHead;
    this.arkMineSettingFgList = arkMineSettingFgList;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind() casts; any
    // attaching to parent follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The head slot is looked up first, so a layout missing both slots reports
      // ark_mine_setting_fg_head.
      id = R.id.ark_mine_setting_fg_head;
      FragmentContainerView arkMineSettingFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkMineSettingFgHead == null) {
        break missingId;
      }

      id = R.id.ark_mine_setting_fg_list;
      FragmentContainerView arkMineSettingFgList = ViewBindings.findChildViewById(rootView, id);
      if (arkMineSettingFgList == null) {
        break missingId;
      }

      // The root cast is the last step; a root of another type fails here with ClassCastException
      // after both slots were found.
      return new FragmentMineSettingBinding((RoundedConstraintLayout) rootView,
          arkMineSettingFgHead, arkMineSettingFgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
