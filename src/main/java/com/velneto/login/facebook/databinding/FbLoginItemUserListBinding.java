/*
 * Wraps an inflated user-list item layout, holding its ConstraintLayout root, the avatar and badge
 * images and a name label as non-null fields. inflate builds the view from the item layout id and
 * hands it to bind. bind looks up each child by id. It either returns a fully populated binding or
 * throws, naming the first child it could not find.
 */
package com.velneto.login.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.login.facebook.FacebookLayoutResIds;
import com.velneto.login.facebook.FacebookViewIds;

public final class FbLoginItemUserListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView name;

  public FbLoginItemUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView badge, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLoginItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the new root comes back instead of the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(FacebookLayoutResIds.itemUserListLayout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLoginItemUserListBinding bind(@NonNull View rootView) {
    // On a missing child, id still holds the resource that was not found.
    int id;
    // Children are looked up in the order avatar, badge, name. The first null leaves the block
    // with id set to that child.
    missingId: {
      id = FacebookViewIds.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = FacebookViewIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = FacebookViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FbLoginItemUserListBinding((ConstraintLayout) rootView, avatar, badge, name);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
