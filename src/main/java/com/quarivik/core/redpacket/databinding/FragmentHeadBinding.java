/*
 * Inflates the fragment_head layout and binds its problem button, background and close images, and
 * title text into a holder rooted at a RoundedConstraintLayout. Both inflate overloads delegate to
 * bind(), which looks up the four children by ID and builds the holder only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent ID.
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

public final class FragmentHeadBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkHeadBtProblem;

  @NonNull
  public final ImageView arkHeadTvBackground;

  @NonNull
  public final ImageView arkHeadTvClose;

  @NonNull
  public final TextView arkHeadTvTitle;

  private FragmentHeadBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkHeadBtProblem, @NonNull ImageView arkHeadTvBackground,
      @NonNull ImageView arkHeadTvClose, @NonNull TextView arkHeadTvTitle) {
    this.rootView = rootView;
    this.arkHeadBtProblem = arkHeadBtProblem;
    this.arkHeadTvBackground = arkHeadTvBackground;
    this.arkHeadTvClose = arkHeadTvClose;
    this.arkHeadTvTitle = arkHeadTvTitle;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind() expects, not
    // the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Children are checked in this order, so if both the problem button and the close image are
      // missing, the message names ark_head_bt_problem.
      id = R.id.ark_head_bt_problem;
      Button arkHeadBtProblem = ViewBindings.findChildViewById(rootView, id);
      if (arkHeadBtProblem == null) {
        break missingId;
      }

      id = R.id.ark_head_tv_background;
      ImageView arkHeadTvBackground = ViewBindings.findChildViewById(rootView, id);
      if (arkHeadTvBackground == null) {
        break missingId;
      }

      id = R.id.ark_head_tv_close;
      ImageView arkHeadTvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkHeadTvClose == null) {
        break missingId;
      }

      id = R.id.ark_head_tv_title;
      TextView arkHeadTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkHeadTvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all four children were found; a root of another
      // type throws ClassCastException.
      return new FragmentHeadBinding((RoundedConstraintLayout) rootView, arkHeadBtProblem,
          arkHeadTvBackground, arkHeadTvClose, arkHeadTvTitle);
    }
    // Resolves the last ID assigned before the break into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
