/*
 * Holds typed references to the views of the fragment_dividend_detail layout, whose root is a
 * ConstraintLayout, and builds them from a LayoutInflater or from a view that is already inflated.
 * Both inflate methods end in bind, which looks up five child views by id. If any one is absent,
 * bind throws a NullPointerException that names the first missing id, so an instance exists only
 * when every listed view was found. All fields are final and set once by the private constructor.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.core.redpacket.R;

public final class FragmentDividendDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it typed as ConstraintLayout, so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button arkDividendBtWithdraw;

  @NonNull
  public final ConstraintLayout arkDividendClInput;

  @NonNull
  public final EditText arkDividendEtAmount;

  @NonNull
  public final TextView arkDividendTvSymbol;

  @NonNull
  public final TextView arkDividendTvTip;

  private FragmentDividendDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button arkDividendBtWithdraw, @NonNull ConstraintLayout arkDividendClInput,
      @NonNull EditText arkDividendEtAmount, @NonNull TextView arkDividendTvSymbol,
      @NonNull TextView arkDividendTvTip) {
    this.rootView = rootView;
    this.arkDividendBtWithdraw = arkDividendBtWithdraw;
    this.arkDividendClInput = arkDividendClInput;
    this.arkDividendEtAmount = arkDividendEtAmount;
    this.arkDividendTvSymbol = arkDividendTvSymbol;
    this.arkDividendTvTip = arkDividendTvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDividendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are not applied, and nothing is
    // attached; the caller places getRoot() into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDividendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params that suit that parent, and attaching is done by hand just
    // below. The caller must supply a non-null parent whenever attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dividend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDividendDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the view that failed.
    // For example, if the amount EditText is absent, the block exits with id equal to
    // R.id.ark_dividend_et_amount, and the symbol and tip lookups never run.
    missingId: {
      id = R.id.ark_dividend_bt_withdraw;
      Button arkDividendBtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (arkDividendBtWithdraw == null) {
        break missingId;
      }

      id = R.id.ark_dividend_cl_input;
      ConstraintLayout arkDividendClInput = ViewBindings.findChildViewById(rootView, id);
      if (arkDividendClInput == null) {
        break missingId;
      }

      id = R.id.ark_dividend_et_amount;
      EditText arkDividendEtAmount = ViewBindings.findChildViewById(rootView, id);
      if (arkDividendEtAmount == null) {
        break missingId;
      }

      id = R.id.ark_dividend_tv_symbol;
      TextView arkDividendTvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (arkDividendTvSymbol == null) {
        break missingId;
      }

      id = R.id.ark_dividend_tv_tip;
      TextView arkDividendTvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkDividendTvTip == null) {
        break missingId;
      }

      // The cast requires the root of the passed view to be a ConstraintLayout. A root of any
      // other type fails here with ClassCastException, even when all five children were found.
      return new FragmentDividendDetailBinding((ConstraintLayout) rootView, arkDividendBtWithdraw,
          arkDividendClInput, arkDividendEtAmount, arkDividendTvSymbol, arkDividendTvTip);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message ends
    // with, for example, id/ark_dividend_et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
