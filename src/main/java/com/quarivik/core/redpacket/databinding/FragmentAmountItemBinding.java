/*
 * Gives typed access to the fragment_amount_item layout, whose single required child is the text
 * view arkAmountItemNumber. inflate builds the tree and hands its root to bind, which finds that
 * child and wraps it with the RoundedConstraintLayout root.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class FragmentAmountItemBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final TextView arkAmountItemNumber;

  private FragmentAmountItemBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull TextView arkAmountItemNumber) {
    this.rootView = rootView;
    this.arkAmountItemNumber = arkAmountItemNumber;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    // Returned with its concrete type, so callers get the RoundedConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_amount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmountItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ark_amount_item_number;
      TextView arkAmountItemNumber = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, reaching the break always means arkAmountItemNumber itself was
      // absent, and id names it.
      if (arkAmountItemNumber == null) {
        break missingId;
      }

      return new FragmentAmountItemBinding((RoundedConstraintLayout) rootView, arkAmountItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
