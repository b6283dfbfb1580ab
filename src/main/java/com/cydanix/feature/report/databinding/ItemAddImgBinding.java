/*
 * Binds an item layout with a RelativeLayout root to its five required child views: a card, the
 * add, preview and remove images, and an inner RelativeLayout. inflate creates the tree from the
 * layout resource and passes its root to bind. bind looks each child up by id in turn and builds
 * the binding only when all five are found. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.cydanix.feature.report.databinding;

import reportres.GuideTask;
import reportres.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddImgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final ImageView imageRemove;

  public ItemAddImgBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageAdd, @NonNull ImageView imagePreview,
      @NonNull RelativeLayout addLayout, @NonNull ImageView imageRemove) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageAdd = imageAdd;
    this.imagePreview = imagePreview;
    this.addLayout = addLayout;
    this.imageRemove = imageRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here makes inflate return the item root itself, which bind requires.
    // The optional attach happens on the next lines, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(GuideTask.itemAddImg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error path below.
    int id;
    missingId: {
      // Each step stores the id before searching, so when a lookup breaks out, id still holds the
      // id that failed. For example, if the card and add image are found but the preview image is
      // not, id holds the preview image's id.
      id = LogManager2.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = LogManager2.imageAdd;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = LogManager2.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = LogManager2.addLayout;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = LogManager2.imageRemove;
      ImageView imageRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageRemove == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new ItemAddImgBinding((RelativeLayout) rootView, cardView, imageAdd, imagePreview,
          addLayout, imageRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
