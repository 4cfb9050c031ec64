/*
 * Wraps layout fragment_zero_balance, which exposes only its FrameLayout root and no child views.
 * inflate builds the view and bind wraps it after a null check.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarivik.core.redpacket.R;

public final class FragmentZeroBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentZeroBalanceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZeroBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZeroBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zero_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZeroBalanceBinding bind(@NonNull View rootView) {
    // A null root throws here; a root that is not a FrameLayout throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentZeroBalanceBinding((FrameLayout) rootView);
  }
}
