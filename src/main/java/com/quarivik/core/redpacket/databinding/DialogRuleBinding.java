/*
 * Binds the dialog_rule layout to a FragmentContainerView and a TextView beneath a
 * RoundedConstraintLayout root. inflate creates the tree, and bind resolves the two ids, throwing
 * with the name of the first one absent.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class DialogRuleBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  /**
   * Only the container view is bound; any fragment it hosts is managed through a FragmentManager,
   * not through this field.
   */
  @NonNull
  public final FragmentContainerView arkRuleFgHead;

  @NonNull
  public final TextView arkTvContent;

  private DialogRuleBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull FragmentContainerView arkRuleFgHead, @NonNull TextView arkTvContent) {
    this.rootView = rootView;
    this.arkRuleFgHead = arkRuleFgHead;
    this.arkTvContent = arkTvContent;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the inflater returns the layout's root, which bind needs; the
    // flag only controls the manual add below.
    View root = inflater.inflate(R.layout.dialog_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ark_rule_fg_head;
      FragmentContainerView arkRuleFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkRuleFgHead == null) {
        break missingId;
      }

      id = R.id.ark_tv_content;
      TextView arkTvContent = ViewBindings.findChildViewById(rootView, id);
      if (arkTvContent == null) {
        break missingId;
      }

      // Both views were found, and the cast fixes the root element's type to
      // RoundedConstraintLayout.
      return new DialogRuleBinding((RoundedConstraintLayout) rootView, arkRuleFgHead, arkTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has the fragment container but lacks ark_tv_content throws with
    // the text view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
