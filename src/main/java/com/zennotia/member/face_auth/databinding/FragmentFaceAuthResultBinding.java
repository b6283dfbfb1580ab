/*
 * Binds the result layout: a result image, a title bar and four text views inside a root
 * ConstraintLayout that also serves as contentLayout. inflate creates the layout and passes it to
 * bind. bind checks each child in order and either builds the binding or throws naming the first
 * id it could not resolve.
 */
package com.zennotia.member.face_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.MemberTitleBar;

import res.FriendLivePresenter;
import res.LogManager2;

public final class FragmentFaceAuthResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView actionText;

  public FragmentFaceAuthResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView resultImage,
      @NonNull MemberTitleBar titleBar, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView detailText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.resultImage = resultImage;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the root is added to it
    // directly.
    View root = inflater.inflate(FriendLivePresenter.fragment_face_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceAuthResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the one failure path, and when it happens id holds the id that
    // was tried last.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = LogManager2.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      // The search starts at rootView, so the title_bar id, which several of these layouts use,
      // resolves to this layout's own title bar.
      id = LogManager2.title_bar;
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Fields drop the result_ prefix of their ids; for example, titleText is bound from
      // result_title_text.
      id = LogManager2.result_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LogManager2.result_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = LogManager2.result_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = LogManager2.result_action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The four TextViews are passed in lookup order, which matches the constructor's parameter
      // order. Reordering them would still compile.
      return new FragmentFaceAuthResultBinding((ConstraintLayout) rootView, contentLayout,
          resultImage, titleBar, titleText, messageText, detailText, actionText);
    }
    // getResourceName builds the readable resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
