/*
 * Binds R.layout.dialog_recom_live_room_center_new_v2, whose LinearLayout root holds eighteen
 * required views: eight ImageViews, six TextViews, an avatar view, two SVGA image views and a
 * LoopScrollAvatar. bind checks them one by one in the order their fields are declared and stops
 * at the first absent id. A layout change that drops or renames any of the eighteen ids therefore
 * makes every bind and inflate call throw, rather than return a partly filled holder.
 */
package com.cydanix.feature.echo.echo_api.databinding;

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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;
import com.cydanix.view.LoopScrollAvatar;

/**
 * Binds R.layout.dialog_recom_live_room_center_new_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogRecomLiveRoomCenterNewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as UiKitAvatarView from the uikit library; bind's assignment requires the view under
   * R.id.avatarView to be that class or a subclass.
   */
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView ivBtnGoChat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFamilyLevel;

  @NonNull
  public final ImageView ivFamilyPlate;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivGenderBg;

  @NonNull
  public final ImageView ivRoomBg;

  /**
   * Declared with the project's LoopScrollAvatar class, so the layout must use that class or a
   * subclass for R.id.loopScrollAvatar.
   */
  @NonNull
  public final LoopScrollAvatar loopScrollAvatar;

  /**
   * svgaLive and svgaWave share the type UiKitSVGAImageView but are separate ids and separate
   * views.
   */
  @NonNull
  public final UiKitSVGAImageView svgaLive;

  @NonNull
  public final UiKitSVGAImageView svgaWave;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvNameplate;

  @NonNull
  public final TextView tvNickname;

  /**
   * Argument order matches both the field order and the lookup order in bind. Keep all three in
   * step when a view is added, since many arguments share a type and a swap would still compile.
   */
  private DialogRecomLiveRoomCenterNewV2Binding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView ivBtnGoChat, @NonNull ImageView ivClose, @NonNull ImageView ivFamilyLevel, @NonNull ImageView ivFamilyPlate, @NonNull ImageView ivFire, @NonNull ImageView ivGender, @NonNull ImageView ivGenderBg, @NonNull ImageView ivRoomBg, @NonNull LoopScrollAvatar loopScrollAvatar, @NonNull UiKitSVGAImageView svgaLive, @NonNull UiKitSVGAImageView svgaWave, @NonNull TextView tvAge, @NonNull TextView tvContent, @NonNull TextView tvCountry, @NonNull TextView tvHotValue, @NonNull TextView tvNameplate, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivBtnGoChat = ivBtnGoChat;
    this.ivClose = ivClose;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivFamilyPlate = ivFamilyPlate;
    this.ivFire = ivFire;
    this.ivGender = ivGender;
    this.ivGenderBg = ivGenderBg;
    this.ivRoomBg = ivRoomBg;
    this.loopScrollAvatar = loopScrollAvatar;
    this.svgaLive = svgaLive;
    this.svgaWave = svgaWave;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvCountry = tvCountry;
    this.tvHotValue = tvHotValue;
    this.tvNameplate = tvNameplate;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecomLiveRoomCenterNewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecomLiveRoomCenterNewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the call returns the root, which bind needs as the
    // LinearLayout it casts.
    View root = inflater.inflate(R.layout.dialog_recom_live_room_center_new_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecomLiveRoomCenterNewV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order; the order decides only which id is named when several are
      // missing.
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivBtnGoChat;
      ImageView ivBtnGoChat = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGoChat == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFamilyLevel;
      ImageView ivFamilyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = R.id.ivFamilyPlate;
      ImageView ivFamilyPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyPlate == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivGenderBg;
      ImageView ivGenderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderBg == null) {
        break missingId;
      }

      id = R.id.ivRoomBg;
      ImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.loopScrollAvatar;
      LoopScrollAvatar loopScrollAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopScrollAvatar == null) {
        break missingId;
      }

      // A view with R.id.svgaLive is found at any depth below the root; only the root itself is
      // not searched.
      id = R.id.svgaLive;
      UiKitSVGAImageView svgaLive = ViewBindings.findChildViewById(rootView, id);
      if (svgaLive == null) {
        break missingId;
      }

      id = R.id.svgaWave;
      UiKitSVGAImageView svgaWave = ViewBindings.findChildViewById(rootView, id);
      if (svgaWave == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvHotValue;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tvNameplate;
      TextView tvNameplate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameplate == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The cast of rootView to
      // LinearLayout is the last check and throws ClassCastException for any other root class.
      return new DialogRecomLiveRoomCenterNewV2Binding((LinearLayout) rootView, avatarView, ivBtnGoChat, ivClose, ivFamilyLevel, ivFamilyPlate, ivFire, ivGender, ivGenderBg, ivRoomBg, loopScrollAvatar, svgaLive, svgaWave, tvAge, tvContent, tvCountry, tvHotValue, tvNameplate, tvNickname);
    }
    // Example: with R.id.tvCountry absent, the block exits at its break with id holding
    // R.id.tvCountry. The exception text is the fixed prefix followed by a name of the form
    // package:id/tvCountry, and tvHotValue, tvNameplate and tvNickname are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
