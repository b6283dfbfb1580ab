/*
 * Binds the smallest of these layouts: a root ConstraintLayout, also held as contentLayout, with a
 * title bar and one body text. inflate creates it and calls bind, which finds title_bar and then
 * ali_body_text, and throws naming whichever is missing first.
 */
package com.zennotia.member.face_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.MemberTitleBar;

import res.FriendLivePresenter;
import res.LogManager2;

public final class FragmentFaceAuthAliBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView bodyText;

  public FragmentFaceAuthAliBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MemberTitleBar titleBar,
      @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceAuthAliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(FriendLivePresenter.fragment_face_auth_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceAuthAliBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks to the throw below
    // with id still set to that lookup's id.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = LogManager2.title_bar;
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = LogManager2.ali_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Passing rootView twice makes the root and contentLayout the same object.
      return new FragmentFaceAuthAliBinding((ConstraintLayout) rootView, contentLayout, titleBar,
          bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
