/*
 * Binds the ark_loading layout, whose root is a ConstraintLayout holding one ImageView with the id
 * ark_loading. Both inflate overloads inflate the layout and pass its root to bind, which finds
 * the child and wraps the two views. If the child is missing, bind throws with the missing id's
 * resource name.
 */
package com.quarivik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.R;

public final class ArkLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arkLoading;

  private ArkLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arkLoading) {
    this.rootView = rootView;
    this.arkLoading = arkLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params; the root is added by
    // hand afterwards when requested.
    View root = inflater.inflate(R.layout.ark_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArkLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside the labeled block, and break falls through to the throw with id
    // still holding the missing view's id.
    missingId: {
      id = R.id.ark_loading;
      ImageView arkLoading = ViewBindings.findChildViewById(rootView, id);
      if (arkLoading == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout.
      return new ArkLoadingBinding((ConstraintLayout) rootView, arkLoading);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
