package com.fennevik.rank_list.databinding;

import app.rank.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;

/**
 * Built only through bind, from a view the caller already holds. Once bind returns, all 26 fields
 * hold views.
 */
public final class LayoutHeaderAnchorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The three avatar views are looked up first in bind, before any image or text.
   */
  @NonNull
  public final UiKitAvatarView headerAvatarFirst;

  @NonNull
  public final UiKitAvatarView headerAvatarSecond;

  @NonNull
  public final UiKitAvatarView headerAvatarThird;

  /**
   * The twelve image views are looked up in numeric order, headerImageFirst through
   * headerImageTwelfth.
   */
  @NonNull
  public final ImageView headerImageFirst;

  @NonNull
  public final ImageView headerImageSecond;

  @NonNull
  public final ImageView headerImageThird;

  @NonNull
  public final ImageView headerImageFourth;

  @NonNull
  public final ImageView headerImageFifth;

  @NonNull
  public final ImageView headerImageSixth;

  @NonNull
  public final ImageView headerImageSeventh;

  @NonNull
  public final ImageView headerImageEighth;

  @NonNull
  public final ImageView headerImageNinth;

  @NonNull
  public final ImageView headerImageTenth;

  @NonNull
  public final ImageView headerImageEleventh;

  @NonNull
  public final ImageView headerImageTwelfth;

  /**
   * Looked up between the images and the texts. A missing container is therefore reported only
   * when all twelve images were found.
   */
  @NonNull
  public final LinearLayout headerContainer;

  /**
   * The eight text views are looked up last, headerTextFirst through headerTextEighth.
   */
  @NonNull
  public final TextView headerTextFirst;

  @NonNull
  public final TextView headerTextSecond;

  @NonNull
  public final TextView headerTextThird;

  @NonNull
  public final TextView headerTextFourth;

  @NonNull
  public final TextView headerTextFifth;

  @NonNull
  public final TextView headerTextSixth;

  @NonNull
  public final TextView headerTextSeventh;

  @NonNull
  public final TextView headerTextEighth;

  /**
   * Arguments follow the field order. Adding or removing a view means changing the fields, this
   * signature and the constructor call at the end of bind together.
   */
  public LayoutHeaderAnchorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull UiKitAvatarView headerAvatarFirst, @NonNull UiKitAvatarView headerAvatarSecond,
      @NonNull UiKitAvatarView headerAvatarThird, @NonNull ImageView headerImageFirst,
      @NonNull ImageView headerImageSecond, @NonNull ImageView headerImageThird,
      @NonNull ImageView headerImageFourth, @NonNull ImageView headerImageFifth,
      @NonNull ImageView headerImageSixth, @NonNull ImageView headerImageSeventh,
      @NonNull ImageView headerImageEighth, @NonNull ImageView headerImageNinth,
      @NonNull ImageView headerImageTenth, @NonNull ImageView headerImageEleventh,
      @NonNull ImageView headerImageTwelfth, @NonNull LinearLayout headerContainer,
      @NonNull TextView headerTextFirst, @NonNull TextView headerTextSecond,
      @NonNull TextView headerTextThird, @NonNull TextView headerTextFourth,
      @NonNull TextView headerTextFifth, @NonNull TextView headerTextSixth,
      @NonNull TextView headerTextSeventh, @NonNull TextView headerTextEighth) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.headerAvatarFirst = headerAvatarFirst;
    this.headerAvatarSecond = headerAvatarSecond;
    this.headerAvatarThird = headerAvatarThird;
    this.headerImageFirst = headerImageFirst;
    this.headerImageSecond = headerImageSecond;
    this.headerImageThird = headerImageThird;
    this.headerImageFourth = headerImageFourth;
    this.headerImageFifth = headerImageFifth;
    this.headerImageSixth = headerImageSixth;
    this.headerImageSeventh = headerImageSeventh;
    this.headerImageEighth = headerImageEighth;
    this.headerImageNinth = headerImageNinth;
    this.headerImageTenth = headerImageTenth;
    this.headerImageEleventh = headerImageEleventh;
    this.headerImageTwelfth = headerImageTwelfth;
    this.headerContainer = headerContainer;
    this.headerTextFirst = headerTextFirst;
    this.headerTextSecond = headerTextSecond;
    this.headerTextThird = headerTextThird;
    this.headerTextFourth = headerTextFourth;
    this.headerTextFifth = headerTextFifth;
    this.headerTextSixth = headerTextSixth;
    this.headerTextSeventh = headerTextSeventh;
    this.headerTextEighth = headerTextEighth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The hierarchy under rootView must contain all 24 child ids: 3 avatars, 12 images, 1 container
   * and 8 texts. The first one absent aborts the bind.
   */
  @NonNull
  public static LayoutHeaderAnchorBinding bind(@NonNull View rootView) {
    // id of the view looked up last; named in the exception when that view is missing
    int id;
    // Each null lookup breaks out of this block. Success returns inside it, so the code after the
    // block runs only on failure.
    missingId: {
      // If the root is not a ConstraintLayout, this throws ClassCastException before any child
      // lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.headerAvatarFirst;
      // findChildViewById searches the children of rootView. A view with this id but another type
      // fails at this assignment with ClassCastException.
      UiKitAvatarView headerAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatarFirst == null) {
        break missingId;
      }

      id = ViewIds.headerAvatarSecond;
      UiKitAvatarView headerAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatarSecond == null) {
        break missingId;
      }

      id = ViewIds.headerAvatarThird;
      UiKitAvatarView headerAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatarThird == null) {
        break missingId;
      }

      id = ViewIds.headerImageFirst;
      ImageView headerImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (headerImageFirst == null) {
        break missingId;
      }

      id = ViewIds.headerImageSecond;
      ImageView headerImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (headerImageSecond == null) {
        break missingId;
      }

      id = ViewIds.headerImageThird;
      ImageView headerImageThird = ViewBindings.findChildViewById(rootView, id);
      if (headerImageThird == null) {
        break missingId;
      }

      id = ViewIds.headerImageFourth;
      ImageView headerImageFourth = ViewBindings.findChildViewById(rootView, id);
      if (headerImageFourth == null) {
        break missingId;
      }

      id = ViewIds.headerImageFifth;
      ImageView headerImageFifth = ViewBindings.findChildViewById(rootView, id);
      if (headerImageFifth == null) {
        break missingId;
      }

      id = ViewIds.headerImageSixth;
      ImageView headerImageSixth = ViewBindings.findChildViewById(rootView, id);
      if (headerImageSixth == null) {
        break missingId;
      }

      id = ViewIds.headerImageSeventh;
      ImageView headerImageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (headerImageSeventh == null) {
        break missingId;
      }

      id = ViewIds.headerImageEighth;
      ImageView headerImageEighth = ViewBindings.findChildViewById(rootView, id);
      if (headerImageEighth == null) {
        break missingId;
      }

      id = ViewIds.headerImageNinth;
      ImageView headerImageNinth = ViewBindings.findChildViewById(rootView, id);
      if (headerImageNinth == null) {
        break missingId;
      }

      id = ViewIds.headerImageTenth;
      ImageView headerImageTenth = ViewBindings.findChildViewById(rootView, id);
      if (headerImageTenth == null) {
        break missingId;
      }

      id = ViewIds.headerImageEleventh;
      ImageView headerImageEleventh = ViewBindings.findChildViewById(rootView, id);
      if (headerImageEleventh == null) {
        break missingId;
      }

      id = ViewIds.headerImageTwelfth;
      ImageView headerImageTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (headerImageTwelfth == null) {
        break missingId;
      }

      id = ViewIds.headerContainer;
      // A LinearLayout is expected here. Any other view type under this id throws
      // ClassCastException at the assignment.
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.headerTextFirst;
      TextView headerTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (headerTextFirst == null) {
        break missingId;
      }

      id = ViewIds.headerTextSecond;
      TextView headerTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (headerTextSecond == null) {
        break missingId;
      }

      id = ViewIds.headerTextThird;
      TextView headerTextThird = ViewBindings.findChildViewById(rootView, id);
      if (headerTextThird == null) {
        break missingId;
      }

      id = ViewIds.headerTextFourth;
      TextView headerTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (headerTextFourth == null) {
        break missingId;
      }

      id = ViewIds.headerTextFifth;
      TextView headerTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (headerTextFifth == null) {
        break missingId;
      }

      id = ViewIds.headerTextSixth;
      TextView headerTextSixth = ViewBindings.findChildViewById(rootView, id);
      if (headerTextSixth == null) {
        break missingId;
      }

      id = ViewIds.headerTextSeventh;
      TextView headerTextSeventh = ViewBindings.findChildViewById(rootView, id);
      if (headerTextSeventh == null) {
        break missingId;
      }

      id = ViewIds.headerTextEighth;
      TextView headerTextEighth = ViewBindings.findChildViewById(rootView, id);
      if (headerTextEighth == null) {
        break missingId;
      }

      // rootView is cast a second time here. It refers to the same object as rootLayout.
      return new LayoutHeaderAnchorBinding((ConstraintLayout) rootView, rootLayout, headerAvatarFirst,
          headerAvatarSecond, headerAvatarThird, headerImageFirst, headerImageSecond, headerImageThird,
          headerImageFourth, headerImageFifth, headerImageSixth, headerImageSeventh, headerImageEighth,
          headerImageNinth, headerImageTenth, headerImageEleventh, headerImageTwelfth, headerContainer,
          headerTextFirst, headerTextSecond, headerTextThird, headerTextFourth, headerTextFifth,
          headerTextSixth, headerTextSeventh, headerTextEighth);
    }
    // Reports only the first missing id in lookup order. For example, if headerAvatarFirst and
    // headerContainer are both absent, only headerAvatarFirst is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
