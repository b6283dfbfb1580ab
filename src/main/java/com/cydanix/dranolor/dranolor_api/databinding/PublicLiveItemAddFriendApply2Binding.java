/*
 * Binds the add-friend apply item. bind looks up three image views and a text view under a
 * ConstraintLayout root, stopping at the first one missing, and passes them with the root to the
 * constructor, which stores them in final fields. A missing child makes bind throw a
 * NullPointerException naming the absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class PublicLiveItemAddFriendApply2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView applyText;

  public PublicLiveItemAddFriendApply2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView iconImage, @NonNull ImageView tagImage,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView applyText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.tagImage = tagImage;
    this.constraintLayout2 = constraintLayout2;
    this.applyText = applyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemAddFriendApply2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each search, so when a check breaks out it still holds the id that
      // failed; the order here decides which absence is reported.
      id = ViewIds2.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds2.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.tag_image;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      // constraintLayout2 is not searched for: it is the root itself cast to ConstraintLayout, so
      // it and rootView are one object. A root of another type throws ClassCastException here,
      // before apply_text is searched.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = ViewIds2.apply_text;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      return new PublicLiveItemAddFriendApply2Binding((ConstraintLayout) rootView, backgroundImage,
          iconImage, tagImage, constraintLayout2, applyText);
    }
    // Only a break reaches this line; a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
