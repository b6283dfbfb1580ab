/*
 * Gives typed access to the seven views of the miner level-up guide dialog layout. They include an
 * avatar view, an animated hand view, images and text. Both inflate overloads end in bind, which
 * searches the root's children for each id in a fixed order. bind throws naming the first id it
 * cannot find; otherwise it passes every view, with the root, to the private constructor.
 */
package com.velneto.game.mining.databinding;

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
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_miner_level_up_guide_to_family_room: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMinerLevelUpGuideToFamilyRoomBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is cast to LinearLayout in bind, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final UiKitSVGARecycledImageView handView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind after all seven lookups succeed, so each field is non-null.
   */
  private DialogMinerLevelUpGuideToFamilyRoomBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatar, @NonNull TextView claimButton, @NonNull UiKitSVGARecycledImageView handView, @NonNull ImageView ivClose, @NonNull ImageView ivGuide, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.claimButton = claimButton;
    this.handView = handView;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinerLevelUpGuideToFamilyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Asks the inflater not to attach, so it returns the layout root that bind needs. When
   * attachToParent is true, the view is added by hand and parent must not be null.
   */
  @NonNull
  public static DialogMinerLevelUpGuideToFamilyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_miner_level_up_guide_to_family_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinerLevelUpGuideToFamilyRoomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks with id set to its view. With avatar and tvTitle both absent, the
    // message names avatar, because it is checked first.
    missingId: {
      id = R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.claimButton;
      TextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      // The generic lookup result is cast to this declared type, so a view of another class under
      // this id throws ClassCastException rather than reaching the missing-id path.
      id = R.id.handView;
      UiKitSVGARecycledImageView handView = ViewBindings.findChildViewById(rootView, id);
      if (handView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again to
      // LinearLayout for the constructor.
      return new DialogMinerLevelUpGuideToFamilyRoomBinding((LinearLayout) rootView, avatar, claimButton, handView, ivClose, ivGuide, tvSubtitle, tvTitle);
    }
    // Only reached by a break, so id is the first view not found among rootView's children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
