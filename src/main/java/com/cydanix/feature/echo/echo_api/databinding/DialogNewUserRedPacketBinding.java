/*
 * Wraps R.layout.dialog_new_user_red_packet, a LinearLayout root holding an ImageView and two
 * TextViews. inflate hands the new root to bind, which resolves the three ids in the order
 * ivCancel, tvMsg, tvNum. A holder exists only when all three resolve; otherwise bind throws.
 */
package com.cydanix.feature.echo.echo_api.databinding;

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
 * Binds R.layout.dialog_new_user_red_packet: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogNewUserRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNum;

  private DialogNewUserRedPacketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel, @NonNull TextView tvMsg, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvMsg = tvMsg;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static DialogNewUserRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so this call returns the root itself and
    // not the parent; adding it to the parent is the separate step below.
    View root = inflater.inflate(R.layout.dialog_new_user_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserRedPacketBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivCancel;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root counts as missing; if an id appears more than once, the first match in
      // child order is returned.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new DialogNewUserRedPacketBinding((LinearLayout) rootView, ivCancel, tvMsg, tvNum);
    }
    // Only the first failing id is reported: if both tvMsg and tvNum are absent, only tvMsg is
    // named, because the block stops at its break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
