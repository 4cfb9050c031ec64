/*
 * Binds the dialog_problem layout to typed fields: four image views and three text views under a
 * RoundedConstraintLayout root. Both inflate overloads create the tree and defer to bind. bind
 * checks the seven ids in turn and throws on the first that is absent, so a constructed instance
 * never holds a null field. A cast in bind pins the root's class, so the layout's root element is
 * part of this contract along with its ids.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class DialogProblemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the one member the ViewBinding interface requires.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ImageView arkProblemIvClose;

  @NonNull
  public final ImageView arkProblemIvPrivacyAgreement;

  @NonNull
  public final ImageView arkProblemIvService;

  @NonNull
  public final ImageView arkProblemIvUserAgreement;

  @NonNull
  public final TextView arkProblemTvPrivacyAgreementText;

  @NonNull
  public final TextView arkProblemTvServiceText;

  @NonNull
  public final TextView arkProblemTvUserAgreementText;

  private DialogProblemBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView arkProblemIvClose, @NonNull ImageView arkProblemIvPrivacyAgreement,
      @NonNull ImageView arkProblemIvService, @NonNull ImageView arkProblemIvUserAgreement,
      @NonNull TextView arkProblemTvPrivacyAgreementText, @NonNull TextView arkProblemTvServiceText,
      @NonNull TextView arkProblemTvUserAgreementText) {
    this.rootView = rootView;
    this.arkProblemIvClose = arkProblemIvClose;
    this.arkProblemIvPrivacyAgreement = arkProblemIvPrivacyAgreement;
    this.arkProblemIvService = arkProblemIvService;
    this.arkProblemIvUserAgreement = arkProblemIvUserAgreement;
    this.arkProblemTvPrivacyAgreementText = arkProblemTvPrivacyAgreementText;
    this.arkProblemTvServiceText = arkProblemTvServiceText;
    this.arkProblemTvUserAgreementText = arkProblemTvUserAgreementText;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is unattached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_problem, parent, false);
    // Adding after inflation keeps root as the layout's own view; attachToParent true with a null
    // parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order fixes which id is reported when several are missing. If both the close
      // icon and the service text are absent, the close icon's id is named.
      id = R.id.ark_problem_iv_close;
      ImageView arkProblemIvClose = ViewBindings.findChildViewById(rootView, id);
      if (arkProblemIvClose == null) {
        break missingId;
      }

      id = R.id.ark_problem_iv_privacy_agreement;
      ImageView arkProblemIvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (arkProblemIvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ark_problem_iv_service;
      ImageView arkProblemIvService = ViewBindings.findChildViewById(rootView, id);
      if (arkProblemIvService == null) {
        break missingId;
      }

      id = R.id.ark_problem_iv_user_agreement;
      ImageView arkProblemIvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (arkProblemIvUserAgreement == null) {
        break missingId;
      }

      id = R.id.ark_problem_tv_privacy_agreement_text;
      TextView arkProblemTvPrivacyAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (arkProblemTvPrivacyAgreementText == null) {
        break missingId;
      }

      id = R.id.ark_problem_tv_service_text;
      TextView arkProblemTvServiceText = ViewBindings.findChildViewById(rootView, id);
      if (arkProblemTvServiceText == null) {
        break missingId;
      }

      id = R.id.ark_problem_tv_user_agreement_text;
      TextView arkProblemTvUserAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (arkProblemTvUserAgreementText == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after all seven lookups have
      // succeeded.
      return new DialogProblemBinding((RoundedConstraintLayout) rootView, arkProblemIvClose,
          arkProblemIvPrivacyAgreement, arkProblemIvService, arkProblemIvUserAgreement,
          arkProblemTvPrivacyAgreementText, arkProblemTvServiceText, arkProblemTvUserAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
