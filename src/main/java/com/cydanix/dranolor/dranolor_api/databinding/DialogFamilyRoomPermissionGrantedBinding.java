/*
 * Gives typed access to the ConstraintLayout root of
 * LiveResourceIds.dialog_family_room_permission_granted and its two ImageViews and two TextViews.
 * inflate builds the layout, attaches it if requested, and calls bind on the new root. bind looks
 * up each child by ViewIds2 id in order and stops at the first failure, throwing
 * NullPointerException with that id's resource name. A returned instance therefore always has
 * every field set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class DialogFamilyRoomPermissionGrantedBinding implements ViewBinding {
  @NonNull
  public final ImageView permissionImage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final TextView titleText;

  /**
   * Order is permissionImage, iconImage, permissionText, titleText, the same as bind's lookups;
   * each pair of same-typed parameters can be swapped without a compile error.
   */
  public DialogFamilyRoomPermissionGrantedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView permissionImage, @NonNull ImageView iconImage,
      @NonNull TextView permissionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.permissionImage = permissionImage;
    this.iconImage = iconImage;
    this.permissionText = permissionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyRoomPermissionGrantedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; on a break it is the id that was not found.
    int id;
    missingId: {
      id = ViewIds2.permission_image;
      ImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionImage == null) {
        break missingId;
      }

      // Lookups search only this root's subtree, so ids such as icon_image that other layouts also
      // use do not clash here.
      id = ViewIds2.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = ViewIds2.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of another type throws
      // ClassCastException at this point.
      return new DialogFamilyRoomPermissionGrantedBinding((ConstraintLayout) rootView,
          permissionImage, iconImage, permissionText, titleText);
    }
    // Uses the root's Resources to turn the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFamilyRoomPermissionGrantedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned for bind and parent only supplies
    // layout params.
    View root = inflater.inflate(LiveResourceIds.dialog_family_room_permission_granted, parent,
        false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
