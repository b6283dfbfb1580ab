/*
 * Exposes the six child views of the room mode-selection dialog as typed fields under a
 * FrameLayout root. inflate builds the tree from LiveResourceIds.dialog_room_mode_select and hands
 * it to bind. bind resolves the views in order and throws a NullPointerException naming the first
 * missing one, so it never returns a partly filled binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class DialogRoomModeSelectBinding implements ViewBinding {
  /**
   * Root view, which bind casts to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches the lookup order in bind. The three TextView parameters can be swapped
   * without a compile error, so keep the call and this list in step.
   */
  public DialogRoomModeSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull RecyclerView modeList, @NonNull TextView actionText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.modeList = modeList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null because the root is added to it directly.
   */
  @NonNull
  public static DialogRoomModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // still taking layout parameters from parent.
    View root = inflater.inflate(LiveResourceIds.dialog_room_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomModeSelectBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing from the layout.
    int id;
    // A missing view breaks out of this block with id holding that view's ID. Falling through to
    // the return means all six were found.
    missingId: {
      id = ViewIds2.mode_select_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.mode_select_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds2.mode_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.mode_list;
      RecyclerView modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = ViewIds2.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds2.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException if the root is another kind of view.
      return new DialogRoomModeSelectBinding((FrameLayout) rootView, titleText, subtitleText,
          iconImage, modeList, actionText, contentLayout);
    }
    // Turns the leftover numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
