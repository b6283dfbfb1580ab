/*
 * Gives typed access to four TextViews of an inflated screen whose root is a LinearLayout. Callers
 * either inflate, which builds the view tree and then delegates to bind, or call bind directly on
 * a tree already inflated from the same layout. bind looks the views up in field order and stops
 * at the first one absent, so an instance exists only when all four were found. The fields are
 * final and set only by the private constructor, so getRoot and the fields never change after
 * bind.
 */
package com.cydanix.feature.member.delete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.activity_account_phone_bind: each field is a view of that layout, looked up by id once in bind.
 */
public final class ActivityAccountPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView changeButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView titleText;

  private ActivityAccountPhoneBindBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView changeButton, @NonNull TextView phoneText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changeButton = changeButton;
    this.phoneText = phoneText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to resolve against; use the
    // three-argument form when the view will go into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPhoneBindBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById is generic, so the TextView cast happens at this assignment: a view with
      // this id but another class throws ClassCastException here instead of yielding null.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.changeButton;
      TextView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityAccountPhoneBindBinding((LinearLayout) rootView, backButton, changeButton, phoneText, titleText);
    }
    // If, say, phoneText is absent, id still holds R.id.phoneText, so the message ends with its
    // full resource name, of the form package:id/phoneText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
