/*
 * Binds the invite dialog layout DialogLayoutIds.invite under a ConstraintLayout root. It holds
 * three avatar views, close, invite-icon and background images, and five labels. inflate only
 * creates the tree and defers to bind. bind resolves each child by DialogViewIds id, throws
 * NullPointerException with the resource name of the first one not found, and then builds the
 * instance. contentLayout receives the root object itself, and countText is bound to the view with
 * id dialogTitleText.
 */
package com.velneto.game.match.databinding;

import gamematch.DialogViewIds;
import gamematch.DialogLayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;

public final class DialogGmInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  // 头像
  @NonNull
  public final UiKitAvatarView firstAvatar;

  @NonNull
  public final UiKitAvatarView secondAvatar;

  @NonNull
  public final UiKitAvatarView thirdAvatar;

  // 布局
  @NonNull
  public final ConstraintLayout contentLayout;

  // 关闭按钮
  @NonNull
  public final ImageView closeButton;

  // 邀请图标
  @NonNull
  public final ImageView inviteIcon;

  // 背景
  @NonNull
  public final ImageView backgroundImage;

  // 标题
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;
  
  @NonNull
  public final TextView countText;
  
  @NonNull
  public final TextView nameText;
  
  @NonNull
  public final TextView timeText;
  
  @NonNull
  public final TextView tipText;

  /**
   * Parameters follow field declaration order: root, the three avatars, contentLayout, the three
   * images, then the five text views.
   */
  public DialogGmInviteBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView firstAvatar,
      @NonNull UiKitAvatarView secondAvatar,
      @NonNull UiKitAvatarView thirdAvatar,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView closeButton,
      @NonNull ImageView inviteIcon,
      @NonNull ImageView backgroundImage,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView countText,
      @NonNull TextView nameText,
      @NonNull TextView timeText,
      @NonNull TextView tipText) {
    this.root = rootView;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.inviteIcon = inviteIcon;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that is also stored as contentLayout.
    return root;
  }

  @NonNull
  public static DialogGmInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the dialog's own root, while a non-null parent still provides
    // layout params.
    View root = inflater.inflate(DialogLayoutIds.invite, parent, false);
    // With attachToParent true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static DialogGmInviteBinding bind(@NonNull View rootView) {
    // The avatar lookups run before the root cast. An absent avatar therefore raises
    // NullPointerException even when the root is not a ConstraintLayout.
    UiKitAvatarView firstAvatar = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteFirstAvatar);
    // Each check builds its message from getResources().getResourceName, so it shows the id's
    // resource name rather than its number.
    if (firstAvatar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteFirstAvatar));
    }
    UiKitAvatarView secondAvatar = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteSecondAvatar);
    if (secondAvatar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteSecondAvatar));
    }
    UiKitAvatarView thirdAvatar = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteThirdAvatar);
    if (thirdAvatar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteThirdAvatar));
    }
    // This throws ClassCastException if the root is another view type. It is reached only after
    // all three avatars are found.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // 关闭按钮
    ImageView closeButton = ViewBindings.findChildViewById(rootView, DialogViewIds.closeButton);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.closeButton));
    }

    // 邀请图标
    ImageView inviteIcon = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteIcon);
    if (inviteIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteIcon));
    }

    // 背景
    ImageView backgroundImage = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteBackground);
    if (backgroundImage == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteBackground));
    }

    // 标题
    TextView titleText = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteTitleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteTitleText));
    }

    TextView subtitleText = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteSubtitleText);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteSubtitleText));
    }
    // countText is resolved from DialogViewIds.dialogTitleText, the same id the exit-tip binding
    // reads for its titleText. The error message therefore names that resource.
    TextView countText = ViewBindings.findChildViewById(rootView, DialogViewIds.dialogTitleText);
    if (countText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.dialogTitleText));
    }
    TextView nameText = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteNameText);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteNameText));
    }
    TextView timeText = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteTimeText);
    if (timeText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteTimeText));
    }
    TextView tipText = ViewBindings.findChildViewById(rootView, DialogViewIds.inviteTipText);
    if (tipText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.inviteTipText));
    }
    // root is passed twice, filling both root and contentLayout with one object.
    return new DialogGmInviteBinding(
        root,
        firstAvatar,
        secondAvatar,
        thirdAvatar,
        root,
        closeButton,
        inviteIcon,
        backgroundImage,
        titleText,
        subtitleText,
        countText,
        nameText,
        timeText,
        tipText
    );
  }
}
