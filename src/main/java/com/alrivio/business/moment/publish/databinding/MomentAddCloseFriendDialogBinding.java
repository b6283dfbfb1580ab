/*
 * View binding for moment_add_close_friend_dialog. The inflate overloads inflate the layout and
 * pass its root to bind, which looks up the two buttons in turn and wraps them with the root. A
 * missing view ends in a NullPointerException naming it.
 */
package com.alrivio.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.moment_add_close_friend_dialog: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentAddCloseFriendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView laterButton;

  private MomentAddCloseFriendDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptButton, @NonNull TextView laterButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentAddCloseFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentAddCloseFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for LayoutParams but not attached; the addView below attaches
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_add_close_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentAddCloseFriendDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.acceptButton;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // Reached only after acceptButton was found; if both are missing, the message names
      // acceptButton, the first one checked.
      id = R.id.laterButton;
      TextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new MomentAddCloseFriendDialogBinding((LinearLayout) rootView, acceptButton, laterButton);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
