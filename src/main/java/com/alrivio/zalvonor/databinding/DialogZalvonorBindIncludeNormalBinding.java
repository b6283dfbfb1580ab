/*
 * Wraps the views of the dialog_zalvonor_bind_include_normal layout. DialogZalvonorBindBinding
 * binds it to the subtree under R.id.includeNormal, and it can also be inflated alone. bind
 * searches only under the root it is given, which keeps ivBg, ivEffect and svgaEffect here apart
 * from the same ids in the cp include. It fills all six view fields or throws a
 * NullPointerException naming the first id it could not find.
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
 * Binds R.layout.dialog_zalvonor_bind_include_normal: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogZalvonorBindIncludeNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEffect;

  /**
   * Must be a UiKitSVGAImageView or a subclass under R.id.svgaEffect, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final UiKitSVGAImageView svgaEffect;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRelationName;

  private DialogZalvonorBindIncludeNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivEffect, @NonNull UiKitSVGAImageView svgaEffect, @NonNull TextView tvNickname, @NonNull TextView tvRelationName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivEffect = ivEffect;
    this.svgaEffect = svgaEffect;
    this.tvNickname = tvNickname;
    this.tvRelationName = tvRelationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalvonorBindIncludeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalvonorBindIncludeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the inflater apply the parent's layout params; addView then
    // attaches, and it throws NullPointerException if the parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_zalvonor_bind_include_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalvonorBindIncludeNormalBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break jumps past the return to the throw, and id still holds the failed lookup. If the
    // layout lacked tvNickname, the four lookups before it would succeed and the message would
    // name tvNickname.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.svgaEffect;
      UiKitSVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRelationName;
      TextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationName == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root of another class yields
      // ClassCastException rather than the missing-id message.
      return new DialogZalvonorBindIncludeNormalBinding((LinearLayout) rootView, ivAvatar, ivBg, ivEffect, svgaEffect, tvNickname, tvRelationName);
    }
    // getResourceName expands the int id into package:type/entry form; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
