/*
 * Gives typed access to a UiKitAvatarView and three TextViews under a LinearLayout root. Both
 * inflate overloads build the view tree and pass it to bind. bind searches for the four children
 * in order, then either returns a binding of final references or throws naming the first id not
 * found.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.list_item_relation_receive_playmate_item_dialog: each field is a view of that layout, looked up by id once in bind.
 */
public final class ListItemRelationReceivePlaymateItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private ListItemRelationReceivePlaymateItemDialogBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView tvAgree, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvAgree = tvAgree;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelationReceivePlaymateItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRelationReceivePlaymateItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even with attachToRoot false; the view joins parent below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_relation_receive_playmate_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelationReceivePlaymateItemDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break skips the return with id left on the failed search. With avatarView and tvAgree
    // found but tvDate missing, the throw names R.id.tvDate and tvName is never searched.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is itself a LinearLayout.
      return new ListItemRelationReceivePlaymateItemDialogBinding((LinearLayout) rootView, avatarView, tvAgree, tvDate, tvName);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
