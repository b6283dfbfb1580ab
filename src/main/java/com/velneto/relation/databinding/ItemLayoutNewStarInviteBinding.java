/*
 * Gives typed access to three ImageViews and a TextView under a LinearLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind searches for the four children in a
 * fixed order, then either returns a binding of final references or throws naming the first id not
 * found.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_layout_new_star_invite: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemLayoutNewStarInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSelectedCircle;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private ItemLayoutNewStarInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull ImageView ivSelected, @NonNull ImageView ivSelectedCircle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.ivSelected = ivSelected;
    this.ivSelectedCircle = ivSelectedCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutNewStarInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutNewStarInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching; addView below does that only on request.
    View root = inflater.inflate(R.layout.item_layout_new_star_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutNewStarInviteBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Order decides the message: if both ivSelected and ivSelectedCircle are missing, the break at
    // ivSelected fires first, so only R.id.ivSelected is reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivSelectedCircle;
      ImageView ivSelectedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCircle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout, so pass the layout's root,
      // not a child of it.
      return new ItemLayoutNewStarInviteBinding((LinearLayout) rootView, avatar, nickname, ivSelected, ivSelectedCircle);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/ followed by
    // the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
