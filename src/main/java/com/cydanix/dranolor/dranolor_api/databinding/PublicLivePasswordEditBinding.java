/*
 * Holds typed references to the views of the password-edit layout so callers can reach them
 * without repeated lookups. inflate builds the layout from LiveLayoutIds.public_live_password_edit
 * and hands its root to bind. bind looks up each required child by its LiveViewIds id and, once
 * all ten are found, passes them with the root to the constructor. getRoot then returns that root.
 * If any child is missing, binding stops with a NullPointerException that names the missing
 * resource. Every reference is final and is set once in the constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveLayoutIds;
import com.cydanix.dranolor.dranolor_api.LiveViewIds;

public final class PublicLivePasswordEditBinding implements ViewBinding {
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final TextView passwordText1;

  @NonNull
  public final TextView passwordText2;

  @NonNull
  public final TextView passwordText3;

  @NonNull
  public final TextView passwordText4;

  @NonNull
  public final View passwordIndicator1;

  @NonNull
  public final View passwordIndicator2;

  @NonNull
  public final View passwordIndicator3;

  @NonNull
  public final View passwordIndicator4;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Stores the given views as they are, without checking them; bind only reaches this call after
   * every lookup has returned a non-null view.
   */
  public PublicLivePasswordEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText passwordInput,@NonNull LinearLayout passwordContainer,
      @NonNull TextView passwordText1,@NonNull TextView passwordText2,@NonNull TextView passwordText3,
      @NonNull TextView passwordText4,@NonNull View passwordIndicator1,@NonNull View passwordIndicator2,
      @NonNull View passwordIndicator3,@NonNull View passwordIndicator4) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.passwordContainer = passwordContainer;
    this.passwordText1 = passwordText1;
    this.passwordText2 = passwordText2;
    this.passwordText3 = passwordText3;
    this.passwordText4 = passwordText4;
    this.passwordIndicator1 = passwordIndicator1;
    this.passwordIndicator2 = passwordIndicator2;
    this.passwordIndicator3 = passwordIndicator3;
    this.passwordIndicator4 = passwordIndicator4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePasswordEditBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the view that failed. For
    // example, if password_text_3 is absent, the block exits with id equal to
    // LiveViewIds.password_text_3, and the message below names that resource.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. The block
    // ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = LiveViewIds.password_input;
      // The cast assumes the layout gives this id to an EditText or a subclass of it; any other
      // view type throws ClassCastException here, not the NullPointerException below.
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = LiveViewIds.password_container;
      LinearLayout passwordContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = LiveViewIds.password_text_1;
      TextView passwordText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordText1 == null) {
        break missingId;
      }

      id = LiveViewIds.password_text_2;
      TextView passwordText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordText2 == null) {
        break missingId;
      }

      id = LiveViewIds.password_text_3;
      TextView passwordText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordText3 == null) {
        break missingId;
      }

      id = LiveViewIds.password_text_4;
      TextView passwordText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordText4 == null) {
        break missingId;
      }

      id = LiveViewIds.password_indicator_1;
      // The indicators are kept as plain View, so no cast is needed and any view type with this id
      // is accepted.
      View passwordIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordIndicator1 == null) {
        break missingId;
      }

      id = LiveViewIds.password_indicator_2;
      View passwordIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordIndicator2 == null) {
        break missingId;
      }

      id = LiveViewIds.password_indicator_3;
      View passwordIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (passwordIndicator3 == null) {
        break missingId;
      }

      id = LiveViewIds.password_indicator_4;
      View passwordIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (passwordIndicator4 == null) {
        break missingId;
      }

      // The root is cast only here, so the layout's top view must be a RelativeLayout or this
      // throws ClassCastException.
      return new PublicLivePasswordEditBinding((RelativeLayout) rootView, passwordInput,
          passwordContainer, passwordText1, passwordText2, passwordText3, passwordText4,
          passwordIndicator1, passwordIndicator2, passwordIndicator3, passwordIndicator4);
    }
    // getResourceName turns the numeric id into its resource name so the error is readable; it
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLivePasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply the root's layout params
    // without adding it. inflate then returns the layout root itself, not the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(LiveLayoutIds.public_live_password_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
