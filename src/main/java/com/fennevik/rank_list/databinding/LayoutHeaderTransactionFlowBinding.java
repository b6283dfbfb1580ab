/*
 * Holds typed references to the views of one inflated header layout: three avatar views, fourteen
 * image views and eleven text views under a ConstraintLayout root. The static bind method casts
 * the given root and looks up each child by an id from ViewIds, in a fixed order. It stops at the
 * first id that finds nothing and throws an error naming that id. When all 28 lookups succeed, it
 * passes the views to the constructor, which stores each one in a final field, so a binding is
 * never created with only some of its views. Both rootLayout and contentLayout end up referring to
 * the same root object.
 */
package com.fennevik.rank_list.databinding;

import app.rank.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;

/**
 * Every field is final and is set once in the constructor; apart from bind, the class's only
 * method is getRoot, so callers read the view fields directly after bind returns.
 */
public final class LayoutHeaderTransactionFlowBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * Fields are declared in an order unlike the constructor's parameters; the constructor assigns
    * by name, so reordering these declarations is harmless, but the parameter order must still
    * match the argument order used in bind.
    */
   @NonNull
   public final UiKitAvatarView flAvatar1;

   @NonNull
   public final UiKitAvatarView flAvatar3;

   @NonNull
   public final UiKitAvatarView flAvatar2;

   /**
    * When built through bind this is the same object as rootLayout, because both come from casting
    * the one rootView, so a change made through either field shows through the other.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ImageView imageEight;

   @NonNull
   public final ImageView imageEleven;

   @NonNull
   public final ImageView imageFive;

   @NonNull
   public final ImageView imageFour;

   @NonNull
   public final ImageView imageFourteen;

   @NonNull
   public final ImageView imageNine;

   @NonNull
   public final ImageView imageOne;

   @NonNull
   public final ImageView imageSeven;

   @NonNull
   public final ImageView imageSix;

   @NonNull
   public final ImageView imageTen;

   @NonNull
   public final ImageView imageThirteen;

   @NonNull
   public final ImageView imageThree;

   @NonNull
   public final ImageView imageTwelve;

   @NonNull
   public final ImageView imageTwo;

   @NonNull
   public final TextView textEight;

   @NonNull
   public final TextView textEleven;

   @NonNull
   public final TextView textFive;

   @NonNull
   public final TextView textFour;

   @NonNull
   public final TextView textNine;

   @NonNull
   public final TextView textOne;

   @NonNull
   public final TextView textSeven;

   @NonNull
   public final TextView textSix;

   @NonNull
   public final TextView textTen;

   @NonNull
   public final TextView textThree;

   @NonNull
   public final TextView textTwo;

   /**
    * Parameters follow bind's lookup order: the two layouts, avatars one to three, images one to
    * fourteen, then texts one to eleven. Arguments are positional and many share a type, so
    * swapping two ImageView or two TextView arguments still compiles and puts the wrong view in a
    * field.
    */
   public LayoutHeaderTransactionFlowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull UiKitAvatarView flAvatar1,
      @NonNull UiKitAvatarView flAvatar2, @NonNull UiKitAvatarView flAvatar3,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive, @NonNull ImageView imageSix,
      @NonNull ImageView imageSeven, @NonNull ImageView imageEight, @NonNull ImageView imageNine,
      @NonNull ImageView imageTen, @NonNull ImageView imageEleven, @NonNull ImageView imageTwelve,
      @NonNull ImageView imageThirteen, @NonNull ImageView imageFourteen, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull TextView textNine, @NonNull TextView textTen,
      @NonNull TextView textEleven) {
    this.rootLayout = rootLayout;
    this.flAvatar1 = flAvatar1;
    this.flAvatar3 = flAvatar3;
    this.flAvatar2 = flAvatar2;
    this.contentLayout = contentLayout;
    this.imageEight = imageEight;
    this.imageEleven = imageEleven;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageFourteen = imageFourteen;
    this.imageNine = imageNine;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageTen = imageTen;
    this.imageThirteen = imageThirteen;
    this.imageThree = imageThree;
    this.imageTwelve = imageTwelve;
    this.imageTwo = imageTwo;
    this.textEight = textEight;
    this.textEleven = textEleven;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textTen = textTen;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so adding this root to a parent adds the
    // whole bound layout with it.
    return rootLayout;
  }

  @NonNull
  public static LayoutHeaderTransactionFlowBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so the failure message can name it.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it; only a pass in
    // which every lookup succeeds reaches the return inside, so a partly filled binding cannot be
    // produced.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view error below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.flowAvatarOne;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Its generic result is cast to the declared
      // type on assignment, so a view of the wrong class under this id throws ClassCastException
      // instead of taking the null branch.
      UiKitAvatarView flAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1 == null) {
        break missingId;
      }

      id = ViewIds.flowAvatarTwo;
      UiKitAvatarView flAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2 == null) {
        break missingId;
      }

      id = ViewIds.flowAvatarThree;
      UiKitAvatarView flAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar3 == null) {
        break missingId;
      }

      // Lookups run strictly in this order, so when several ids are absent the error names only
      // the first one. For example, if both flowImageTwo and flowTextOne are missing, the message
      // reports the resource name of flowImageTwo.
      id = ViewIds.flowImageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.flowImageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.flowImageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds.flowImageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ViewIds.flowImageFive;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ViewIds.flowImageSix;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ViewIds.flowImageSeven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = ViewIds.flowImageEight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = ViewIds.flowImageNine;
      ImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = ViewIds.flowImageTen;
      ImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = ViewIds.flowImageEleven;
      ImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = ViewIds.flowImageTwelve;
      ImageView imageTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelve == null) {
        break missingId;
      }

      id = ViewIds.flowImageThirteen;
      ImageView imageThirteen = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteen == null) {
        break missingId;
      }

      id = ViewIds.flowImageFourteen;
      ImageView imageFourteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFourteen == null) {
        break missingId;
      }

      id = ViewIds.flowTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.flowTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.flowTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds.flowTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ViewIds.flowTextFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ViewIds.flowTextSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ViewIds.flowTextSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = ViewIds.flowTextEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = ViewIds.flowTextNine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = ViewIds.flowTextTen;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = ViewIds.flowTextEleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; together with contentLayout from the first
      // cast, both arguments are the same object.
      return new LayoutHeaderTransactionFlowBinding((ConstraintLayout) rootView, contentLayout,
          flAvatar1, flAvatar2, flAvatar3, imageOne, imageTwo, imageThree, imageFour, imageFive,
          imageSix, imageSeven, imageEight, imageNine, imageTen, imageEleven, imageTwelve,
          imageThirteen, imageFourteen, textOne, textTwo, textThree, textFour, textFive, textSix,
          textSeven, textEight, textNine, textTen, textEleven);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // runs only on this failure path, so a successful bind does no resource name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that wants to survive a layout
    // without one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
