/*
 * Gives typed access to the views of the agreement screen layout: a title bar, a title, a link
 * text and a body text. They sit inside a root ConstraintLayout that is also exposed as
 * contentLayout. inflate creates the layout and delegates to bind, which resolves the four
 * children in that order and throws on the first one that is absent.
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
import com.alrivio.core.uikit.view.UiKitHrefTextView;

import res.FriendLivePresenter;
import res.LogManager2;

public final class FragmentFaceAuthAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UiKitHrefTextView agreementLinkText;

  @NonNull
  public final TextView bodyText;

  public FragmentFaceAuthAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MemberTitleBar titleBar,
      @NonNull TextView titleText, @NonNull UiKitHrefTextView agreementLinkText,
      @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.agreementLinkText = agreementLinkText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceAuthAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attach set to false lets it build layout params from parent,
    // while the branch below decides whether to attach. A null parent is only valid when
    // attachToParent is false.
    View root = inflater.inflate(FriendLivePresenter.fragment_face_auth_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceAuthAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is updated before every lookup, so it names the view being searched whenever a break
      // leaves the block.
      id = LogManager2.title_bar;
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = LogManager2.agreement_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LogManager2.agreement_link_text;
      // findChildViewById is generic, so no cast is written here. If the view with this id is not
      // a UiKitHrefTextView, the assignment throws ClassCastException instead of breaking out.
      UiKitHrefTextView agreementLinkText = ViewBindings.findChildViewById(rootView, id);
      if (agreementLinkText == null) {
        break missingId;
      }

      id = LogManager2.agreement_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new FragmentFaceAuthAgreementBinding((ConstraintLayout) rootView, contentLayout,
          titleBar, titleText, agreementLinkText, bodyText);
    }
    // Only a break reaches this line, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
