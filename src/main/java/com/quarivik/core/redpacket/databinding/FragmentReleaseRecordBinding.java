/*
 * Binds the fragment_release_record layout, which holds head and list FragmentContainerViews under
 * a RoundedConstraintLayout root. inflate produces the tree, and bind resolves both containers by
 * id, throwing if either is absent. bind returns them as final fields beside the root.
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

public final class FragmentReleaseRecordBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView arkReleaseRecordFgHead;

  @NonNull
  public final FragmentContainerView arkReleaseRecordFgList;

  private FragmentReleaseRecordBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull FragmentContainerView arkReleaseRecordFgHead,
      @NonNull FragmentContainerView arkReleaseRecordFgList) {
    this.rootView = rootView;
    this.arkReleaseRecordFgHead = arkReleaseRecordFgHead;
    this.arkReleaseRecordFgList = arkReleaseRecordFgList;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when a parent is given, so the inflater
    // still returns the layout root rather than parent. Attaching it is left to the next step.
    View root = inflater.inflate(R.layout.fragment_release_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseRecordBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child view that could not be found.
    int id;
    // Head is searched before list, so if both are missing the exception names
    // ark_release_record_fg_head. Reaching the return means both exist.
    missingId: {
      id = R.id.ark_release_record_fg_head;
      FragmentContainerView arkReleaseRecordFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseRecordFgHead == null) {
        break missingId;
      }

      id = R.id.ark_release_record_fg_list;
      FragmentContainerView arkReleaseRecordFgList = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseRecordFgList == null) {
        break missingId;
      }

      return new FragmentReleaseRecordBinding((RoundedConstraintLayout) rootView,
          arkReleaseRecordFgHead, arkReleaseRecordFgList);
    }
    // The int id is turned into its resource name, so the NullPointerException message shows the
    // view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
