/*
 * Gives typed access to the 22 child views of the item_view_discover_moment layout, whose root
 * must be a LinearLayout. Either inflate overload passes the new root to bind. bind resolves every
 * id in alphabetical order and either builds the binding with all fields non-null or throws a
 * NullPointerException naming the first id it could not find. Its ten ids shared with the
 * mining-game binding keep the same view types there, and it adds twelve views of its own. Two id
 * names, infoLayout and ivAvatar, have different types in the online-anchor binding.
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
import com.alrivio.business.moment.view.MomentCardHeaderView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;
import com.cydanix.view.LoopScrollAvatar;

/**
 * Binds R.layout.item_view_discover_moment: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemViewDiscoverMomentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot(). bind casts its argument to LinearLayout, so a root
   * of any other class fails with a ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this id. Callers must cast
   * it to use anything beyond View methods.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView emojiNameText;

  @NonNull
  public final ImageView familyLevelImage;

  @NonNull
  public final ImageView imageOne;

  /**
   * Here infoLayout is a StateTextView, while the online-anchor binding types the same id name as
   * a ConstraintLayout. Code shared between the two bindings cannot treat this field as one type.
   */
  @NonNull
  public final StateTextView infoLayout;

  /**
   * An ImageView here and in the mining-game binding, but a UiKitAvatarView in the online-anchor
   * binding.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGameType;

  @NonNull
  public final UiKitAvatarView ivRoomAvatar;

  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final MomentCardHeaderView momentCard;

  @NonNull
  public final ConstraintLayout nameplateLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvGameName;

  /**
   * Private, so bind is the way to create instances. It receives the 22 views only after each one
   * has been checked for null.
   */
  private ItemViewDiscoverMomentBinding(@NonNull LinearLayout rootView, @NonNull View avatarView, @NonNull ConstraintLayout badgeLayout, @NonNull ImageView coverImage, @NonNull TextView emojiNameText, @NonNull ImageView familyLevelImage, @NonNull ImageView imageOne, @NonNull StateTextView infoLayout, @NonNull ImageView ivAvatar, @NonNull ImageView ivGameType, @NonNull UiKitAvatarView ivRoomAvatar, @NonNull LoopScrollAvatar loopAvatar, @NonNull MomentCardHeaderView momentCard, @NonNull ConstraintLayout nameplateLayout, @NonNull TextView subtitleText, @NonNull UiKitSVGAImageView svgaImage, @NonNull ConstraintLayout tagLayout, @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView titleText, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeLayout = badgeLayout;
    this.coverImage = coverImage;
    this.emojiNameText = emojiNameText;
    this.familyLevelImage = familyLevelImage;
    this.imageOne = imageOne;
    this.infoLayout = infoLayout;
    this.ivAvatar = ivAvatar;
    this.ivGameType = ivGameType;
    this.ivRoomAvatar = ivRoomAvatar;
    this.loopAvatar = loopAvatar;
    this.momentCard = momentCard;
    this.nameplateLayout = nameplateLayout;
    this.subtitleText = subtitleText;
    this.svgaImage = svgaImage;
    this.tagLayout = tagLayout;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.titleText = titleText;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscoverMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscoverMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach set it would return the parent
    // and bind would then receive the wrong view. Parent still supplies layout params when
    // present. The manual addView below requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_view_discover_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscoverMomentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The block ends either in the return with a complete binding or, through any break, in the
    // exception below. No partly filled binding is ever returned.
    missingId: {
      id = R.id.avatarView;
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.emojiNameText;
      TextView emojiNameText = ViewBindings.findChildViewById(rootView, id);
      if (emojiNameText == null) {
        break missingId;
      }

      id = R.id.familyLevelImage;
      ImageView familyLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (familyLevelImage == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // findChildViewById is generic, and its result is cast to StateTextView on assignment. A
      // view with this id but of another class therefore throws a ClassCastException here instead
      // of reaching the missing-id exception.
      StateTextView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGameType;
      ImageView ivGameType = ViewBindings.findChildViewById(rootView, id);
      if (ivGameType == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      UiKitAvatarView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.loopAvatar;
      LoopScrollAvatar loopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopAvatar == null) {
        break missingId;
      }

      id = R.id.momentCard;
      MomentCardHeaderView momentCard = ViewBindings.findChildViewById(rootView, id);
      if (momentCard == null) {
        break missingId;
      }

      id = R.id.nameplateLayout;
      ConstraintLayout nameplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of id name, so textFive is checked before textFour,
      // textOne and textTwo. If all four are missing, the message names textFive.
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null views. Argument order must match the
      // constructor, which follows field order, not the lookup order above.
      return new ItemViewDiscoverMomentBinding((LinearLayout) rootView, avatarView, badgeLayout, coverImage, emojiNameText, familyLevelImage, imageOne, infoLayout, ivAvatar, ivGameType, ivRoomAvatar, loopAvatar, momentCard, nameplateLayout, subtitleText, svgaImage, tagLayout, textFive, textFour, textOne, textTwo, titleText, tvGameName);
    }
    // id holds the lookup that failed. For example, a layout lacking momentCard but having every
    // earlier id ends the message with the resource name of R.id.momentCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
