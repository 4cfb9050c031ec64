/*
 * Binds fragment_mine_setting_text, a RoundedConstraintLayout row of an icon image, title and
 * content texts and a plain View, into a holder whose final fields are set once. inflate() creates
 * the tree and calls bind(), which resolves icon, content, title and split in that order and
 * creates the holder only if all four are found. It looks up the same icon, title and split IDs as
 * FragmentMineSettingImageBinding, with tv_content in place of that layout's iv_go.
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

public final class FragmentMineSettingTextBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ImageView arkSettingTextIvIcon;

  @NonNull
  public final TextView arkSettingTextTvContent;

  @NonNull
  public final TextView arkSettingTextTvTitle;

  @NonNull
  public final View arkSettingTextVSpilt;

  private FragmentMineSettingTextBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView arkSettingTextIvIcon, @NonNull TextView arkSettingTextTvContent,
      @NonNull TextView arkSettingTextTvTitle, @NonNull View arkSettingTextVSpilt) {
    this.rootView = rootView;
    this.arkSettingTextIvIcon = arkSettingTextIvIcon;
    this.arkSettingTextTvContent = arkSettingTextTvContent;
    this.arkSettingTextTvTitle = arkSettingTextTvTitle;
    this.arkSettingTextVSpilt = arkSettingTextVSpilt;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind() receives the layout root; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mine_setting_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ark_setting_text_iv_icon;
      ImageView arkSettingTextIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (arkSettingTextIvIcon == null) {
        break missingId;
      }

      // Content is checked before title, so when both are missing the error reports
      // ark_setting_text_tv_content.
      id = R.id.ark_setting_text_tv_content;
      TextView arkSettingTextTvContent = ViewBindings.findChildViewById(rootView, id);
      if (arkSettingTextTvContent == null) {
        break missingId;
      }

      id = R.id.ark_setting_text_tv_title;
      TextView arkSettingTextTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (arkSettingTextTvTitle == null) {
        break missingId;
      }

      id = R.id.ark_setting_text_v_spilt;
      View arkSettingTextVSpilt = ViewBindings.findChildViewById(rootView, id);
      if (arkSettingTextVSpilt == null) {
        break missingId;
      }

      // Reached only with all four children found; the root cast can still throw
      // ClassCastException.
      return new FragmentMineSettingTextBinding((RoundedConstraintLayout) rootView,
          arkSettingTextIvIcon, arkSettingTextTvContent, arkSettingTextTvTitle, arkSettingTextVSpilt);
    }
    // Resolves whichever ID was assigned last before the break into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
