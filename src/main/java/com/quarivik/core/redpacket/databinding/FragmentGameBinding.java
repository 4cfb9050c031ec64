/*
 * Binds the fragment_game layout, a LinearLayout root holding three FragmentContainerViews, an
 * image view and a plain View, to typed final fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the result to bind. bind resolves the five children in a
 * fixed order. At the first lookup that returns null it throws a NullPointerException naming that
 * id, so callers get either a complete binding or an exception.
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

public final class FragmentGameBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; no other member reads it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView arkGameFgBonus;

  @NonNull
  public final FragmentContainerView arkGameFgInfo;

  @NonNull
  public final FragmentContainerView arkGameFgPacket;

  @NonNull
  public final ImageView arkGameIvClose;

  @NonNull
  public final View arkGameVLine;

  private FragmentGameBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView arkGameFgBonus,
      @NonNull FragmentContainerView arkGameFgInfo,
      @NonNull FragmentContainerView arkGameFgPacket, @NonNull ImageView arkGameIvClose,
      @NonNull View arkGameVLine) {
    this.rootView = rootView;
    this.arkGameFgBonus = arkGameFgBonus;
    this.arkGameFgInfo = arkGameFgInfo;
    this.arkGameFgPacket = arkGameFgPacket;
    this.arkGameIvClose = arkGameIvClose;
    this.arkGameVLine = arkGameVLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the unattached case: null parent and attachToParent false, so the root's XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent only shapes the layout
    // params, and attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    // The three container views are checked first: bonus, info, then packet. If only the info
    // container is absent, the bonus lookup succeeds and the block breaks with id holding
    // R.id.ark_game_fg_info.
    missingId: {
      id = R.id.ark_game_fg_bonus;
      FragmentContainerView arkGameFgBonus = ViewBindings.findChildViewById(rootView, id);
      if (arkGameFgBonus == null) {
        break missingId;
      }

      id = R.id.ark_game_fg_info;
      FragmentContainerView arkGameFgInfo = ViewBindings.findChildViewById(rootView, id);
      if (arkGameFgInfo == null) {
        break missingId;
      }

      id = R.id.ark_game_fg_packet;
      FragmentContainerView arkGameFgPacket = ViewBindings.findChildViewById(rootView, id);
      if (arkGameFgPacket == null) {
        break missingId;
      }

      id = R.id.ark_game_iv_close;
      ImageView arkGameIvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkGameIvClose == null) {
        break missingId;
      }

      id = R.id.ark_game_v_line;
      // Declared as View, so this id may sit on any view class.
      View arkGameVLine = ViewBindings.findChildViewById(rootView, id);
      if (arkGameVLine == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentGameBinding((LinearLayout) rootView, arkGameFgBonus, arkGameFgInfo,
          arkGameFgPacket, arkGameIvClose, arkGameVLine);
    }
    // Only reached by a break, where id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
