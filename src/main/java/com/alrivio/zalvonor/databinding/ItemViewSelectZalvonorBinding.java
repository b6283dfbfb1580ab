/*
 * Wraps the item_view_select_zalvonor layout. The inflate overloads build its tree, and bind looks
 * up six child views, from container to tvZalvonorStatus, storing them in final fields. Each
 * lookup must succeed before the next runs. The first failure ends bind with a
 * NullPointerException naming that id, and only a complete set reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_view_select_zalvonor: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemViewSelectZalvonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is a ConstraintLayout found below the root, so it is never the same view as the
   * LinearLayout getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvZalvonorStatus;

  /**
   * Called only from bind, with the views in lookup order; four are TextViews, so their order must
   * match the fields exactly.
   */
  private ItemViewSelectZalvonorBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView tvIntimacy, @NonNull TextView tvZalvonorStatus) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.nameText = nameText;
    this.priceText = priceText;
    this.tvIntimacy = tvIntimacy;
    this.tvZalvonorStatus = tvZalvonorStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSelectZalvonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSelectZalvonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent give the root its layout params. When
    // attachToParent is true the view is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_select_zalvonor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSelectZalvonorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      // The generic lookup is cast to ConstraintLayout at this assignment; a different container
      // class under this id throws ClassCastException here.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvZalvonorStatus;
      TextView tvZalvonorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvZalvonorStatus == null) {
        break missingId;
      }

      return new ItemViewSelectZalvonorBinding((LinearLayout) rootView, container, icon, nameText, priceText, tvIntimacy, tvZalvonorStatus);
    }
    // id holds whichever lookup broke out, e.g. R.id.tvIntimacy when the first four views exist
    // and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
