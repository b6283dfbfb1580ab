/*
 * Ties R.layout.echo_dialog_barrage_dating to five views under its LinearLayout root: an
 * ImageView, a plain View and three TextViews. Either inflate overload builds the tree and
 * delegates to bind, which is the single place where the root is searched. Callers that already
 * hold the inflated tree may call bind directly.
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
 * Binds R.layout.echo_dialog_barrage_dating: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoDialogBarrageDatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  /**
   * Typed as View, the widest type, so any view class in the layout satisfies this field; callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView replyView;

  @NonNull
  public final TextView tipView;

  /**
   * Private: only bind creates instances, and only with five found views.
   */
  private EchoDialogBarrageDatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull View closeView, @NonNull TextView contentView, @NonNull TextView replyView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.replyView = replyView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoDialogBarrageDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoDialogBarrageDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.echo_dialog_barrage_dating, parent, false);
    // Adding by hand after inflating keeps the return value the root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoDialogBarrageDatingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.closeView;
      // Because the local is typed View, this lookup can fail only by absence, never by class.
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.replyView;
      TextView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Both the cast and the constructor run only after all five views are found.
      return new EchoDialogBarrageDatingBinding((LinearLayout) rootView, avatarView, closeView, contentView, replyView, tipView);
    }
    // Example: if R.id.replyView is missing, avatarView, closeView and contentView have already
    // been found but are discarded. The message names replyView, and tipView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
