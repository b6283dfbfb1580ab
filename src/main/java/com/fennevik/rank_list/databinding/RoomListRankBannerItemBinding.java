/*
 * Holds typed references to the views of one banner item layout under a ConstraintLayout root: a
 * styled title, three Group views, eleven image views, three text views and six plain View fields.
 * The static bind method looks up 24 children by ids from ViewIds in a fixed order. It aborts at
 * the first lookup that finds nothing, with an error naming that id. Otherwise it hands every view
 * to the constructor, which stores each one in a final field. Once bound, rootLayout and
 * contentLayout refer to the same root object.
 */
package com.fennevik.rank_list.databinding;

import app.rank.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.ArtisticTextViewV2;

/**
 * Fields are assigned only in the constructor and are read directly by callers; getRoot and bind
 * are the only methods.
 */
public final class RoomListRankBannerItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final ArtisticTextViewV2 artisticTitle;

   /**
    * Filled by bind from the cast rootView itself, so it is the same object as rootLayout rather
    * than a separate child layout.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final View dividerFive;

   @NonNull
   public final View dividerFour;

   /**
    * Typed as a plain View and filled from the bannerDividerOne id in bind, so only View methods
    * are available on it without a further cast.
    */
   @NonNull
   public final View ivBg;

   @NonNull
   public final View dividerSix;

   @NonNull
   public final View dividerThree;

   @NonNull
   public final View dividerTwo;

   @NonNull
   public final ImageView imageEight;

   @NonNull
   public final ImageView imageEleven;

   @NonNull
   public final ImageView imageFive;

   @NonNull
   public final ImageView imageFour;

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
   public final ImageView imageThree;

   @NonNull
   public final ImageView imageTwo;

   /**
    * In ConstraintLayout a Group applies its visibility to every view it references, so setting
    * one of these three Groups shows or hides a whole set of views at once.
    */
   @NonNull
   public final Group groupDualList;

   @NonNull
   public final Group groupBottomTags;

   @NonNull
   public final Group groupNormalList;

   @NonNull
   public final TextView textOne;

   @NonNull
   public final TextView textThree;

   @NonNull
   public final TextView textTwo;

   /**
    * Parameters follow bind's lookup order, not the field order. ivBg sits between imageSix
    * and imageSeven, and artisticTitle comes before contentLayout. Arguments are positional, and
    * any ImageView also fits a View parameter, so a swap compiles and binds the wrong view to a
    * field.
    */
   public RoomListRankBannerItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ArtisticTextViewV2 artisticTitle, @NonNull ConstraintLayout contentLayout,
      @NonNull Group groupDualList, @NonNull Group groupNormalList, @NonNull Group groupBottomTags,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive, @NonNull ImageView imageSix,
      @NonNull View ivBg, @NonNull ImageView imageSeven, @NonNull ImageView imageEight,
      @NonNull ImageView imageNine, @NonNull ImageView imageTen, @NonNull ImageView imageEleven,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour,
      @NonNull View dividerFive, @NonNull View dividerSix) {
    this.rootLayout = rootLayout;
    this.artisticTitle = artisticTitle;
    this.contentLayout = contentLayout;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.ivBg = ivBg;
    this.dividerSix = dividerSix;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.imageEight = imageEight;
    this.imageEleven = imageEleven;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageNine = imageNine;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageTen = imageTen;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.groupDualList = groupDualList;
    this.groupBottomTags = groupBottomTags;
    this.groupNormalList = groupNormalList;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind.
    return rootLayout;
  }

  @NonNull
  public static RoomListRankBannerItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so the failure message can name it.
    int id;
    // A break from any lookup below jumps past the return to the throw, so every constructed
    // binding has all 24 looked-up views.
    missingId: {
      // The title is looked up before rootView is cast. A root that is not a ViewGroup makes this
      // lookup return null and fails with the missing-view error for bannerArtisticTitle. A
      // ViewGroup that is not a ConstraintLayout passes this step and then fails with
      // ClassCastException at the cast below.
      id = ViewIds.bannerArtisticTitle;
      ArtisticTextViewV2 artisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (artisticTitle == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.bannerGroupOne;
      // Groups are filled by position: groupDualList from bannerGroupOne, groupNormalList from
      // bannerGroupTwo and groupBottomTags from bannerGroupThree. This matches the constructor's
      // parameter order, not the order of the field declarations.
      Group groupDualList = ViewBindings.findChildViewById(rootView, id);
      if (groupDualList == null) {
        break missingId;
      }

      id = ViewIds.bannerGroupTwo;
      Group groupNormalList = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalList == null) {
        break missingId;
      }

      id = ViewIds.bannerGroupThree;
      Group groupBottomTags = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomTags == null) {
        break missingId;
      }

      id = ViewIds.bannerImageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.bannerImageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.bannerImageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds.bannerImageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ViewIds.bannerImageFive;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ViewIds.bannerImageSix;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ViewIds.bannerDividerOne;
      // Because ivBg is typed as View, the cast on assignment accepts a view of any class under
      // this id, while the ImageView lookups around it throw ClassCastException for a view that is
      // not an ImageView.
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.bannerImageSeven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = ViewIds.bannerImageEight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = ViewIds.bannerImageNine;
      ImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = ViewIds.bannerImageTen;
      ImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = ViewIds.bannerImageEleven;
      ImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = ViewIds.bannerTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.bannerTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.bannerTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds.bannerDividerTwo;
      // bannerDividerOne is already used for ivBg above, so these five lookups run from
      // bannerDividerTwo to bannerDividerSix; if any is absent, the error names that divider's id.
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ViewIds.bannerDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = ViewIds.bannerDividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = ViewIds.bannerDividerFive;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = ViewIds.bannerDividerSix;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      // This is the only exit that yields a binding; groupBottomTags is passed sixth, after
      // groupNormalList, to match the constructor's parameter list rather than the field
      // declarations.
      return new RoomListRankBannerItemBinding((ConstraintLayout) rootView, artisticTitle,
          contentLayout, groupDualList, groupNormalList, groupBottomTags, imageOne, imageTwo, imageThree, imageFour,
          imageFive, imageSix, ivBg, imageSeven, imageEight, imageNine, imageTen, imageEleven,
          textOne, textTwo, textThree, dividerTwo, dividerThree, dividerFour, dividerFive,
          dividerSix);
    }
    // Reached only through a break. The views found before the failing lookup are dropped with the
    // block's locals, and the resource name is fetched only now, so a complete layout does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as NullPointerException rather than as a layout-specific type, so code
    // that catches it should expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
