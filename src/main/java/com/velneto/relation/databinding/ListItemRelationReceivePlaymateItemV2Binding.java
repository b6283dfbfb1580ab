/*
 * Gives typed access to an ImageView and four TextViews under a LinearLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind searches for the five children in a
 * fixed order, then either returns a binding of final references or throws naming the first id not
 * found.
 */
package com.velneto.relation.databinding;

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
 * Binds R.layout.list_item_relation_receive_playmate_item_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class ListItemRelationReceivePlaymateItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after all five views pass its null checks.
   */
  private ListItemRelationReceivePlaymateItemV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvAgree, @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAgree = tvAgree;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelationReceivePlaymateItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRelationReceivePlaymateItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.list_item_relation_receive_playmate_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelationReceivePlaymateItemV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each break skips the return with id on the failed search; if tvDesc is missing, the throw
    // names R.id.tvDesc whether or not tvName exists.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is itself a LinearLayout.
      return new ListItemRelationReceivePlaymateItemV2Binding((LinearLayout) rootView, ivAvatar, tvAgree, tvDate, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
