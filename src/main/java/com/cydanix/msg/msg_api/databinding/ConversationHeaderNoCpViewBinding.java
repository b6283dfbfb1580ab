/*
 * Keeps typed references to fifteen child views of a ConstraintLayout card plus the root itself.
 * bind is the only method that builds the holder from a view tree. It looks up the fifteen child
 * ids under the given root one by one, in field order. It leaves at the first id that is absent
 * and names that id in a NullPointerException. Otherwise it casts the root and stores it with the
 * fifteen views. Because every field is final, a holder always refers to one tree, and binding a
 * second tree needs a new call to bind. The public rootView field and getRoot give the same
 * object.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alrivio.core.uikit.view.RoundCornerImageView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.R;

/**
 * Binding of conversation_header_no_cp_view (the profile card of the chat header, inflated from the
 * second ViewStub). firstImage is the card background (id cardBackground) inside innerLayout.
 */
public final class ConversationHeaderNoCpViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * innerLayout is found by id as a descendant of the root, so it is a different view from
   * rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final StateTextView firstStateText;

  @NonNull
  public final StateTextView secondStateText;

  @NonNull
  public final StateTextView thirdStateText;

  @NonNull
  public final StateTextView fourthStateText;

  @NonNull
  public final RoundCornerImageView firstRoundImage;

  @NonNull
  public final RoundCornerImageView secondRoundImage;

  @NonNull
  public final RoundCornerImageView thirdRoundImage;

  @NonNull
  public final RoundCornerImageView fourthRoundImage;

  /**
   * The parameter order matches the field order and the argument list in bind. Adding or
   * reordering a view means changing all three together, or views get stored in the wrong fields.
   * The constructor is public and stores its arguments without checking them.
   */
  public ConversationHeaderNoCpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout,
      @NonNull ImageView firstImage,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView fifthText,
      @NonNull ImageView secondImage,
      @NonNull StateLinearLayout stateLayout,
      @NonNull StateTextView firstStateText,
      @NonNull StateTextView secondStateText,
      @NonNull StateTextView thirdStateText,
      @NonNull StateTextView fourthStateText,
      @NonNull RoundCornerImageView firstRoundImage,
      @NonNull RoundCornerImageView secondRoundImage,
      @NonNull RoundCornerImageView thirdRoundImage,
      @NonNull RoundCornerImageView fourthRoundImage) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.fifthText = fifthText;
    this.secondImage = secondImage;
    this.stateLayout = stateLayout;
    this.firstStateText = firstStateText;
    this.secondStateText = secondStateText;
    this.thirdStateText = thirdStateText;
    this.fourthStateText = fourthStateText;
    this.firstRoundImage = firstRoundImage;
    this.secondRoundImage = secondRoundImage;
    this.thirdRoundImage = thirdRoundImage;
    this.fourthRoundImage = fourthRoundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById is generic and takes its result type from each variable. A view of an
   * unexpected class under one of these ids throws ClassCastException at that assignment, not the
   * missing-view exception. A null result breaks out with id still holding that lookup's id.
   */
  @NonNull
  public static ConversationHeaderNoCpViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // This is the only lookup whose id differs from its variable name, so the view bound to
      // firstImage is the one with id cardBackground, not any view with id firstImage.
      id = R.id.cardBackground;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // Lookups go by id and not by position. firstText is found whether it sits inside
      // innerLayout or elsewhere under the root, as long as some descendant has that id.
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

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      id = R.id.fourthStateText;
      StateTextView fourthStateText = ViewBindings.findChildViewById(rootView, id);
      if (fourthStateText == null) {
        break missingId;
      }

      id = R.id.firstRoundImage;
      RoundCornerImageView firstRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (firstRoundImage == null) {
        break missingId;
      }

      id = R.id.secondRoundImage;
      RoundCornerImageView secondRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (secondRoundImage == null) {
        break missingId;
      }

      id = R.id.thirdRoundImage;
      RoundCornerImageView thirdRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdRoundImage == null) {
        break missingId;
      }

      // Example: with every view present except fourthRoundImage, fourteen lookups succeed and the
      // exception names fourthRoundImage. A tree missing both innerLayout and fourthRoundImage
      // reports only innerLayout, because that check comes first.
      id = R.id.fourthRoundImage;
      RoundCornerImageView fourthRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthRoundImage == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root of the wrong type is
      // reported last.
      return new ConversationHeaderNoCpViewBinding((ConstraintLayout) rootView, innerLayout, firstImage, firstText, secondText, fifthText, secondImage, stateLayout, firstStateText, secondStateText, thirdStateText, fourthStateText, firstRoundImage, secondRoundImage, thirdRoundImage, fourthRoundImage);
    }
    // This line is reached only through a break. getResourceName turns the last id tried into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
