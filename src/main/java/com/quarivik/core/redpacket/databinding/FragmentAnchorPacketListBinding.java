/*
 * Wraps the fragment_anchor_packet_list layout, whose root is itself the RecyclerView, so bind
 * looks up no children and cannot fail on a missing ID.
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

public final class FragmentAnchorPacketListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentAnchorPacketListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anchor_packet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorPacketListBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, since the annotation does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same object. The cast here and the one below both yield the root,
    // and either throws ClassCastException if it is not a RecyclerView.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentAnchorPacketListBinding((RecyclerView) rootView, list);
  }
}
