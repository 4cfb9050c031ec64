/*
 * Binds a dialog layout with two ImageViews, a Button and a TextView under a
 * RoundedConstraintLayout root. inflate builds the tree and hands the root to bind. bind finds
 * four required children in a fixed order and throws, naming the first one missing, or else builds
 * the binding through the private constructor.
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

public final class DialogDisqualificationBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ImageView arkDisqualificationIvClose;

  /**
   * Declared as Button, and bind assigns its lookup result to a Button, so a view of another class
   * under this id fails with ClassCastException at that assignment.
   */
  @NonNull
  public final Button arkDisqualificationIvConfirm;

  @NonNull
  public final TextView arkDisqualificationIvTip;

  @NonNull
  public final ImageView arkDisqualificationIvWarning;

  private DialogDisqualificationBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView arkDisqualificationIvClose,
      @NonNull Button arkDisqualificationIvConfirm, @NonNull TextView arkDisqualificationIvTip,
      @NonNull ImageView arkDisqualificationIvWarning) {
    this.rootView = rootView;
    this.arkDisqualificationIvClose = arkDisqualificationIvClose;
    this.arkDisqualificationIvConfirm = arkDisqualificationIvConfirm;
    this.arkDisqualificationIvTip = arkDisqualificationIvTip;
    this.arkDisqualificationIvWarning = arkDisqualificationIvWarning;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisqualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisqualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout parameters from it without attaching; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_disqualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisqualificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run close, confirm, tip, then warning; if confirm and warning are both missing, the
      // message names ark_disqualification_iv_confirm.
      id = R.id.ark_disqualification_iv_close;
      ImageView arkDisqualificationIvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkDisqualificationIvClose == null) {
        break missingId;
      }

      id = R.id.ark_disqualification_iv_confirm;
      Button arkDisqualificationIvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (arkDisqualificationIvConfirm == null) {
        break missingId;
      }

      id = R.id.ark_disqualification_iv_tip;
      TextView arkDisqualificationIvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkDisqualificationIvTip == null) {
        break missingId;
      }

      id = R.id.ark_disqualification_iv_warning;
      ImageView arkDisqualificationIvWarning = ViewBindings.findChildViewById(rootView, id);
      if (arkDisqualificationIvWarning == null) {
        break missingId;
      }

      // The root is cast to RoundedConstraintLayout only on this path, after every lookup has
      // succeeded.
      return new DialogDisqualificationBinding((RoundedConstraintLayout) rootView,
          arkDisqualificationIvClose, arkDisqualificationIvConfirm, arkDisqualificationIvTip,
          arkDisqualificationIvWarning);
    }
    // id holds the id from the failed lookup, and getResourceName expands it into the full
    // resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
