/*
 * Builds a typed holder for the six views of the fragment_game_bonus layout, whose root is a
 * ConstraintLayout: an image view, a TextSwitcher and four text views. inflate turns the layout
 * resource into views, optionally attaches the root to a parent, then calls bind. bind searches
 * the root's descendants for each id in turn. When every view is present it passes them all to the
 * private constructor; otherwise it throws a NullPointerException naming the first id it could not
 * find. All references are final, so a binding always points at the views it was built from.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

public final class FragmentGameBonusBinding implements ViewBinding {
  /**
   * Private root, read back through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arkGameBonusIvGiftPic;

  @NonNull
  public final TextSwitcher arkGameBonusTvMarquee;

  @NonNull
  public final TextView arkGameBonusTvRemindTime;

  @NonNull
  public final TextView arkGameBonusTvSum;

  @NonNull
  public final TextView arkGameBonusTvTotalBonus;

  @NonNull
  public final TextView arkGameBonusTvYuan;

  private FragmentGameBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arkGameBonusIvGiftPic, @NonNull TextSwitcher arkGameBonusTvMarquee,
      @NonNull TextView arkGameBonusTvRemindTime, @NonNull TextView arkGameBonusTvSum,
      @NonNull TextView arkGameBonusTvTotalBonus, @NonNull TextView arkGameBonusTvYuan) {
    this.rootView = rootView;
    this.arkGameBonusIvGiftPic = arkGameBonusIvGiftPic;
    this.arkGameBonusTvMarquee = arkGameBonusTvMarquee;
    this.arkGameBonusTvRemindTime = arkGameBonusTvRemindTime;
    this.arkGameBonusTvSum = arkGameBonusTvSum;
    this.arkGameBonusTvTotalBonus = arkGameBonusTvTotalBonus;
    this.arkGameBonusTvYuan = arkGameBonusTvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached, and its XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the root is added manually when attachToParent
    // is true. Callers must pass a non-null parent in that case, since addView is invoked on it.
    View root = inflater.inflate(R.layout.fragment_game_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBonusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    // Six lookups in a fixed order. For example, if the remind-time text view is missing, the
    // image view and the TextSwitcher are found, then id stays at
    // R.id.ark_game_bonus_tv_remind_time and the remaining three are skipped.
    missingId: {
      id = R.id.ark_game_bonus_iv_gift_pic;
      ImageView arkGameBonusIvGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (arkGameBonusIvGiftPic == null) {
        break missingId;
      }

      id = R.id.ark_game_bonus_tv_marquee;
      // The generic lookup casts the result to the declared type, so a view with this id that is
      // not a TextSwitcher fails with ClassCastException rather than taking the missing-view path.
      TextSwitcher arkGameBonusTvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (arkGameBonusTvMarquee == null) {
        break missingId;
      }

      id = R.id.ark_game_bonus_tv_remind_time;
      TextView arkGameBonusTvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (arkGameBonusTvRemindTime == null) {
        break missingId;
      }

      id = R.id.ark_game_bonus_tv_sum;
      TextView arkGameBonusTvSum = ViewBindings.findChildViewById(rootView, id);
      if (arkGameBonusTvSum == null) {
        break missingId;
      }

      id = R.id.ark_game_bonus_tv_total_bonus;
      TextView arkGameBonusTvTotalBonus = ViewBindings.findChildViewById(rootView, id);
      if (arkGameBonusTvTotalBonus == null) {
        break missingId;
      }

      id = R.id.ark_game_bonus_tv_yuan;
      TextView arkGameBonusTvYuan = ViewBindings.findChildViewById(rootView, id);
      if (arkGameBonusTvYuan == null) {
        break missingId;
      }

      // All six fields are non-null at this point; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentGameBonusBinding((ConstraintLayout) rootView, arkGameBonusIvGiftPic,
          arkGameBonusTvMarquee, arkGameBonusTvRemindTime, arkGameBonusTvSum,
          arkGameBonusTvTotalBonus, arkGameBonusTvYuan);
    }
    // The resource name, in package:id/entry form, is appended to the message so the failing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
