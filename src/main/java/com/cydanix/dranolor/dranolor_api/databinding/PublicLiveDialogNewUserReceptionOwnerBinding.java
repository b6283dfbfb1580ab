/*
 * Gives typed access to the owner panel of the new user reception dialog: a ConstraintLayout root
 * with an avatar ImageView and six TextViews for name, age, city, signature, tag and status.
 * Inflate creates the layout from its resource, optionally adds it to the parent, and always
 * delegates to bind. Bind resolves each child by ID in sequence and passes them positionally to
 * the constructor. A missing view therefore stops binding and is reported by its resource name.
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

public final class PublicLiveDialogNewUserReceptionOwnerBinding implements ViewBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public PublicLiveDialogNewUserReceptionOwnerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView ageText,
      @NonNull TextView cityText, @NonNull TextView signatureText, @NonNull TextView tagText,
      @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.ageText = ageText;
    this.cityText = cityText;
    this.signatureText = signatureText;
    this.tagText = tagText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveDialogNewUserReceptionOwnerBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break leaves the block it holds the first ID that was
    // not found. For example, if city_text and tag_text are both missing, only city_text is named.
    int id;
    missingId: {
      id = ViewIds2.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds2.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // ageText is taken from the view whose ID is desc_text. This is the same ID constant that
      // the other bindings use for their description or hint text.
      id = ViewIds2.desc_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = ViewIds2.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = ViewIds2.signature_text;
      TextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = ViewIds2.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ViewIds2.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order: root, avatar, name, age, city,
      // signature, tag, status. Reordering the TextViews would compile cleanly but mix up which
      // field holds which view.
      return new PublicLiveDialogNewUserReceptionOwnerBinding((ConstraintLayout) rootView, avatarImage, nameText, ageText, cityText, signatureText, tagText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveDialogNewUserReceptionOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout parameters. Attaching
    // is controlled by the attachToParent branch below.
    View root = inflater.inflate(LiveResourceIds.public_live_dialog_new_user_reception_owner,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
