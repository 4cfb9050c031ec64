/*
 * Binds the fragment_release_card layout: inflate creates the view tree from that resource and
 * passes its root to bind. bind resolves one ImageView and five TextViews by id under a
 * ConstraintLayout root and returns them in a new instance with final fields. Nothing is cached
 * between calls, so each inflate or bind produces a separate object tied to one view tree. Its
 * fields hold the same View objects as that tree.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

public final class FragmentReleaseCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arkReleaseCardIvNameBackground;

  @NonNull
  public final TextView arkReleaseCardTvCommand;

  @NonNull
  public final TextView arkReleaseCardTvCommandNumber;

  @NonNull
  public final TextView arkReleaseCardTvName;

  @NonNull
  public final TextView arkReleaseCardTvRequire;

  @NonNull
  public final TextView arkReleaseCardTvTime;

  private FragmentReleaseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arkReleaseCardIvNameBackground,
      @NonNull TextView arkReleaseCardTvCommand, @NonNull TextView arkReleaseCardTvCommandNumber,
      @NonNull TextView arkReleaseCardTvName, @NonNull TextView arkReleaseCardTvRequire,
      @NonNull TextView arkReleaseCardTvTime) {
    this.rootView = rootView;
    this.arkReleaseCardIvNameBackground = arkReleaseCardIvNameBackground;
    this.arkReleaseCardTvCommand = arkReleaseCardTvCommand;
    this.arkReleaseCardTvCommandNumber = arkReleaseCardTvCommandNumber;
    this.arkReleaseCardTvName = arkReleaseCardTvName;
    this.arkReleaseCardTvRequire = arkReleaseCardTvRequire;
    this.arkReleaseCardTvTime = arkReleaseCardTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and no attachment, so the root gets no layout
   * params from a parent until it is added somewhere.
   */
  @NonNull
  public static FragmentReleaseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_release_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseCardBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child view that could not be found.
    int id;
    // The six lookups run in a fixed order and stop at the first miss. For example, if only
    // tv_name and tv_time are absent, id ends as R.id.ark_release_card_tv_name and tv_time is
    // never searched, so each failure reports only one missing view.
    missingId: {
      id = R.id.ark_release_card_iv_name_background;
      ImageView arkReleaseCardIvNameBackground = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseCardIvNameBackground == null) {
        break missingId;
      }

      id = R.id.ark_release_card_tv_command;
      TextView arkReleaseCardTvCommand = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseCardTvCommand == null) {
        break missingId;
      }

      id = R.id.ark_release_card_tv_command_number;
      TextView arkReleaseCardTvCommandNumber = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseCardTvCommandNumber == null) {
        break missingId;
      }

      id = R.id.ark_release_card_tv_name;
      TextView arkReleaseCardTvName = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseCardTvName == null) {
        break missingId;
      }

      id = R.id.ark_release_card_tv_require;
      TextView arkReleaseCardTvRequire = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseCardTvRequire == null) {
        break missingId;
      }

      id = R.id.ark_release_card_tv_time;
      TextView arkReleaseCardTvTime = ViewBindings.findChildViewById(rootView, id);
      if (arkReleaseCardTvTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six children are found. A root of another
      // type then fails with ClassCastException rather than the missing-view message.
      return new FragmentReleaseCardBinding((ConstraintLayout) rootView,
          arkReleaseCardIvNameBackground, arkReleaseCardTvCommand, arkReleaseCardTvCommandNumber,
          arkReleaseCardTvName, arkReleaseCardTvRequire, arkReleaseCardTvTime);
    }
    // getResourceName gives a package:id/entry name, so the exception message names the missing
    // view rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
