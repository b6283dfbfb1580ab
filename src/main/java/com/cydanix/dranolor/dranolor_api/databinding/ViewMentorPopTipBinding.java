/*
 * Gives typed access to the avatar, nickname, content and two action views of the mentor pop tip
 * layout. Both inflate overloads produce a tree and pass its root to bind. bind looks up the five
 * children by id in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. Called alone, bind can wrap any tree already inflated from this layout, provided its
 * root is a LinearLayout.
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
 * Binds R.layout.view_mentor_pop_tip: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMentorPopTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * acceptButton and rejectButton are typed as TextView, so any click handling is whatever callers
   * attach to a TextView.
   */
  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView rejectButton;

  private ViewMentorPopTipBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptButton, @NonNull ImageView avatarImage, @NonNull TextView contentText, @NonNull TextView nicknameText, @NonNull TextView rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.nicknameText = nicknameText;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentorPopTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentorPopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; a non-null parent still provides
    // layout params. addView then attaches the root, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_mentor_pop_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentorPopTipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.acceptButton;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails with ClassCastException on a
      // root other than a LinearLayout.
      return new ViewMentorPopTipBinding((LinearLayout) rootView, acceptButton, avatarImage, contentText, nicknameText, rejectButton);
    }
    // Example: with acceptButton found and avatarImage absent, the block breaks at the second
    // lookup and the message names avatarImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
