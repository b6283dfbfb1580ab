/*
 * Binds the item_room_blacklist layout to its LinearLayout root and five views, one of them a
 * ConstraintLayout. inflate produces the view tree and passes it to bind, which finds ivAvatar,
 * ivGender, toggleContainer, tvNickname and tvToggle by id in that order. bind calls the private
 * constructor only once all five are found. A missing view makes bind throw a NullPointerException
 * naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_room_blacklist: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  /**
   * Declared as ConstraintLayout, matching the type bind assigns its lookup to; a different view
   * class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toggleContainer;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvToggle;

  private ItemRoomBlacklistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivGender, @NonNull ConstraintLayout toggleContainer, @NonNull TextView tvNickname, @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.toggleContainer = toggleContainer;
    this.tvNickname = tvNickname;
    this.tvToggle = tvToggle;
  }

  /**
   * Returns the same LinearLayout on every call; the covariant return type narrows the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added to it by addView
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBlacklistBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break lands after the return, at the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.toggleContainer;
      ConstraintLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      return new ItemRoomBlacklistBinding((LinearLayout) rootView, ivAvatar, ivGender, toggleContainer, tvNickname, tvToggle);
    }
    // Turns the int id into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
