/*
 * Wraps fragment_mine_container, whose root is a FragmentContainerView exposed both through
 * getRoot() and as arkFragmentContainer, which are the same object. bind() performs no child
 * lookups, so it fails only on a null root or a root of another type.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.quarivik.core.redpacket.R;

public final class FragmentMineContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView arkFragmentContainer;

  private FragmentMineContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView arkFragmentContainer) {
    this.rootView = rootView;
    this.arkFragmentContainer = arkFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is a separate step and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_mine_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting rather than searching: a root that is not a FragmentContainerView throws
    // ClassCastException here.
    FragmentContainerView arkFragmentContainer = (FragmentContainerView) rootView;

    return new FragmentMineContainerBinding((FragmentContainerView) rootView,
        arkFragmentContainer);
  }
}
