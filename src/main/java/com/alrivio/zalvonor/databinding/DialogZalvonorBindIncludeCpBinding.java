/*
 * Wraps the views of the dialog_zalvonor_bind_include_cp layout. DialogZalvonorBindBinding uses it
 * to bind the subtree it finds under R.id.includeCp, and this class can also be inflated alone
 * through either inflate overload. Because bind searches only beneath the root it is given, ids
 * such as ivBg, ivEffect and svgaEffect resolve inside this subtree, even though the normal
 * include uses the same ids. bind either fills all nine view fields or throws a
 * NullPointerException naming the first absent id.
 */
package com.alrivio.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_zalvonor_bind_include_cp: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogZalvonorBindIncludeCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view under R.id.clContent must be a TextView or a subclass; any
   * other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView clContent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final ImageView ivTargetAvatar;

  /**
   * Typed as UiKitSVGAImageView, which constrains the layout the same way: the view under
   * R.id.svgaBg must be that class or extend it.
   */
  @NonNull
  public final UiKitSVGAImageView svgaBg;

  @NonNull
  public final UiKitSVGAImageView svgaEffect;

  @NonNull
  public final TextView tvMyNickname;

  @NonNull
  public final TextView tvTargetNickname;

  private DialogZalvonorBindIncludeCpBinding(@NonNull LinearLayout rootView, @NonNull TextView clContent, @NonNull ImageView ivBg, @NonNull ImageView ivEffect, @NonNull ImageView ivMyAvatar, @NonNull ImageView ivTargetAvatar, @NonNull UiKitSVGAImageView svgaBg, @NonNull UiKitSVGAImageView svgaEffect, @NonNull TextView tvMyNickname, @NonNull TextView tvTargetNickname) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivEffect = ivEffect;
    this.ivMyAvatar = ivMyAvatar;
    this.ivTargetAvatar = ivTargetAvatar;
    this.svgaBg = svgaBg;
    this.svgaEffect = svgaEffect;
    this.tvMyNickname = tvMyNickname;
    this.tvTargetNickname = tvTargetNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalvonorBindIncludeCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalvonorBindIncludeCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater only borrows the parent's
    // layout params. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_zalvonor_bind_include_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalvonorBindIncludeCpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookups follow field order. With both ivBg and tvTargetNickname absent, the break
    // happens at ivBg, and only ivBg is named in the exception.
    missingId: {
      id = R.id.clContent;
      TextView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEffect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.ivMyAvatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.ivTargetAvatar;
      ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      id = R.id.svgaBg;
      // When this class is bound through DialogZalvonorBindBinding, this lookup sees only the
      // include's subtree, so a view with this id elsewhere in the dialog cannot satisfy it.
      UiKitSVGAImageView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.svgaEffect;
      UiKitSVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      id = R.id.tvMyNickname;
      TextView tvMyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNickname == null) {
        break missingId;
      }

      id = R.id.tvTargetNickname;
      TextView tvTargetNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNickname == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root throws ClassCastException here rather
      // than the missing-id error.
      return new DialogZalvonorBindIncludeCpBinding((LinearLayout) rootView, clContent, ivBg, ivEffect, ivMyAvatar, ivTargetAvatar, svgaBg, svgaEffect, tvMyNickname, tvTargetNickname);
    }
    // The message carries the id's package:type/entry name; getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
