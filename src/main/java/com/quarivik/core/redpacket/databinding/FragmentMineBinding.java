/*
 * Binds the fragment_mine layout: a fragment container, a close image and a plain View. inflate()
 * creates the hierarchy and passes it to bind(), which resolves the three children by ID and only
 * then builds the holder with final fields; a missing child stops binding with a
 * NullPointerException naming that child's ID.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

/**
 * The root here is a LinearLayout, and bind() casts the root to that type.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView arkMineFgList;

  @NonNull
  public final ImageView arkMineIvClose;

  /**
   * Typed as plain View, so any widget class with this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View arkMineVLine;

  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView arkMineFgList, @NonNull ImageView arkMineIvClose,
      @NonNull View arkMineVLine) {
    this.rootView = rootView;
    this.arkMineFgList = arkMineFgList;
    this.arkMineIvClose = arkMineIvClose;
    this.arkMineVLine = arkMineVLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // IDs are checked in this order; with both the container and the close image absent, the
      // error reports ark_mine_fg_list.
      id = R.id.ark_mine_fg_list;
      FragmentContainerView arkMineFgList = ViewBindings.findChildViewById(rootView, id);
      if (arkMineFgList == null) {
        break missingId;
      }

      id = R.id.ark_mine_iv_close;
      ImageView arkMineIvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkMineIvClose == null) {
        break missingId;
      }

      id = R.id.ark_mine_v_line;
      View arkMineVLine = ViewBindings.findChildViewById(rootView, id);
      if (arkMineVLine == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the LinearLayout cast is the last step that can
      // fail.
      return new FragmentMineBinding((LinearLayout) rootView, arkMineFgList, arkMineIvClose,
          arkMineVLine);
    }
    // Turns the failed ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
