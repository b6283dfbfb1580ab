/*
 * Gives typed access to the eight child views of the mentor release dialog layout. inflate creates
 * the tree and passes its root to bind. bind finds every id once, in declaration order, and either
 * builds the binding or throws naming the first id that is absent. Only final references are
 * stored, so a binding describes one inflated tree.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.dialog_mentor_release: each field is a view of that layout, found by id once in
 * bind and never reassigned.
 */
public final class DialogMentorReleaseBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as a plain View, so bind accepts any view class under this id, unlike the typed
   * fields around it.
   */
  @NonNull
  public final View bgNickname;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private DialogMentorReleaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull View bgNickname, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivGender, @NonNull TextView tvId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgNickname = bgNickname;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentorReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentorReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, if asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.dialog_mentor_release, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentorReleaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails it still holds that id, and the error path
    // turns it into a name.
    int id;
    // A null lookup breaks out of this block, skips the constructor and reaches the throw.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bgNickname;
      View bgNickname = ViewBindings.findChildViewById(rootView, id);
      if (bgNickname == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the LinearLayout cast throws if the layout
      // root is another type.
      return new DialogMentorReleaseBinding((LinearLayout) rootView, avatar, bgNickname, btnCancel, btnConfirm, ivClose, ivGender, tvId, tvName);
    }
    // Example: if btnConfirm is missing, avatar, bgNickname and btnCancel are found, the fourth
    // lookup breaks out, and getResourceName gives the package:id/btnConfirm name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
