/*
 * Holds typed references to the views of the agreement dialog layout, so callers use fields
 * instead of id lookups. inflate builds the layout detached, attaches it to parent only on
 * request, and passes the root to bind. bind looks up the title, body, agree text and divider in
 * that order, and either returns a binding or throws naming the first id it could not find.
 * rootView and contentLayout point at the same ConstraintLayout.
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

import res.FriendLivePresenter;
import res.LogManager2;

public final class DialogFaceAuthAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final View dividerView;

  public DialogFaceAuthAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull TextView agreeText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.agreeText = agreeText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceAuthAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added afterwards. parent may therefore be
    // null only when attachToParent is false; otherwise addView below is called on null.
    View root = inflater.inflate(FriendLivePresenter.dialog_face_auth_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceAuthAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching. A break out of this labeled block therefore leaves
    // id holding the id of the missing view, which the code after the block reports.
    missingId: {
      // The root doubles as contentLayout, and a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = LogManager2.agreement_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LogManager2.agreement_dialog_body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = LogManager2.agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = LogManager2.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new DialogFaceAuthAgreementBinding((ConstraintLayout) rootView, contentLayout,
          titleText, bodyText, agreeText, dividerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
