/*
 * Wraps the views of the dialog_zalvonor_bind layout, including two included sub-layouts that it
 * holds as DialogZalvonorBindIncludeCpBinding and DialogZalvonorBindIncludeNormalBinding objects.
 * bind first finds each include's root in the outer tree and hands it to that class's own bind,
 * then resolves the dialog's remaining views in a fixed order. A missing outer view ends the call
 * with a NullPointerException naming its id. A missing view inside an include is reported by the
 * nested bind instead. A returned instance therefore has every field filled, down through both
 * includes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_zalvonor_bind: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogZalvonorBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the subtree under R.id.includeCp, so its views are reached through this
   * object rather than through top-level fields.
   */
  @NonNull
  public final DialogZalvonorBindIncludeCpBinding includeCp;

  @NonNull
  public final DialogZalvonorBindIncludeNormalBinding includeNormal;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ConstraintLayout layoutCp;

  @NonNull
  public final ConstraintLayout layoutNormal;

  /**
   * Only found here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRelation;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelationTitle;

  private DialogZalvonorBindBinding(@NonNull LinearLayout rootView, @NonNull DialogZalvonorBindIncludeCpBinding includeCp, @NonNull DialogZalvonorBindIncludeNormalBinding includeNormal, @NonNull ImageView ivClose, @NonNull ImageView ivGiftIcon, @NonNull ConstraintLayout layoutCp, @NonNull ConstraintLayout layoutNormal, @NonNull RecyclerView rvRelation, @NonNull TextView tvConfirm, @NonNull TextView tvGiftDesc, @NonNull TextView tvPrice, @NonNull TextView tvRelationTitle) {
    this.rootView = rootView;
    this.includeCp = includeCp;
    this.includeNormal = includeNormal;
    this.ivClose = ivClose;
    this.ivGiftIcon = ivGiftIcon;
    this.layoutCp = layoutCp;
    this.layoutNormal = layoutNormal;
    this.rvRelation = rvRelation;
    this.tvConfirm = tvConfirm;
    this.tvGiftDesc = tvGiftDesc;
    this.tvPrice = tvPrice;
    this.tvRelationTitle = tvRelationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalvonorBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalvonorBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater build layout params from parent.
    // addView then attaches the view, and it throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.dialog_zalvonor_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalvonorBindBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break from any step leaves the failed id in
    // place for the throw after the block. Each include is bound as soon as it is found, before
    // the next id is tried.
    missingId: {
      id = R.id.includeCp;
      View includeCp_ = ViewBindings.findChildViewById(rootView, id);
      if (includeCp_ == null) {
        break missingId;
      }
      // The nested bind searches only inside the include's root, so its ids are resolved within
      // that subtree. If that subtree lacks a view, the nested bind throws its own
      // NullPointerException, naming the inner id. That exception escapes from this line, and the
      // outer ids after it are never checked.
      DialogZalvonorBindIncludeCpBinding includeCp = DialogZalvonorBindIncludeCpBinding.bind(includeCp_);

      id = R.id.includeNormal;
      View includeNormal_ = ViewBindings.findChildViewById(rootView, id);
      if (includeNormal_ == null) {
        break missingId;
      }
      // Bound after includeCp, so a fault in the cp include is reported even when the normal
      // include is also broken.
      DialogZalvonorBindIncludeNormalBinding includeNormal = DialogZalvonorBindIncludeNormalBinding.bind(includeNormal_);

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.layoutCp;
      // The typed assignment throws ClassCastException if the view under this id is not a
      // ConstraintLayout or a subclass of it.
      ConstraintLayout layoutCp = ViewBindings.findChildViewById(rootView, id);
      if (layoutCp == null) {
        break missingId;
      }

      id = R.id.layoutNormal;
      ConstraintLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.rvRelation;
      RecyclerView rvRelation = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGiftDesc;
      TextView tvGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRelationTitle;
      TextView tvRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTitle == null) {
        break missingId;
      }

      // The root is cast only once all lookups and both nested binds have succeeded. A root that
      // is not a LinearLayout therefore fails here with ClassCastException.
      return new DialogZalvonorBindBinding((LinearLayout) rootView, includeCp, includeNormal, ivClose, ivGiftIcon, layoutCp, layoutNormal, rvRelation, tvConfirm, tvGiftDesc, tvPrice, tvRelationTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
