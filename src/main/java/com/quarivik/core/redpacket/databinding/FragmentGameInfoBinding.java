/*
 * Binds the seven child views of fragment_game_info, two buttons, an image view and four text
 * views, to final fields of their exact widget types. A binding can be produced three ways: the
 * one-argument inflate, the inflate that takes a parent, or bind on a view inflated elsewhere. All
 * three routes converge on bind. bind checks each id in declaration order and aborts with a
 * NullPointerException naming the first missing view, so a successfully built binding has every
 * field set.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

/**
 * Typed view references for fragment_game_info, whose root is a RoundedConstraintLayout from
 * com.quarivik.base.views.
 */
public final class FragmentGameInfoBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its RoundedConstraintLayout type so the caller keeps
   * access to that class's members.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  /**
   * The two buttons are looked up first in bind, so a layout missing both reports the problem
   * button.
   */
  @NonNull
  public final Button arkGameInfoBtProblem;

  @NonNull
  public final Button arkGameInfoBtRule;

  @NonNull
  public final ImageView arkGameInfoIvController;

  @NonNull
  public final TextView arkGameInfoTvCopy;

  @NonNull
  public final TextView arkGameInfoTvLevel;

  @NonNull
  public final TextView arkGameInfoTvUid;

  @NonNull
  public final TextView arkGameInfoTvUsername;

  private FragmentGameInfoBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkGameInfoBtProblem, @NonNull Button arkGameInfoBtRule,
      @NonNull ImageView arkGameInfoIvController, @NonNull TextView arkGameInfoTvCopy,
      @NonNull TextView arkGameInfoTvLevel, @NonNull TextView arkGameInfoTvUid,
      @NonNull TextView arkGameInfoTvUsername) {
    this.rootView = rootView;
    this.arkGameInfoBtProblem = arkGameInfoBtProblem;
    this.arkGameInfoBtRule = arkGameInfoBtRule;
    this.arkGameInfoIvController = arkGameInfoIvController;
    this.arkGameInfoTvCopy = arkGameInfoTvCopy;
    this.arkGameInfoTvLevel = arkGameInfoTvLevel;
    this.arkGameInfoTvUid = arkGameInfoTvUid;
    this.arkGameInfoTvUsername = arkGameInfoTvUsername;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; parent only informs layout params. When attachToParent
    // is true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    // Seven lookups, and each overwrites id before searching. If only the uid text view is absent,
    // the first five succeed and the block exits with id equal to R.id.ark_game_info_tv_uid,
    // leaving the username lookup unrun.
    missingId: {
      id = R.id.ark_game_info_bt_problem;
      Button arkGameInfoBtProblem = ViewBindings.findChildViewById(rootView, id);
      if (arkGameInfoBtProblem == null) {
        break missingId;
      }

      id = R.id.ark_game_info_bt_rule;
      Button arkGameInfoBtRule = ViewBindings.findChildViewById(rootView, id);
      if (arkGameInfoBtRule == null) {
        break missingId;
      }

      id = R.id.ark_game_info_iv_controller;
      ImageView arkGameInfoIvController = ViewBindings.findChildViewById(rootView, id);
      if (arkGameInfoIvController == null) {
        break missingId;
      }

      id = R.id.ark_game_info_tv_copy;
      TextView arkGameInfoTvCopy = ViewBindings.findChildViewById(rootView, id);
      if (arkGameInfoTvCopy == null) {
        break missingId;
      }

      id = R.id.ark_game_info_tv_level;
      TextView arkGameInfoTvLevel = ViewBindings.findChildViewById(rootView, id);
      if (arkGameInfoTvLevel == null) {
        break missingId;
      }

      id = R.id.ark_game_info_tv_uid;
      TextView arkGameInfoTvUid = ViewBindings.findChildViewById(rootView, id);
      if (arkGameInfoTvUid == null) {
        break missingId;
      }

      id = R.id.ark_game_info_tv_username;
      TextView arkGameInfoTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (arkGameInfoTvUsername == null) {
        break missingId;
      }

      // The root must itself be a RoundedConstraintLayout; otherwise this cast throws
      // ClassCastException after all children were found.
      return new FragmentGameInfoBinding((RoundedConstraintLayout) rootView, arkGameInfoBtProblem,
          arkGameInfoBtRule, arkGameInfoIvController, arkGameInfoTvCopy, arkGameInfoTvLevel,
          arkGameInfoTvUid, arkGameInfoTvUsername);
    }
    // Turns the failing int id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
