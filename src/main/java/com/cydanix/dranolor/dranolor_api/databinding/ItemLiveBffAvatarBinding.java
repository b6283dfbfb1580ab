/*
 * Wraps one BFF avatar item layout with two ImageViews, avatar and ivBffZalvonor. inflate builds
 * the tree and calls bind; bind alone finds the views and either returns a full binding or throws,
 * so code holding an instance can use both fields without null checks.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_live_bff_avatar: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemLiveBffAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView ivBffZalvonor;

  private ItemLiveBffAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull ImageView ivBffZalvonor) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivBffZalvonor = ivBffZalvonor;
  }

  /**
   * Returns the root as LinearLayout, narrowing the View return type of ViewBinding, which is why
   * bind casts the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBffAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBffAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit add below keeps the result the
    // inflated layout itself, since inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.item_live_bff_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBffAvatarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Reached only if avatar was found; if this one is absent the exception names ivBffZalvonor.
      id = R.id.ivBffZalvonor;
      ImageView ivBffZalvonor = ViewBindings.findChildViewById(rootView, id);
      if (ivBffZalvonor == null) {
        break missingId;
      }

      return new ItemLiveBffAvatarBinding((LinearLayout) rootView, avatar, ivBffZalvonor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
