/*
 * Gives typed access to the new user reception dialog: a ConstraintLayout root holding an
 * EffectView, two ImageViews and three TextViews for name, level and description. Inflate creates
 * the layout from its resource, optionally adds it to the parent, and then calls bind. Bind
 * resolves all six children by ID, stopping at the first one it cannot find, and builds the
 * instance through the constructor. The fields are therefore filled only when every lookup
 * succeeds.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.effect.EffectView;

public final class PublicLiveDialogNewUserReceptionBinding implements ViewBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public PublicLiveDialogNewUserReceptionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EffectView effectView, @NonNull ImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView descriptionText) {
    this.rootLayout = rootLayout;
    this.effectView = effectView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.levelText = levelText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveDialogNewUserReceptionBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break getResourceName turns it into the
    // resource name used in the exception message.
    int id;
    missingId: {
      id = ViewIds2.effect_view;
      EffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      // The field named avatarImage is filled from reception_image, and the next lookup fills
      // badgeImage from avatar_image. The ID constants and the constructor argument order decide
      // which view each field holds; the field names do not.
      id = ViewIds2.reception_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds2.avatar_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds2.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds2.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ViewIds2.desc_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two ImageViews or
      // two TextViews would still compile but would leave the fields holding each other's views.
      return new PublicLiveDialogNewUserReceptionBinding((ConstraintLayout) rootView, effectView,
          avatarImage, badgeImage, nameText, levelText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveDialogNewUserReceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view itself. The parent is used only to create
    // layout parameters, and addView runs when the flag asks for it.
    View root = inflater.inflate(LiveResourceIds.public_live_dialog_new_user_reception, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
