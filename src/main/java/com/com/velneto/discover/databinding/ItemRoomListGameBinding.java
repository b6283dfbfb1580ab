/*
 * Gives typed access to the thirty-three child views of a game item layout. inflate builds the
 * tree and hands its root to bind, which searches for each id in turn and builds the binding only
 * once all are present. getRoot returns the top ConstraintLayout for the caller to place in a list
 * or container. Binding either yields every field non-null or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;

/**
 * Binds R.layout.item_room_list_game: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomListGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as ImageView here, so the view under this id must be an ImageView or a subclass; the
   * same id in the other item bindings is bound as UiKitAvatarView.
   */
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView familyLevelImage;

  @NonNull
  public final ImageView gameImage;

  /**
   * The icon views and the image views are each separate ids, and bind needs all ten of them
   * present before it returns.
   */
  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Held as StateTextView, so the view under this id must be that class or a subclass for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final StateTextView infoLayout;

  @NonNull
  public final UiKitAvatarView ivRoomAvatar;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView nameText;

  /**
   * Plain View: whatever class the layout uses under this id satisfies the lookup.
   */
  @NonNull
  public final View nameplateLayout;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A LinearLayout in this layout, unlike the ConstraintLayout tagLayout of the cp item binding,
   * so code written for one field's type cannot take the other.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Many neighbouring parameters share a type, such as the ten ImageViews from iconFive to
   * imageTwo. An argument swapped in the call in bind still compiles and silently binds a field to
   * the wrong view, so keep both lists in the same order.
   */
  private ItemRoomListGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView, @NonNull ConstraintLayout badgeLayout, @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage, @NonNull TextView descText, @NonNull ImageView familyLevelImage, @NonNull ImageView gameImage, @NonNull ImageView iconFive, @NonNull ImageView iconFour, @NonNull ImageView iconOne, @NonNull ImageView iconThree, @NonNull ImageView iconTwo, @NonNull ImageView imageFive, @NonNull ImageView imageFour, @NonNull ImageView imageOne, @NonNull ImageView imageThree, @NonNull ImageView imageTwo, @NonNull StateTextView infoLayout, @NonNull UiKitAvatarView ivRoomAvatar, @NonNull ImageView labelImage, @NonNull TextView modeText, @NonNull TextView nameText, @NonNull View nameplateLayout, @NonNull StateTextView stateText, @NonNull TextView subtitleText, @NonNull LinearLayout tagLayout, @NonNull TextView tagText, @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeLayout = badgeLayout;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.descText = descText;
    this.familyLevelImage = familyLevelImage;
    this.gameImage = gameImage;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.infoLayout = infoLayout;
    this.ivRoomAvatar = ivRoomAvatar;
    this.labelImage = labelImage;
    this.modeText = modeText;
    this.nameText = nameText;
    this.nameplateLayout = nameplateLayout;
    this.stateText = stateText;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are built for the root, so its layout_ attributes take
    // effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach set to false lets the root's layout params be generated
    // now, while the view is added below.
    View root = inflater.inflate(R.layout.item_room_list_game, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Breaking out of this block skips the return and lands on the error path. id is assigned
    // before every search, so it names the view that was missing. If iconFour is absent, for
    // example, the break happens with id equal to R.id.iconFour and no later id is tried.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById looks only below rootView, and assigning its result to a typed variable
      // casts it, so a wrong class under this id throws ClassCastException instead of breaking
      // out.
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.familyLevelImage;
      ImageView familyLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (familyLevelImage == null) {
        break missingId;
      }

      id = R.id.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.imageFive;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      StateTextView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      UiKitAvatarView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.labelImage;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.modeText;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      // Searches follow case-sensitive alphabetical order of the id names, which is why nameText
      // precedes nameplateLayout; if both iconOne and textTwo were absent, the message would name
      // iconOne.
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameplateLayout;
      View nameplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLayout == null) {
        break missingId;
      }

      id = R.id.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast is reached only once all
      // thirty-three lookups succeed and throws ClassCastException otherwise.
      return new ItemRoomListGameBinding((ConstraintLayout) rootView, avatarView, badgeLayout, contentLayout, coverImage, descText, familyLevelImage, gameImage, iconFive, iconFour, iconOne, iconThree, iconTwo, imageFive, imageFour, imageOne, imageThree, imageTwo, infoLayout, ivRoomAvatar, labelImage, modeText, nameText, nameplateLayout, stateText, subtitleText, tagLayout, tagText, textFive, textFour, textOne, textTwo, timeText, titleText);
    }
    // The resource name carries the package, type and entry, so the message identifies the exact
    // id; an id these resources do not know makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
