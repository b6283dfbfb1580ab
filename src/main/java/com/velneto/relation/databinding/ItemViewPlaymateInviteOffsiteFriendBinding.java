/*
 * Gives typed access to a ConstraintLayout, a FrameLayout and a TextView under a LinearLayout
 * root. Both inflate overloads build the view tree and pass it to bind. bind searches for the
 * three children in order, then either returns a binding of final references or throws naming the
 * first id not found.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_view_playmate_invite_offsite_friend: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemViewPlaymateInviteOffsiteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after all three views pass its null checks.
   */
  private ItemViewPlaymateInviteOffsiteFriendBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container, @NonNull FrameLayout frame, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.frame = frame;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPlaymateInviteOffsiteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlaymateInviteOffsiteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attachToRoot is false; the view is added to parent
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_playmate_invite_offsite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlaymateInviteOffsiteFriendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break skips the return with id left on the failed search; with container and frame present
    // but titleText absent, the throw names R.id.titleText.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is itself a LinearLayout.
      return new ItemViewPlaymateInviteOffsiteFriendBinding((LinearLayout) rootView, container, frame, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
