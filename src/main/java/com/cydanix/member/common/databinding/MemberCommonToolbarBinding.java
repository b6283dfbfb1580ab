/*
 * Binds a toolbar whose ConstraintLayout root holds back and more images and action, subtitle and
 * title texts. The class has only a bind method, so the caller supplies an already inflated root.
 * Unlike the other children, container is not looked up by id: it is the root itself, so rootView
 * and container refer to the same object.
 */
package com.cydanix.member.common.databinding;

import res.Id;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberCommonToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  public MemberCommonToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageBack,
      @NonNull ImageView imageMore, @NonNull TextView textAction, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imageBack = imageBack;
    this.imageMore = imageMore;
    this.textAction = textAction;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCommonToolbarBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once and no missing-id message is produced.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = Id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = Id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = Id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = Id.text_title;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = Id.text_toolbar_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The rootView and container arguments are the same object cast twice, so a change made
      // through one field is visible through the other.
      return new MemberCommonToolbarBinding((ConstraintLayout) rootView, container, imageBack,
          imageMore, textAction, textSubtitle, textTitle);
    }
    // Only a break reaches this point, with id set to the failed lookup; for example, if
    // image_back is found but image_more is not, the message names image_more and the text lookups
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
