/*
 * Binds a preview dialog layout from LiveResourceIds.dialog_room_background_preview: a title, a
 * CardView, six images, two texts and a plain View bound as divider. inflate creates the tree and
 * calls bind, and bind can also be called on an already inflated tree. bind resolves eleven ids in
 * field order and stores them with the root. Any missing id raises a NullPointerException naming
 * it, so a returned binding has no null field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class DialogRoomBackgroundPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * divider is typed as View, so any view class under background_divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public DialogRoomBackgroundPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull CardView cardView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cardView = cardView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent. The
    // attach below is explicit, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(LiveResourceIds.dialog_room_background_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBackgroundPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking it up, so a break leaves id at the first missing view.
    // For example, with background_card_view absent, the title lookup passes, the card lookup
    // breaks and the image ids are never tried.
    missingId: {
      id = ViewIds2.background_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.background_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds2.background_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds2.background_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // thirdImage alone uses the shared dialog_common_image id instead of a background_ one;
      // renaming that id in the layout affects every binding that looks it up.
      id = ViewIds2.dialog_common_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds2.background_fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = ViewIds2.background_fifth_image;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = ViewIds2.background_sixth_image;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = ViewIds2.background_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds2.background_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds2.background_divider;
      // Last lookup; reaching the constructor below requires all eleven to succeed.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // is checked only after every child was found.
      return new DialogRoomBackgroundPreviewBinding((ConstraintLayout) rootView, titleText,
          cardView, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage,
          firstText, secondText, divider);
    }
    // The message uses getResourceName so the missing view is reported by name rather than as a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
