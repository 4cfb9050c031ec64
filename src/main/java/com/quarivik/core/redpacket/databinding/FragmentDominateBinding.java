/*
 * Gives typed access to the five views of the fragment_dominate layout under a LinearLayout root:
 * a text view, a FragmentContainerView, an image view, a plain View and a WebView. Both inflate
 * overloads funnel into bind. bind finds each child by id, in a fixed order, and stops at the
 * first one that is absent by throwing a NullPointerException carrying that view's resource name.
 * A returned binding therefore never holds a null field.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

public final class FragmentDominateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arkAnchorTvTip;

  @NonNull
  public final FragmentContainerView arkDominateFgHead;

  @NonNull
  public final ImageView arkDominateIvClose;

  @NonNull
  public final View arkDominateVLine;

  @NonNull
  public final WebView arkDominateWv;

  private FragmentDominateBinding(@NonNull LinearLayout rootView, @NonNull TextView arkAnchorTvTip,
      @NonNull FragmentContainerView arkDominateFgHead, @NonNull ImageView arkDominateIvClose,
      @NonNull View arkDominateVLine, @NonNull WebView arkDominateWv) {
    this.rootView = rootView;
    this.arkAnchorTvTip = arkAnchorTvTip;
    this.arkDominateFgHead = arkDominateFgHead;
    this.arkDominateIvClose = arkDominateIvClose;
    this.arkDominateVLine = arkDominateVLine;
    this.arkDominateWv = arkDominateWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDominateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params declared on the root element
    // are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDominateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on every path; parent serves only to build matching layout
    // params. Attaching, when asked for, is done afterwards with addView, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.fragment_dominate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDominateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    // Lookups run in field order. If, say, the close ImageView is missing, the text view and the
    // FragmentContainerView are found first, then the block exits with id set to
    // R.id.ark_dominate_iv_close.
    missingId: {
      id = R.id.ark_anchor_tv_tip;
      TextView arkAnchorTvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkAnchorTvTip == null) {
        break missingId;
      }

      id = R.id.ark_dominate_fg_head;
      FragmentContainerView arkDominateFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkDominateFgHead == null) {
        break missingId;
      }

      id = R.id.ark_dominate_iv_close;
      ImageView arkDominateIvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkDominateIvClose == null) {
        break missingId;
      }

      id = R.id.ark_dominate_v_line;
      // Typed as plain View, so a view of any class carrying this id passes the lookup.
      View arkDominateVLine = ViewBindings.findChildViewById(rootView, id);
      if (arkDominateVLine == null) {
        break missingId;
      }

      id = R.id.ark_dominate_wv;
      WebView arkDominateWv = ViewBindings.findChildViewById(rootView, id);
      if (arkDominateWv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentDominateBinding((LinearLayout) rootView, arkAnchorTvTip,
          arkDominateFgHead, arkDominateIvClose, arkDominateVLine, arkDominateWv);
    }
    // Converts the saved int id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
