/*
 * Binds fragment_mine_setting_image, a RoundedConstraintLayout row with a go image, an icon image,
 * a title text and a plain split View, into a holder with final fields. bind() searches for the
 * four children in a fixed order and builds the holder only when every one is present; otherwise
 * it throws a NullPointerException with the resource name of the first missing ID. Three of its
 * IDs, for the icon, title and split view, are also looked up by FragmentMineSettingTextBinding.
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

public final class FragmentMineSettingImageBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ImageView arkSettingTextIvGo;

  @NonNull
  public final ImageView arkSettingTextIvIcon;

  @NonNull
  public final TextView arkSettingTextTvTitle;

  /**
   * Declared as plain View, so the lookup accepts whatever widget carries this ID.
   */
  @NonNull
  public final View arkSettingTextVSpilt;

  private FragmentMineSettingImageBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView arkSettingTextIvGo, @NonNull ImageView arkSettingTextIvIcon,
      @NonNull TextView arkSettingTextTvTitle, @NonNull View arkSettingTextVSpilt) {
    this.rootView = rootView;
    this.arkSettingTextIvGo = arkSettingTextIvGo;
    this.arkSettingTextIvIcon = arkSettingTextIvIcon;
    this.arkSettingTextTvTitle = arkSettingTextTvTitle;
    this.arkSettingTextVSpilt = arkSettingTextVSpilt;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if given, but the view is not attached here, so the
    // returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mine_setting_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Checked first; if the go image and the title are both missing, the exception names
      // ark_setting_text_iv_go.
      id = R.id.ark_setting_text_iv_go;
      ImageView arkSettingTextIvGo = ViewBindings.findChildViewById(rootView, id);
      if (arkSettingTextIvGo == null) {
        break missingId;
      }

      id = R.id.ark_setting_text_iv_icon;
      ImageView arkSettingTextIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (arkSettingTextIvIcon == null) {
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

      // All four children exist by this point; only the RoundedConstraintLayout cast of the root
      // can still fail.
      return new FragmentMineSettingImageBinding((RoundedConstraintLayout) rootView, arkSettingTextIvGo,
          arkSettingTextIvIcon, arkSettingTextTvTitle, arkSettingTextVSpilt);
    }
    // Converts the ID to its resource name, such as
    // com.quarivik.core.redpacket:id/ark_setting_text_iv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
