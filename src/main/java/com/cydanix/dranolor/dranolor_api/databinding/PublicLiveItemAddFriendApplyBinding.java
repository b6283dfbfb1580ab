/*
 * Binds the add-friend apply item whose root is a LinearLayout. bind finds an icon image, an
 * action image and a text view by id, and the constructor stores them with the root in final
 * fields. A missing child makes bind throw a NullPointerException naming its resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class PublicLiveItemAddFriendApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView applyText;

  public PublicLiveItemAddFriendApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout linearLayout7,
      @NonNull ImageView actionImage, @NonNull TextView applyText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.linearLayout7 = linearLayout7;
    this.actionImage = actionImage;
    this.applyText = applyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemAddFriendApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds2.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // linearLayout7 is the root cast to LinearLayout, not a looked-up child, so it and rootView
      // end up the same object. A root of another type throws ClassCastException before
      // action_image is searched.
      LinearLayout linearLayout7 = (LinearLayout) rootView;

      // Searches run icon_image, action_image, apply_text, so the first absent one in that order
      // is the id named in the exception.
      id = ViewIds2.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = ViewIds2.apply_text;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      return new PublicLiveItemAddFriendApplyBinding((LinearLayout) rootView, iconImage,
          linearLayout7, actionImage, applyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
