/*
 * Binds a dialog layout with three Buttons, three TextViews and a FragmentContainerView under a
 * RoundedConstraintLayout root. Both inflate overloads end in bind. bind searches below the root
 * for seven ids in turn and throws a NullPointerException carrying the resource name of the first
 * id it cannot find. The private constructor runs only when every lookup succeeds, so each field
 * of a returned binding refers to a found view.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.RoundedConstraintLayout;
import com.quarivik.core.redpacket.R;

public final class DialogBindWechatBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Button arkBindWechatBtCodeCopy;

  @NonNull
  public final Button arkBindWechatBtGo;

  @NonNull
  public final Button arkBindWechatBtNameCopy;

  /**
   * Only the container view is held here; no fragment inside it is looked up or managed by this
   * class.
   */
  @NonNull
  public final FragmentContainerView arkBindWechatFgHead;

  @NonNull
  public final TextView arkBindWechatTvBindCode;

  @NonNull
  public final TextView arkBindWechatTvPublicName;

  @NonNull
  public final TextView arkBindWechatTvTip;

  private DialogBindWechatBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Button arkBindWechatBtCodeCopy, @NonNull Button arkBindWechatBtGo,
      @NonNull Button arkBindWechatBtNameCopy, @NonNull FragmentContainerView arkBindWechatFgHead,
      @NonNull TextView arkBindWechatTvBindCode, @NonNull TextView arkBindWechatTvPublicName,
      @NonNull TextView arkBindWechatTvTip) {
    this.rootView = rootView;
    this.arkBindWechatBtCodeCopy = arkBindWechatBtCodeCopy;
    this.arkBindWechatBtGo = arkBindWechatBtGo;
    this.arkBindWechatBtNameCopy = arkBindWechatBtNameCopy;
    this.arkBindWechatFgHead = arkBindWechatFgHead;
    this.arkBindWechatTvBindCode = arkBindWechatTvBindCode;
    this.arkBindWechatTvPublicName = arkBindWechatTvPublicName;
    this.arkBindWechatTvTip = arkBindWechatTvTip;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and with
    // false the result is never attached; the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindWechatBinding bind(@NonNull View rootView) {
    // id is assigned before each search, so after a break it always names the view whose lookup
    // returned null.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView and does not test
      // rootView itself, so an id placed on the root element would count as missing.
      id = R.id.ark_bind_wechat_bt_code_copy;
      Button arkBindWechatBtCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatBtCodeCopy == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_bt_go;
      Button arkBindWechatBtGo = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatBtGo == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_bt_name_copy;
      Button arkBindWechatBtNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatBtNameCopy == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_fg_head;
      FragmentContainerView arkBindWechatFgHead = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatFgHead == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_tv_bind_code;
      TextView arkBindWechatTvBindCode = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatTvBindCode == null) {
        break missingId;
      }

      id = R.id.ark_bind_wechat_tv_public_name;
      TextView arkBindWechatTvPublicName = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatTvPublicName == null) {
        break missingId;
      }

      // Last of the seven checks, so it is reported only when the six lookups above it have all
      // succeeded.
      id = R.id.ark_bind_wechat_tv_tip;
      TextView arkBindWechatTvTip = ViewBindings.findChildViewById(rootView, id);
      if (arkBindWechatTvTip == null) {
        break missingId;
      }

      // The root is cast to RoundedConstraintLayout only on this success path, so a root of
      // another type throws ClassCastException rather than NullPointerException.
      return new DialogBindWechatBinding((RoundedConstraintLayout) rootView, arkBindWechatBtCodeCopy,
          arkBindWechatBtGo, arkBindWechatBtNameCopy, arkBindWechatFgHead, arkBindWechatTvBindCode,
          arkBindWechatTvPublicName, arkBindWechatTvTip);
    }
    // Reached only through a break, because the success path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
