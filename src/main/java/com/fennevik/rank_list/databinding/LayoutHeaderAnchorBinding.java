/*
 * Wraps the header anchor layout, exposing three avatars, twelve image views, a LinearLayout
 * container and eight text views as final fields. Unlike the item bindings, it has no inflate
 * method, so callers must pass bind a root that is already inflated. bind looks up the 24 children
 * in the order avatars, images, container, texts, and returns a binding only once every one is
 * found. The first miss ends the search and throws with that id's resource name. The root itself
 * is stored twice, as rootView and rootLayout.
 */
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

public final class LayoutHeaderAnchorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * flAvatar1 to flAvatar3 are filled from headerAvatarFirst, headerAvatarSecond and
   * headerAvatarThird, and they are the first three lookups.
   */
  @NonNull
  public final UiKitAvatarView flAvatar1;

  @NonNull
  public final UiKitAvatarView flAvatar2;

  @NonNull
  public final UiKitAvatarView flAvatar3;

  /**
   * The twelve image views are looked up in numeric order, headerImageFirst through
   * twelfthBadge.
   */
  @NonNull
  public final ImageView headerImageFirst;

  @NonNull
  public final ImageView headerImageSecond;

  @NonNull
  public final ImageView headerImageThird;

  /**
   * Filled from ViewIds.headerImageFourth. Despite its name, it sits in the numbered image
   * sequence between headerImageThird and headerImageFifth.
   */
  @NonNull
  public final ImageView fourthBadge;

  @NonNull
  public final ImageView headerImageFifth;

  @NonNull
  public final ImageView headerImageSixth;

  @NonNull
  public final ImageView headerImageSeventh;

  /**
   * Filled from ViewIds.headerImageEighth, in the same numbered sequence.
   */
  @NonNull
  public final ImageView eighthBadge;

  @NonNull
  public final ImageView headerImageNinth;

  @NonNull
  public final ImageView headerImageTenth;

  @NonNull
  public final ImageView headerImageEleventh;

  /**
   * Filled from ViewIds.headerImageTwelfth, the last image lookup.
   */
  @NonNull
  public final ImageView twelfthBadge;

  /**
   * Checked after all twelve images and before any text, and it is the only LinearLayout in the
   * binding.
   */
  @NonNull
  public final LinearLayout headerContainer;

  /**
   * The eight text views are looked up last, timeText through scoreText.
   */
  @NonNull
  public final TextView timeText;

  /**
   * timeText above is filled from headerTextFirst and this field from headerTextSecond. Each later
   * text field takes the next headerText id, ending with scoreText at headerTextEighth.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  /**
   * Filled from ViewIds.headerTextSixth. Names such as rank, count and score belong to the fields,
   * not to the ids.
   */
  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView scoreText;

  public LayoutHeaderAnchorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull UiKitAvatarView flAvatar1, @NonNull UiKitAvatarView flAvatar2,
      @NonNull UiKitAvatarView flAvatar3, @NonNull ImageView headerImageFirst,
      @NonNull ImageView headerImageSecond, @NonNull ImageView headerImageThird,
      @NonNull ImageView fourthBadge, @NonNull ImageView headerImageFifth,
      @NonNull ImageView headerImageSixth, @NonNull ImageView headerImageSeventh,
      @NonNull ImageView eighthBadge, @NonNull ImageView headerImageNinth,
      @NonNull ImageView headerImageTenth, @NonNull ImageView headerImageEleventh,
      @NonNull ImageView twelfthBadge, @NonNull LinearLayout headerContainer,
      @NonNull TextView timeText, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView nameText, @NonNull TextView rankText,
      @NonNull TextView countText, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flAvatar1 = flAvatar1;
    this.flAvatar2 = flAvatar2;
    this.flAvatar3 = flAvatar3;
    this.headerImageFirst = headerImageFirst;
    this.headerImageSecond = headerImageSecond;
    this.headerImageThird = headerImageThird;
    this.fourthBadge = fourthBadge;
    this.headerImageFifth = headerImageFifth;
    this.headerImageSixth = headerImageSixth;
    this.headerImageSeventh = headerImageSeventh;
    this.eighthBadge = eighthBadge;
    this.headerImageNinth = headerImageNinth;
    this.headerImageTenth = headerImageTenth;
    this.headerImageEleventh = headerImageEleventh;
    this.twelfthBadge = twelfthBadge;
    this.headerContainer = headerContainer;
    this.timeText = timeText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.nameText = nameText;
    this.rankText = rankText;
    this.countText = countText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a root that is a ConstraintLayout containing all 24 ids. A root of any other type
   * fails with ClassCastException before the first lookup.
   */
  @NonNull
  public static LayoutHeaderAnchorBinding bind(@NonNull View rootView) {
    // id of the view looked up last; named in the exception when that view is missing
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.headerAvatarFirst;
      // findChildViewById yields null when the id is not found under the root, and the break then
      // skips every remaining lookup.
      UiKitAvatarView flAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1 == null) {
        break missingId;
      }

      id = ViewIds.headerAvatarSecond;
      UiKitAvatarView flAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2 == null) {
        break missingId;
      }

      id = ViewIds.headerAvatarThird;
      UiKitAvatarView flAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar3 == null) {
        break missingId;
      }

      // The twelve image lookups begin here and run first through twelfth. Only the fourth, eighth
      // and twelfth fields carry badge names.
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
      ImageView fourthBadge = ViewBindings.findChildViewById(rootView, id);
      if (fourthBadge == null) {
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

      // Example: if headerImageSeventh is absent, nine lookups (three avatars, six images) have
      // succeeded. id holds headerImageSeventh, and this tenth lookup sends control to the throw.
      id = ViewIds.headerImageSeventh;
      ImageView headerImageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (headerImageSeventh == null) {
        break missingId;
      }

      id = ViewIds.headerImageEighth;
      ImageView eighthBadge = ViewBindings.findChildViewById(rootView, id);
      if (eighthBadge == null) {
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
      ImageView twelfthBadge = ViewBindings.findChildViewById(rootView, id);
      if (twelfthBadge == null) {
        break missingId;
      }

      id = ViewIds.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // A miss from here on means all three avatars, all twelve images and the container were
      // found. The text ids follow in numeric order.
      id = ViewIds.headerTextFirst;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.headerTextSecond;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.headerTextThird;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.headerTextFourth;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.headerTextFifth;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.headerTextSixth;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = ViewIds.headerTextSeventh;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The eighth text is the final lookup, so passing it means every required view exists.
      id = ViewIds.headerTextEighth;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Argument order must match the constructor. The twelve ImageView and eight TextView
      // arguments share types, so a swap would compile and bind the wrong view.
      return new LayoutHeaderAnchorBinding((ConstraintLayout) rootView, rootLayout, flAvatar1,
          flAvatar2, flAvatar3, headerImageFirst, headerImageSecond, headerImageThird,
          fourthBadge, headerImageFifth, headerImageSixth, headerImageSeventh, eighthBadge,
          headerImageNinth, headerImageTenth, headerImageEleventh, twelfthBadge, headerContainer,
          timeText, statusText, subtitleText, titleText, nameText,
          rankText, countText, scoreText);
    }
    // Reports only the first missing id in lookup order. For example, if flAvatar1 and
    // headerContainer are both absent, only flAvatar1 is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is not caught here, so it reaches whoever called bind with the
    // incomplete root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
