/*
 * Gives typed access to the four named child views of the notify layout. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind resolves the
 * children by id in a fixed order and passes them, with the cast root, to the private constructor.
 * The resulting object holds only final view references, so it has no state to keep in step.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.core.uikit.view.stateview.StateButton;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.cydanix.R;

/**
 * Binds R.layout.moment_friend_top_notify: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentFriendTopNotifyBinding implements ViewBinding {
  /**
   * Set only in the constructor, from the root that bind cast to LinearLayout; a root of any other
   * class makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton notifyButton;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final StateLinearLayout notifyLayout;

  @NonNull
  public final TextView notifyText;

  private MomentFriendTopNotifyBinding(@NonNull LinearLayout rootView, @NonNull StateButton notifyButton, @NonNull ImageView notifyIcon, @NonNull StateLinearLayout notifyLayout, @NonNull TextView notifyText) {
    this.rootView = rootView;
    this.notifyButton = notifyButton;
    this.notifyIcon = notifyIcon;
    this.notifyLayout = notifyLayout;
    this.notifyText = notifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFriendTopNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from, so the root's own layout
    // attributes are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFriendTopNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because inflate with attach true would return the parent, not the new
    // root that bind needs; parent still supplies layout params. attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.moment_friend_top_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFriendTopNotifyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: if notifyIcon is absent, id is R.id.notifyIcon at the break and the last two
    // lookups never run.
    missingId: {
      id = R.id.notifyButton;
      StateButton notifyButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
        break missingId;
      }

      id = R.id.notifyIcon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      StateLinearLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifyText;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      return new MomentFriendTopNotifyBinding((LinearLayout) rootView, notifyButton, notifyIcon, notifyLayout, notifyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
