/*
 * Inflates or attaches the fragment_give layout and returns a holder whose final fields reference
 * its button, edit texts, switch, fragment container and nested rounded layouts. Both inflate
 * overloads funnel into bind(), which resolves every child by ID in a fixed sequence and
 * constructs the holder only once all are found. Because the fields are final and set once in the
 * private constructor, a binding either holds every view or is never created; callers get an
 * exception instead of a partly filled object.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

/**
 * Binding for fragment_give: a RoundedConstraintLayout root with twelve required child views, all
 * looked up in bind().
 */
public final class FragmentGiveBinding implements ViewBinding {
  /**
   * The view passed to bind(), which is the same object searched for every child and returned by
   * getRoot().
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkGiveBtConfirm;

  @NonNull
  public final EditText arkGiveEtBlessing;

  @NonNull
  public final EditText arkGiveEtPassword;

  @NonNull
  public final EditText arkGiveEtRedPacketCount;

  @NonNull
  public final EditText arkGiveEtRoleRequirement;

  @NonNull
  public final EditText arkGiveEtTotalAmount;

  @NonNull
  public final EditText arkGiveEtTotalRecharge;

  @NonNull
  public final EditText arkGiveEtTransmigrationLevel;

  @NonNull
  public final FragmentContainerView arkGiveFgHead;

  @NonNull
  public final RoundedConstraintLayout arkGiveLayoutMoreOptions;

  @NonNull
  public final SwitchCompat arkGiveSwitchMoreOptions;

  /**
   * A descendant found by its own ID, separate from rootView even though both have the
   * RoundedConstraintLayout type.
   */
  @NonNull
  public final RoundedConstraintLayout roundedConstraintLayout;

  private FragmentGiveBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkGiveBtConfirm, @NonNull EditText arkGiveEtBlessing,
      @NonNull EditText arkGiveEtPassword, @NonNull EditText arkGiveEtRedPacketCount,
      @NonNull EditText arkGiveEtRoleRequirement, @NonNull EditText arkGiveEtTotalAmount,
      @NonNull EditText arkGiveEtTotalRecharge, @NonNull EditText arkGiveEtTransmigrationLevel,
      @NonNull FragmentContainerView arkGiveFgHead,
      @NonNull RoundedConstraintLayout arkGiveLayoutMoreOptions,
      @NonNull SwitchCompat arkGiveSwitchMoreOptions,
      @NonNull RoundedConstraintLayout roundedConstraintLayout) {
    this.rootView = rootView;
    this.arkGiveBtConfirm = arkGiveBtConfirm;
    this.arkGiveEtBlessing = arkGiveEtBlessing;
    this.arkGiveEtPassword = arkGiveEtPassword;
    this.arkGiveEtRedPacketCount = arkGiveEtRedPacketCount;
    this.arkGiveEtRoleRequirement = arkGiveEtRoleRequirement;
    this.arkGiveEtTotalAmount = arkGiveEtTotalAmount;
    this.arkGiveEtTotalRecharge = arkGiveEtTotalRecharge;
    this.arkGiveEtTransmigrationLevel = arkGiveEtTransmigrationLevel;
    this.arkGiveFgHead = arkGiveFgHead;
    this.arkGiveLayoutMoreOptions = arkGiveLayoutMoreOptions;
    this.arkGiveSwitchMoreOptions = arkGiveSwitchMoreOptions;
    this.roundedConstraintLayout = roundedConstraintLayout;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent, which bind() needs for its cast and lookups; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_give, parent, false);
    // Attaching is done separately after inflation; a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is overwritten before each one, so when several
      // views are absent only the first in this order is reported; if both the blessing and
      // password fields are missing, the error names ark_give_et_blessing.
      id = R.id.ark_give_bt_confirm;
      // findChildViewById returns null rather than throwing when the ID is absent, and its generic
      // return takes the declared variable's type, so a view of another class under this ID fails
      // with ClassCastException.
      Button arkGiveBtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveBtConfirm == null) {
        break missingId;
      }

      id = R.id.ark_give_et_blessing;
      EditText arkGiveEtBlessing = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveEtBlessing == null) {
        break missingId;
      }

      id = R.id.ark_give_et_password;
      EditText arkGiveEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveEtPassword == null) {
        break missingId;
      }

      id = R.id.ark_give_et_red_packet_count;
      EditText arkGiveEtRedPacketCount = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveEtRedPacketCount == null) {
        break missingId;
      }

      id = R.id.ark_give_et_role_requirement;
      EditText arkGiveEtRoleRequirement = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveEtRoleRequirement == null) {
        break missingId;
      }

      id = R.id.ark_give_et_total_amount;
      EditText arkGiveEtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveEtTotalAmount == null) {
        break missingId;
      }

      id = R.id.ark_give_et_total_recharge;
      EditText arkGiveEtTotalRecharge = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveEtTotalRecharge == null) {
        break missingId;
      }

      id = R.id.ark_give_et_transmigration_level;
      EditText arkGiveEtTransmigrationLevel = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveEtTransmigrationLevel == null) {
        break missingId;
      }

      id = R.id.ark_give_fg_head;
      FragmentContainerView arkGiveFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveFgHead == null) {
        break missingId;
      }

      id = R.id.ark_give_layout_more_options;
      RoundedConstraintLayout arkGiveLayoutMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveLayoutMoreOptions == null) {
        break missingId;
      }

      id = R.id.ark_give_switch_more_options;
      SwitchCompat arkGiveSwitchMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (arkGiveSwitchMoreOptions == null) {
        break missingId;
      }

      id = R.id.roundedConstraintLayout;
      RoundedConstraintLayout roundedConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundedConstraintLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root cast is checked last, so a root that is
      // not a RoundedConstraintLayout throws ClassCastException even though every child was
      // present.
      return new FragmentGiveBinding((RoundedConstraintLayout) rootView, arkGiveBtConfirm,
          arkGiveEtBlessing, arkGiveEtPassword, arkGiveEtRedPacketCount, arkGiveEtRoleRequirement,
          arkGiveEtTotalAmount, arkGiveEtTotalRecharge, arkGiveEtTransmigrationLevel,
          arkGiveFgHead, arkGiveLayoutMoreOptions, arkGiveSwitchMoreOptions,
          roundedConstraintLayout);
    }
    // Converts the numeric ID into its resource name, in the form package:id/entry, for example
    // com.quarivik.core.redpacket:id/ark_give_et_password.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing view's resource entry rather than its number, so the
    // failure can be matched to the layout file without resolving the ID by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
