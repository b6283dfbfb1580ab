/*
 * Binds the receive-callback dialog layout to typed fields: an avatar view and four text views
 * under a ConstraintLayout root. inflate loads the layout and hands its root to bind. bind looks
 * up each child in a fixed order and throws on the first one that is absent, naming its id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.UiKitAvatarView;

public final class FamilyDialogReceiveCallbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one cast of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found by id like the plain views; findChildViewById returns its generic type unchecked, so a
   * view of another class under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * The four text views share one type, so swapping arguments here compiles but puts each text in
   * the wrong field.
   */
  public FamilyDialogReceiveCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull UiKitAvatarView avatarView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.container = container;
    this.avatarView = avatarView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogReceiveCallbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type fails here before any child
      // is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds2.receiveCallbackAvatar;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The four texts are looked up in numbered order, and this order decides which id the error
      // reports when more than one is absent.
      id = ViewIds2.receiveCallbackFirstText;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds2.receiveCallbackSecondText;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds2.receiveCallbackThirdText;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds2.receiveCallbackFourthText;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      return new FamilyDialogReceiveCallbackBinding((ConstraintLayout) rootView, container,
          avatarView, firstTextView, secondTextView, thirdTextView, fourthTextView);
    }
    // Reached only by a break, with id holding the failed lookup; if both the second and fourth
    // texts are missing, the message names receiveCallbackSecondText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FamilyDialogReceiveCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; adding to it happens in the next step when
    // attachToParent is true.
    View root = inflater.inflate(LiveResourceIds.familyDialogReceiveCallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
