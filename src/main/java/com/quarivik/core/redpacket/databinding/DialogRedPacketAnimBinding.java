/*
 * Binds the dialog_red_packet_anim layout to two TextViews and two GifImageViews under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the four ids in order
 * and throws naming the first that is absent. The private constructor then stores them as final
 * fields.
 */
package com.quarivik.core.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivik.base.views.GifImageView;
import com.quarivik.core.redpacket.R;

public final class DialogRedPacketAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arkGetAnimAmount;

  /**
   * GifImageView comes from the project's base views. The view under this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView arkGetAnimGet;

  @NonNull
  public final GifImageView arkGetAnimIv;

  @NonNull
  public final TextView arkGetAnimJump;

  private DialogRedPacketAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arkGetAnimAmount, @NonNull GifImageView arkGetAnimGet,
      @NonNull GifImageView arkGetAnimIv, @NonNull TextView arkGetAnimJump) {
    this.rootView = rootView;
    this.arkGetAnimAmount = arkGetAnimAmount;
    this.arkGetAnimGet = arkGetAnimGet;
    this.arkGetAnimIv = arkGetAnimIv;
    this.arkGetAnimJump = arkGetAnimJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; attach it yourself or use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_red_packet_anim, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, and the returned binding wraps root,
      // not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketAnimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ark_get_anim_amount;
      TextView arkGetAnimAmount = ViewBindings.findChildViewById(rootView, id);
      if (arkGetAnimAmount == null) {
        break missingId;
      }

      id = R.id.ark_get_anim_get;
      // Lookups search only beneath rootView's children, so an id placed on the root element
      // itself is not found.
      GifImageView arkGetAnimGet = ViewBindings.findChildViewById(rootView, id);
      if (arkGetAnimGet == null) {
        break missingId;
      }

      id = R.id.ark_get_anim_iv;
      GifImageView arkGetAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (arkGetAnimIv == null) {
        break missingId;
      }

      id = R.id.ark_get_anim_jump;
      TextView arkGetAnimJump = ViewBindings.findChildViewById(rootView, id);
      if (arkGetAnimJump == null) {
        break missingId;
      }

      // Only reached once all four views are found; the root must also be a ConstraintLayout for
      // the cast.
      return new DialogRedPacketAnimBinding((ConstraintLayout) rootView, arkGetAnimAmount,
          arkGetAnimGet, arkGetAnimIv, arkGetAnimJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
