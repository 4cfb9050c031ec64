/*
 * Wraps the fragment_game_packet_list layout, whose root is itself a RecyclerView, so getRoot()
 * and arkGamePacketList return the same object. Both inflate overloads end in bind(), which only
 * null-checks and casts the root and performs no child lookups that could fail.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarivik.core.redpacket.R;

public final class FragmentGamePacketListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView arkGamePacketList;

  private FragmentGamePacketListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView arkGamePacketList) {
    this.rootView = rootView;
    this.arkGamePacketList = arkGamePacketList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, while
    // the parent still supplies layout parameters; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_game_packet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePacketListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView arkGamePacketList = (RecyclerView) rootView;

    return new FragmentGamePacketListBinding((RecyclerView) rootView, arkGamePacketList);
  }
}
