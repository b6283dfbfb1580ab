/*
 * Gives typed access to nineteen views of the friend state emoji detail layout: containers, text
 * and image views, an emoji count view, an avatar circle and two RecyclerViews. Both inflate
 * overloads hand the new root to bind. bind resolves each id in the order of the fields and
 * constructs the instance only when all nineteen resolve. The first id not found stops the search
 * and is named in a NullPointerException, and a root that is not a LinearLayout fails the cast.
 * The private constructor stores each argument unchanged.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.ui.EmojiCountView;
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_friend_state_emoji_detail: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFriendStateEmojiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from another feature package, so changes to that class affect this binding's
   * lookup type.
   */
  @NonNull
  public final AvatarCircleView avatarCircle;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout closeArea;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ConstraintLayout currentStateLayout;

  @NonNull
  public final View dimBackground;

  /**
   * Declared with a type from the business ui package, so bind's inferred cast expects that exact
   * class under R.id.emojiCountView.
   */
  @NonNull
  public final EmojiCountView emojiCountView;

  @NonNull
  public final ConstraintLayout emojiPreviewLayout;

  @NonNull
  public final ConstraintLayout lockedEmojiLayout;

  /**
   * One of two RecyclerViews. The other, unlockedEmojiList, is resolved last in bind.
   */
  @NonNull
  public final RecyclerView lockedEmojiList;

  @NonNull
  public final ConstraintLayout momentContentLayout;

  @NonNull
  public final TextView momentContentText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateNameText;

  /**
   * Declared as a TextView, so the view under R.id.unlockInviteButton must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView unlockInviteButton;

  @NonNull
  public final RecyclerView unlockedEmojiList;

  /**
   * The parameter order must match the argument order at the single construction site in bind.
   * Several arguments share a type (six ConstraintLayouts, four TextViews), so a swap would still
   * compile but would put views in the wrong fields.
   */
  private FragmentFriendStateEmojiDetailBinding(@NonNull LinearLayout rootView, @NonNull AvatarCircleView avatarCircle, @NonNull ConstraintLayout avatarContainer, @NonNull ImageView avatarImage, @NonNull ConstraintLayout closeArea, @NonNull ConstraintLayout contentPanel, @NonNull ConstraintLayout currentStateLayout, @NonNull View dimBackground, @NonNull EmojiCountView emojiCountView, @NonNull ConstraintLayout emojiPreviewLayout, @NonNull ConstraintLayout lockedEmojiLayout, @NonNull RecyclerView lockedEmojiList, @NonNull ConstraintLayout momentContentLayout, @NonNull TextView momentContentText, @NonNull TextView nicknameText, @NonNull ConstraintLayout overlayLayout, @NonNull ImageView stateIcon, @NonNull TextView stateNameText, @NonNull TextView unlockInviteButton, @NonNull RecyclerView unlockedEmojiList) {
    this.rootView = rootView;
    this.avatarCircle = avatarCircle;
    this.avatarContainer = avatarContainer;
    this.avatarImage = avatarImage;
    this.closeArea = closeArea;
    this.contentPanel = contentPanel;
    this.currentStateLayout = currentStateLayout;
    this.dimBackground = dimBackground;
    this.emojiCountView = emojiCountView;
    this.emojiPreviewLayout = emojiPreviewLayout;
    this.lockedEmojiLayout = lockedEmojiLayout;
    this.lockedEmojiList = lockedEmojiList;
    this.momentContentLayout = momentContentLayout;
    this.momentContentText = momentContentText;
    this.nicknameText = nicknameText;
    this.overlayLayout = overlayLayout;
    this.stateIcon = stateIcon;
    this.stateNameText = stateNameText;
    this.unlockInviteButton = unlockInviteButton;
    this.unlockedEmojiList = unlockedEmojiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendStateEmojiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendStateEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent shape the root's layout params,
    // while attaching follows the flag below.
    View root = inflater.inflate(R.layout.fragment_friend_state_emoji_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendStateEmojiDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every lookup in this block follows one pattern: set id, find the view, and break on null so
    // the code after the block can name the failure.
    missingId: {
      id = R.id.avatarCircle;
      // Each variable's type is inferred from its declaration, so a view of a different class
      // under any of these ids throws ClassCastException rather than the named
      // NullPointerException.
      AvatarCircleView avatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (avatarCircle == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.closeArea;
      ConstraintLayout closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.currentStateLayout;
      ConstraintLayout currentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentStateLayout == null) {
        break missingId;
      }

      id = R.id.dimBackground;
      View dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.emojiCountView;
      // If the layout tags this id on a view other than the declared EmojiCountView, the failure
      // here is a cast error, not a missing view.
      EmojiCountView emojiCountView = ViewBindings.findChildViewById(rootView, id);
      if (emojiCountView == null) {
        break missingId;
      }

      id = R.id.emojiPreviewLayout;
      ConstraintLayout emojiPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiPreviewLayout == null) {
        break missingId;
      }

      id = R.id.lockedEmojiLayout;
      ConstraintLayout lockedEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedEmojiLayout == null) {
        break missingId;
      }

      id = R.id.lockedEmojiList;
      // Both RecyclerViews must be present. A layout variant missing either one fails bind.
      RecyclerView lockedEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (lockedEmojiList == null) {
        break missingId;
      }

      id = R.id.momentContentLayout;
      ConstraintLayout momentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentContentLayout == null) {
        break missingId;
      }

      id = R.id.momentContentText;
      TextView momentContentText = ViewBindings.findChildViewById(rootView, id);
      if (momentContentText == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      // For example, if R.id.stateIcon is absent, the first fifteen lookups succeed and the break
      // leaves id at R.id.stateIcon. The message names stateIcon, and stateNameText,
      // unlockInviteButton and unlockedEmojiList are never searched.
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.stateNameText;
      TextView stateNameText = ViewBindings.findChildViewById(rootView, id);
      if (stateNameText == null) {
        break missingId;
      }

      id = R.id.unlockInviteButton;
      TextView unlockInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockInviteButton == null) {
        break missingId;
      }

      id = R.id.unlockedEmojiList;
      RecyclerView unlockedEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (unlockedEmojiList == null) {
        // The last lookup, reached only after the other eighteen have resolved.
        break missingId;
      }

      // Reached only when all nineteen views were found. The arguments follow the same order as
      // the constructor's parameters.
      return new FragmentFriendStateEmojiDetailBinding((LinearLayout) rootView, avatarCircle, avatarContainer, avatarImage, closeArea, contentPanel, currentStateLayout, dimBackground, emojiCountView, emojiPreviewLayout, lockedEmojiLayout, lockedEmojiList, momentContentLayout, momentContentText, nicknameText, overlayLayout, stateIcon, stateNameText, unlockInviteButton, unlockedEmojiList);
    }
    // Runs only after a break, so id is the first one that was missing, as in the stateIcon
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix joined to the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
