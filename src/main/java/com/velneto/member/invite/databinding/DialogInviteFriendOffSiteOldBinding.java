/*
 * Holds the 17 views of the dialog_invite_friend_off_site_old layout as final fields, filled in
 * one pass by bind. inflate creates the view tree and hands its root to bind; bind checks each id
 * in turn and either builds the binding or throws for the first absent view. Callers may also call
 * bind directly on a tree inflated elsewhere, as long as its root is a LinearLayout holding all 17
 * ids.
 */
package com.velneto.member.invite.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.dialog_invite_friend_off_site_old: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogInviteFriendOffSiteOldBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind searched.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields, never reassigned; each is non-null because the constructor runs only
   * after every lookup in bind succeeded.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clShareContainer;

  @NonNull
  public final ConstraintLayout clShareLayout;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivIns;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSaveImg;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvInviteFacebook;

  @NonNull
  public final TextView tvInviteIns;

  @NonNull
  public final TextView tvInviteOther;

  @NonNull
  public final TextView tvSaveImg;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * Only bind calls this. With three ConstraintLayouts, eight ImageViews and six TextViews in the
   * list, a reordered argument still compiles, so the call in bind must keep this parameter order.
   */
  private DialogInviteFriendOffSiteOldBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clShareContainer, @NonNull ConstraintLayout clShareLayout, @NonNull ImageView ivCopyLink, @NonNull ImageView ivFacebook, @NonNull ImageView ivIns, @NonNull ImageView ivOther, @NonNull ImageView ivQrCode, @NonNull ImageView ivSaveImg, @NonNull ImageView ivShareBg, @NonNull ImageView ivWhatsapp, @NonNull TextView tvCopyLink, @NonNull TextView tvInviteFacebook, @NonNull TextView tvInviteIns, @NonNull TextView tvInviteOther, @NonNull TextView tvSaveImg, @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clShareContainer = clShareContainer;
    this.clShareLayout = clShareLayout;
    this.ivCopyLink = ivCopyLink;
    this.ivFacebook = ivFacebook;
    this.ivIns = ivIns;
    this.ivOther = ivOther;
    this.ivQrCode = ivQrCode;
    this.ivSaveImg = ivSaveImg;
    this.ivShareBg = ivShareBg;
    this.ivWhatsapp = ivWhatsapp;
    this.tvCopyLink = tvCopyLink;
    this.tvInviteFacebook = tvInviteFacebook;
    this.tvInviteIns = tvInviteIns;
    this.tvInviteOther = tvInviteOther;
    this.tvSaveImg = tvSaveImg;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendOffSiteOldBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent during inflation, so layout_ attributes on it are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendOffSiteOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here; attaching is left to the
    // next step so the returned view is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_invite_friend_off_site_old, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null when the root lacks any required id or is not a
   * LinearLayout.
   */
  @NonNull
  public static DialogInviteFriendOffSiteOldBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every lookup sets id first, so breaking out carries the failing id to the error path below.
    // Example: if ivQrCode is absent, the eight lookups before it succeed, id is R.id.ivQrCode at
    // the break, and no later lookup runs.
    missingId: {
      id = R.id.clRoot;
      // The result is cast on assignment, so a view with the right id but the wrong class throws
      // ClassCastException here instead of being reported as missing.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.clShareContainer;
      ConstraintLayout clShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShareContainer == null) {
        break missingId;
      }

      id = R.id.clShareLayout;
      ConstraintLayout clShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (clShareLayout == null) {
        break missingId;
      }

      id = R.id.ivCopyLink;
      ImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivIns;
      ImageView ivIns = ViewBindings.findChildViewById(rootView, id);
      if (ivIns == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivSaveImg;
      ImageView ivSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveImg == null) {
        break missingId;
      }

      id = R.id.ivShareBg;
      ImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvInviteFacebook;
      TextView tvInviteFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFacebook == null) {
        break missingId;
      }

      id = R.id.tvInviteIns;
      TextView tvInviteIns = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteIns == null) {
        break missingId;
      }

      id = R.id.tvInviteOther;
      TextView tvInviteOther = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOther == null) {
        break missingId;
      }

      id = R.id.tvSaveImg;
      TextView tvSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImg == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // Only reached when all 17 lookups found a view; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new DialogInviteFriendOffSiteOldBinding((LinearLayout) rootView, clRoot, clShareContainer, clShareLayout, ivCopyLink, ivFacebook, ivIns, ivOther, ivQrCode, ivSaveImg, ivShareBg, ivWhatsapp, tvCopyLink, tvInviteFacebook, tvInviteIns, tvInviteOther, tvSaveImg, tvWhatsapp);
    }
    // The name is looked up only on failure, giving the package:type/entry form, for example
    // ending in id/ivQrCode; an id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
