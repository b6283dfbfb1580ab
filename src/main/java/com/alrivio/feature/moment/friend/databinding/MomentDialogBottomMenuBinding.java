/*
 * Wraps R.layout.moment_dialog_bottom_menu with two child views, b and c. inflate builds the tree
 * and calls bind. bind looks up b and then c under the root, stores both, or throws naming the
 * first one that is absent.
 */
package com.alrivio.feature.moment.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.moment_dialog_bottom_menu: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentDialogBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final View c;

  private MomentDialogBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout b, @NonNull View c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without attaching; the check below adds the root only
    // when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.moment_dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogBottomMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A missing b or c breaks here, so the constructor runs only when both are present.
    missingId: {
      id = R.id.b;
      // b is assigned as a LinearLayout, so a view under R.id.b of another class throws
      // ClassCastException instead of being reported as missing.
      LinearLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The root itself must also be a LinearLayout, or this cast throws.
      return new MomentDialogBottomMenuBinding((LinearLayout) rootView, b, c);
    }
    // If b is missing, c is never looked up, and the message names R.id.b.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
