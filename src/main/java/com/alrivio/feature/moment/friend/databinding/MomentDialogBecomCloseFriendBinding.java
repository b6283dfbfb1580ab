/*
 * Wraps the views of R.layout.moment_dialog_becom_close_friend. inflate builds the tree and hands
 * the root to bind. bind looks up six ids in the order b, c, d, e, g, h, and each type comes from
 * the variable it is assigned to. Either every view is found and stored, or an exception names the
 * first id that is missing.
 */
package com.alrivio.feature.moment.friend.databinding;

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
 * Binds R.layout.moment_dialog_becom_close_friend: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentDialogBecomCloseFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  private MomentDialogBecomCloseFriendBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull TextView g, @NonNull TextView h) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogBecomCloseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogBecomCloseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is added to below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.moment_dialog_becom_close_friend, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogBecomCloseFriendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every failed lookup leaves this labeled block early, carrying the current id to the throw
    // below.
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // findChildViewById is generic, so the ImageView type comes from this assignment. A view of
      // another class under this id fails with ClassCastException rather than returning null.
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      // As with c, d and e, a view under this id that is not a TextView fails on assignment
      // instead of being reported as missing.
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root itself must be a
      // LinearLayout, or the cast throws.
      return new MomentDialogBecomCloseFriendBinding((LinearLayout) rootView, b, c, d, e, g, h);
    }
    // If b through e are found but g is not, id is R.id.g here, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
