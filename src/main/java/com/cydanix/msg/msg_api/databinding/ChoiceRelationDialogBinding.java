/*
 * Keeps typed references to a LinearLayout dialog and its two images. inflate builds the view tree
 * from LayoutIds2.choiceRelationDialog and passes its root to bind. bind finds both images by id
 * and wraps them with the root in a holder whose fields are final. bind can also be called
 * directly on a tree that already exists.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.msgapi.LayoutIds2;
import app.msgapi.ViewIds;

public final class ChoiceRelationDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public ChoiceRelationDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceRelationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that fit it.
    // Attaching happens separately through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds2.choiceRelationDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceRelationDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding that lookup's id. For example,
    // a tree with firstImage but no secondImage throws an exception that names secondImage.
    missingId: {
      id = ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ChoiceRelationDialogBinding((LinearLayout) rootView, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
