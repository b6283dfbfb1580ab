/*
 * Gives typed access to the views of a moment item row: a title, an avatar image, name and time
 * text, and a nested RecyclerView. bind looks up five children under the supplied root in a fixed
 * order and throws a NullPointerException naming the first missing ID. The root itself must be a
 * ConstraintLayout, because it is cast when the binding is built.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberMomentMeItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child whose ID is topText, not titleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the child with ID titleText, so this field and the titleText field come from
   * different IDs.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Filled from the child with ID subText.
   */
  @NonNull
  public final TextView timeText;

  public MemberMomentMeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView avatarImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberMomentMeItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.topText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.subText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new MemberMomentMeItemViewBinding((ConstraintLayout) rootView, titleText, avatarImage,
          recyclerView, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
