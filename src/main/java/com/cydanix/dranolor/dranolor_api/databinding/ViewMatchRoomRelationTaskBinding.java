/*
 * Gives typed access to the count, icon, subtitle and title views of the match room relation task
 * layout. The inflate overloads inflate the layout and delegate to bind. bind resolves the four
 * views by id in the order bffCountText, iconImage, subtitleText, titleText, and throws naming the
 * first absent one. The binding is built only when all four are found, so every public field is
 * non-null afterwards.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.view_match_room_relation_task: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMatchRoomRelationTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bffCountText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ViewMatchRoomRelationTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView bffCountText, @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bffCountText = bffCountText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchRoomRelationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchRoomRelationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the layout's own view;
    // attachToParent true then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.view_match_room_relation_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchRoomRelationTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.bffCountText;
      TextView bffCountText = ViewBindings.findChildViewById(rootView, id);
      if (bffCountText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though all four children
      // were found.
      return new ViewMatchRoomRelationTaskBinding((LinearLayout) rootView, bffCountText, iconImage, subtitleText, titleText);
    }
    // For example, a tree with bffCountText and iconImage but no subtitleText stops at the third
    // lookup, so the message names subtitleText, not titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
