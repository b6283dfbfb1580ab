/*
 * Binds one league item layout: inflate creates the views, and bind finds fourteen children by id
 * and passes them to the private constructor. Each public field then stays fixed to the view found
 * at bind time. getRoot exposes the top ConstraintLayout. A child that cannot be found ends
 * binding with a NullPointerException naming its id, so no half-built instance is ever returned.
 */
package com.com.velneto.discover.databinding;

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
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;
import com.cydanix.view.LoopScrollAvatar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds R.layout.item_room_list_league: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomListLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * Typed UiKitEmojiconTextView, so the lookup in bind casts to that class and fails with
   * ClassCastException if the layout holds a plain TextView under this id.
   */
  @NonNull
  public final UiKitEmojiconTextView emojiNameText;

  @NonNull
  public final ImageView ivGameType;

  @NonNull
  public final UiKitAvatarView ivRoomAvatar;

  @NonNull
  public final ImageView leagueImage;

  /**
   * Cast to LoopScrollAvatar during bind, so the layout must use that class or a subclass here.
   */
  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvGameName;

  /**
   * Every argument has already been checked non-null by bind; several neighbouring parameters are
   * TextViews, so keeping the order of the call in bind matched to this list is what keeps each
   * field on its own view.
   */
  private ItemRoomListLeagueBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView coverImage, @NonNull UiKitEmojiconTextView emojiNameText, @NonNull ImageView ivGameType, @NonNull UiKitAvatarView ivRoomAvatar, @NonNull ImageView leagueImage, @NonNull LoopScrollAvatar loopAvatar, @NonNull TextView rankText, @NonNull TextView subtitleText, @NonNull UiKitSVGAImageView svgaImage, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.emojiNameText = emojiNameText;
    this.ivGameType = ivGameType;
    this.ivRoomAvatar = ivRoomAvatar;
    this.leagueImage = leagueImage;
    this.loopAvatar = loopAvatar;
    this.rankText = rankText;
    this.subtitleText = subtitleText;
    this.svgaImage = svgaImage;
    this.timeText = timeText;
    this.titleText = titleText;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root, so its layout_ attributes apply only once a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout params be built from
    // its XML before it is added.
    View root = inflater.inflate(R.layout.item_room_list_league, parent, false);
    // A true value needs a non-null parent, which receives the view through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListLeagueBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // id is set before each search and left unchanged on a break, so the error path knows which
    // view failed. With avatarView and contentLayout found but coverImage absent, control leaves
    // the block holding R.id.coverImage.
    missingId: {
      id = R.id.avatarView;
      // Only views below rootView are searched; the typed assignment casts the result, so a view
      // of the wrong class throws ClassCastException.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.emojiNameText;
      UiKitEmojiconTextView emojiNameText = ViewBindings.findChildViewById(rootView, id);
      if (emojiNameText == null) {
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

      id = R.id.leagueImage;
      ImageView leagueImage = ViewBindings.findChildViewById(rootView, id);
      if (leagueImage == null) {
        break missingId;
      }

      id = R.id.loopAvatar;
      LoopScrollAvatar loopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopAvatar == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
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

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast is reached only after all fourteen
      // lookups have succeeded.
      return new ItemRoomListLeagueBinding((ConstraintLayout) rootView, avatarView, contentLayout, coverImage, emojiNameText, ivGameType, ivRoomAvatar, leagueImage, loopAvatar, rankText, subtitleText, svgaImage, timeText, titleText, tvGameName);
    }
    // The name gives package, type and entry, so the exception points at the exact id that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
