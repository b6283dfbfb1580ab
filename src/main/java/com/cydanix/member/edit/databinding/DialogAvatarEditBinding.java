/*
 * Holds typed references to the five views of dialog_avatar_edit: an avatar view, two text views,
 * an edit field and a loading view. The inflate overloads inflate that layout and pass its root to
 * bind, which looks up each child by id in declaration order. The first missing id ends bind with
 * a NullPointerException naming that id. Otherwise it builds an immutable instance around the
 * LinearLayout root.
 */
package com.cydanix.member.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_avatar_edit: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogAvatarEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A UiKitAvatarView from the uikit library; bind only casts it, so the layout must declare that
   * exact class or a subclass.
   */
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as EditText, so the view with this id must be an EditText or subclass even though its
   * name reads like a button.
   */
  @NonNull
  public final EditText editAvatarButton;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView syviNexButton;

  /**
   * Private; only bind calls it, with every argument already checked non-null.
   */
  private DialogAvatarEditBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView closeButton, @NonNull EditText editAvatarButton, @NonNull View loadingView, @NonNull TextView syviNexButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.closeButton = closeButton;
    this.editAvatarButton = editAvatarButton;
    this.loadingView = loadingView;
    this.syviNexButton = syviNexButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.dialog_avatar_edit, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarEditBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups break out of this block at the first null, keeping id set to the failing resource.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.editAvatarButton;
      EditText editAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (editAvatarButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Accepting plain View means this lookup fails only on a missing id, never on the view's
      // class.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.syviNexButton;
      TextView syviNexButton = ViewBindings.findChildViewById(rootView, id);
      if (syviNexButton == null) {
        break missingId;
      }

      // All five views found; the cast requires the root view to be a LinearLayout.
      return new DialogAvatarEditBinding((LinearLayout) rootView, avatarView, closeButton, editAvatarButton, loadingView, syviNexButton);
    }
    // Example: if avatarView is found but closeButton is not, id is R.id.closeButton here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
