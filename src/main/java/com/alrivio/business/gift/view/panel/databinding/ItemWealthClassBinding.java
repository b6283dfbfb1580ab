/*
 * Wraps the wealth class item layout, holding three images, three text views and the LinearLayout
 * root. Either inflate overload ends in bind. bind looks the six views up in order and builds the
 * binding only when all are present; otherwise it throws naming the first missing id.
 */
package com.alrivio.business.gift.view.panel.databinding;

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
 * Binds R.layout.item_wealth_class: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemWealthClassBinding implements ViewBinding {
  /**
   * getRoot returns this; the layout's top view has to be a LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLevelScope;

  @NonNull
  public final ImageView ivLevelUp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLevelScope;

  @NonNull
  public final TextView tvLevelUp;

  /**
   * Private; bind is the single place that creates instances, after its null checks.
   */
  private ItemWealthClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivLevelScope, @NonNull ImageView ivLevelUp, @NonNull TextView tvDesc, @NonNull TextView tvLevelScope, @NonNull TextView tvLevelUp) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLevelScope = ivLevelScope;
    this.ivLevelUp = ivLevelUp;
    this.tvDesc = tvDesc;
    this.tvLevelScope = tvLevelScope;
    this.tvLevelUp = tvLevelUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWealthClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWealthClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching, if asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.item_wealth_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWealthClassBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: with ivBg, ivLevelScope and ivLevelUp found but tvDesc missing, the block exits
    // with id set to R.id.tvDesc, and the two remaining text views are not looked up.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLevelScope;
      ImageView ivLevelScope = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelScope == null) {
        break missingId;
      }

      id = R.id.ivLevelUp;
      ImageView ivLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelUp == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLevelScope;
      TextView tvLevelScope = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelScope == null) {
        break missingId;
      }

      id = R.id.tvLevelUp;
      TextView tvLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUp == null) {
        break missingId;
      }

      // ImageViews and TextViews each come three to a type, so arguments in the wrong order within
      // a type would still compile.
      return new ItemWealthClassBinding((LinearLayout) rootView, ivBg, ivLevelScope, ivLevelUp, tvDesc, tvLevelScope, tvLevelUp);
    }
    // getResourceName renders the id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
