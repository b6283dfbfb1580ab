/*
 * Keeps typed references to thirteen child views of a ConstraintLayout card so that callers can
 * read them as fields instead of looking them up again: six text views, three images, one
 * LinearLayout and three StateTextViews. bind is the only method that builds the holder from a
 * view tree. It searches the given root for each id in turn and stops at the first one that is
 * absent. Otherwise it casts the root and returns the holder. When the holder is built by bind,
 * every field is non-null, and because the fields are final the holder stays tied to that one
 * tree.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.R;

/**
 * Binding of conversation_header_cp_view (the CP card of the chat header, inflated from the first
 * ViewStub of conversaiton_header_view). No inflate method: the ViewStub inflates it.
 */
public final class ConversationHeaderCpViewBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, cast to ConstraintLayout. getRoot returns
   * it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final StateTextView firstStateText;

  @NonNull
  public final StateTextView secondStateText;

  @NonNull
  public final StateTextView thirdStateText;

  public ConversationHeaderCpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText,
      @NonNull TextView fourthText,
      @NonNull TextView fifthText,
      @NonNull TextView sixthText,
      @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage,
      @NonNull LinearLayout linearLayout,
      @NonNull StateTextView firstStateText,
      @NonNull StateTextView secondStateText,
      @NonNull StateTextView thirdStateText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.linearLayout = linearLayout;
    this.firstStateText = firstStateText;
    this.secondStateText = secondStateText;
    this.thirdStateText = thirdStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in field order, from firstText through thirdStateText, so a complete tree
   * costs thirteen searches. findChildViewById is generic and takes its result type from the
   * variable. A view of another class under one of these ids therefore throws ClassCastException
   * at that assignment, not the missing-view error.
   */
  @NonNull
  public static ConversationHeaderCpViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the layout has every view except fourthText, the first three lookups succeed
      // and id is left at R.id.fourthText. The thrown message ends with that id's resource name,
      // and the later ids are never searched.
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.firstStateText;
      StateTextView firstStateText = ViewBindings.findChildViewById(rootView, id);
      if (firstStateText == null) {
        break missingId;
      }

      id = R.id.secondStateText;
      StateTextView secondStateText = ViewBindings.findChildViewById(rootView, id);
      if (secondStateText == null) {
        break missingId;
      }

      id = R.id.thirdStateText;
      StateTextView thirdStateText = ViewBindings.findChildViewById(rootView, id);
      if (thirdStateText == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type is reported only after all thirteen
      // children have been found.
      return new ConversationHeaderCpViewBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, secondImage, thirdImage, fourthImage, linearLayout, firstStateText, secondStateText, thirdStateText);
    }
    // getResourceName resolves id against the root's resources, and it runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
