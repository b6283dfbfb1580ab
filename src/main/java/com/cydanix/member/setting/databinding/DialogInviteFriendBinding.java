/*
 * Binds the invite-friend dialog's StateConstraintLayout root, an icon, a share container and two
 * text views. inflate creates the tree from LogManager2.dialogInviteFriend and hands it to bind.
 * bind resolves the four children by id in order and throws, naming the first one that is absent.
 */
package com.cydanix.member.setting.databinding;

import ids.FriendLivePresenter;
import ids.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;

/**
 * The icon and title come from inviteIconImage and inviteTitleText. This layout does not use the
 * iconImage id that DialogChangeLanguageBinding and DialogInputInviteCodeBinding read.
 */
public final class DialogInviteFriendBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Only the container is bound; views inside it are not fields here and must be reached through
   * it.
   */
  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public DialogInviteFriendBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout shareContainer,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.shareContainer = shareContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so attachToParent set to true requires a non-null parent
    // for addView.
    View root = inflater.inflate(LogManager2.dialogInviteFriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    missingId: {
      // This is the first lookup, so a layout lacking it reports inviteIconImage even if later ids
      // are also missing.
      id = FriendLivePresenter.inviteIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = FriendLivePresenter.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = FriendLivePresenter.inviteTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = FriendLivePresenter.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a StateConstraintLayout, or ClassCastException is
      // thrown.
      return new DialogInviteFriendBinding((StateConstraintLayout) rootView, iconImage,
          shareContainer, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
