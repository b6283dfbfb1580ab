/*
 * Binds the dialog_mentor_bind_success layout: a root LinearLayout with a close TextView and two
 * mirrored sets of views, each with an avatar, a gender image and a name, plus content and title
 * text. inflate builds the tree and hands it to bind. bind resolves all nine ids in a fixed order
 * and throws at the first one that is absent. The Left and Right fields are separate views; the
 * binding does not decide which person fills which side.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.dialog_mentor_bind_success: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMentorBindSuccessBinding implements ViewBinding {
  /**
   * getRoot returns this; bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivGenderLeft;

  @NonNull
  public final ImageView ivGenderRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvNameRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ten positional arguments in which four are ImageView and five are TextView. Exchanging a Left
   * and a Right argument would still compile but would cross the two sides.
   */
  private DialogMentorBindSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight, @NonNull ImageView ivGenderLeft, @NonNull ImageView ivGenderRight, @NonNull TextView tvContent, @NonNull TextView tvNameLeft, @NonNull TextView tvNameRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivGenderLeft = ivGenderLeft;
    this.ivGenderRight = ivGenderRight;
    this.tvContent = tvContent;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentorBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentorBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the branch below can add the root without it being
    // added twice.
    View root = inflater.inflate(R.layout.dialog_mentor_bind_success, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentorBindSuccessBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ids are checked alphabetically. If ivGenderLeft is the first one missing, id stays at
    // ivGenderLeft and the five lookups after it never run, even if those views also exist.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivGenderLeft;
      ImageView ivGenderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderLeft == null) {
        break missingId;
      }

      id = R.id.ivGenderRight;
      ImageView ivGenderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderRight == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNameLeft;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.tvNameRight;
      TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so no field of a returned binding is null.
      return new DialogMentorBindSuccessBinding((LinearLayout) rootView, btnClose, ivAvatarLeft, ivAvatarRight, ivGenderLeft, ivGenderRight, tvContent, tvNameLeft, tvNameRight, tvTitle);
    }
    // The message carries the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
