/*
 * Wraps the mentorship-bind-success dialog layout, exposing a left and a right avatar, a close
 * image and two name TextViews under a LinearLayout root. The inflate overloads create the tree
 * and delegate to bind, which resolves the five ids in order and fails on the first absent one.
 * Because bind alone calls the private constructor, a binding never holds a null view.
 */
package com.velneto.expert.databinding;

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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mentorship_bind_success: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMentorshipBindSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two avatar fields share a type but are looked up by separate ids, so a swap of ids in the
   * layout would silently swap the fields.
   */
  @NonNull
  public final UiKitAvatarView ivAvatarLeft;

  @NonNull
  public final UiKitAvatarView ivAvatarRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvApprenticeName;

  @NonNull
  public final TextView tvMentorName;

  private DialogMentorshipBindSuccessBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView ivAvatarLeft, @NonNull UiKitAvatarView ivAvatarRight, @NonNull ImageView ivClose, @NonNull TextView tvApprenticeName, @NonNull TextView tvMentorName) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivClose = ivClose;
    this.tvApprenticeName = tvApprenticeName;
    this.tvMentorName = tvMentorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentorshipBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentorshipBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout root; the caller's flag is
    // honoured by addView afterwards, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_mentorship_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentorshipBindSuccessBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null result for any of the five ids breaks to the throw with id still holding that lookup;
    // the fixed order means ivAvatarLeft is reported before any later missing view.
    missingId: {
      id = R.id.ivAvatarLeft;
      UiKitAvatarView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      UiKitAvatarView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvApprenticeName;
      TextView tvApprenticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvApprenticeName == null) {
        break missingId;
      }

      id = R.id.tvMentorName;
      TextView tvMentorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorName == null) {
        break missingId;
      }

      // Reached only after all five lookups; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new DialogMentorshipBindSuccessBinding((LinearLayout) rootView, ivAvatarLeft, ivAvatarRight, ivClose, tvApprenticeName, tvMentorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
