/*
 * Keeps typed references to the root LinearLayout and seven children of layout
 * drano_lor_item_background_select: four ImageViews, two TextViews and one plain View. Both
 * inflate overloads end in bind after inflation. bind finds each id under the root in field order
 * and either builds the holder or throws a NullPointerException naming the first id not found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.drano_lor_item_background_select: each field is a view of that layout, looked up by id once in bind.
 */
public final class DranoLorItemBackgroundSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLevelBadge;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvLevelLabel;

  @NonNull
  public final TextView tvLevelText;

  /**
   * Plain View type, so any view class under this id satisfies bind, unlike the typed fields whose
   * assignments cast and can throw ClassCastException.
   */
  @NonNull
  public final View viewSelect;

  /**
   * All seven child views are required and no field is nullable, so a layout lacking any one of
   * these ids cannot be bound.
   */
  private DranoLorItemBackgroundSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivLevelBadge, @NonNull ImageView ivLock, @NonNull ImageView ivTick, @NonNull TextView tvLevelLabel, @NonNull TextView tvLevelText, @NonNull View viewSelect) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLevelBadge = ivLevelBadge;
    this.ivLock = ivLock;
    this.ivTick = ivTick;
    this.tvLevelLabel = tvLevelLabel;
    this.tvLevelText = tvLevelText;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorItemBackgroundSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorItemBackgroundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's LayoutParams. Attaching is done separately so
    // the inflater returns the layout root and not parent.
    View root = inflater.inflate(R.layout.drano_lor_item_background_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorItemBackgroundSelectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If both ivLock and viewSelect are absent, only ivLock is reported, because the checks stop
    // at the first failure in field order.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLevelBadge;
      ImageView ivLevelBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBadge == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tvLevelLabel;
      TextView tvLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvLevelText;
      TextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      return new DranoLorItemBackgroundSelectBinding((LinearLayout) rootView, ivIcon, ivLevelBadge, ivLock, ivTick, tvLevelLabel, tvLevelText, viewSelect);
    }
    // Only the failing id reaches this line; the views found before it are discarded along with
    // the block's locals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
