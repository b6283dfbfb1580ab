/*
 * Binds R.layout.echo_dialog_recom_live_room_center_new to thirteen views under its LinearLayout
 * root: eight TextViews, two ImageViews, an inner LinearLayout, a UiKitAvatarView and a
 * UiKitSVGAImageView. inflate creates the tree and bind resolves every id in field order. bind
 * either returns a full holder or throws at the first id it cannot find, so no field is ever null.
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

/**
 * Binds R.layout.echo_dialog_recom_live_room_center_new: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoDialogRecomLiveRoomCenterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView ivGenderBg;

  @NonNull
  public final ImageView ivGenderDecor;

  /**
   * An inner LinearLayout, distinct from the private root, which is also a LinearLayout; getRoot
   * returns the outer one.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final UiKitSVGAImageView svgaWave;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  /**
   * tvTag1 to tvTag3 are three separate required views; a layout with fewer of these ids fails in
   * bind even if a caller uses only some of them.
   */
  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  /**
   * Eight of the arguments are TextViews, so their order must match the field order by hand; a
   * swap would compile and silently bind the wrong views.
   */
  private EchoDialogRecomLiveRoomCenterNewBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView btnClose, @NonNull TextView btnJoin, @NonNull ImageView ivGenderBg, @NonNull ImageView ivGenderDecor, @NonNull LinearLayout llInfo, @NonNull UiKitSVGAImageView svgaWave, @NonNull TextView tvAge, @NonNull TextView tvContent, @NonNull TextView tvNickname, @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnClose = btnClose;
    this.btnJoin = btnJoin;
    this.ivGenderBg = ivGenderBg;
    this.ivGenderDecor = ivGenderDecor;
    this.llInfo = llInfo;
    this.svgaWave = svgaWave;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoDialogRecomLiveRoomCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoDialogRecomLiveRoomCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because attaching, if requested, is done
    // separately below with a parent that must be non-null.
    View root = inflater.inflate(R.layout.echo_dialog_recom_live_room_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoDialogRecomLiveRoomCenterNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ivGenderBg;
      ImageView ivGenderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderBg == null) {
        break missingId;
      }

      id = R.id.ivGenderDecor;
      ImageView ivGenderDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderDecor == null) {
        break missingId;
      }

      id = R.id.llInfo;
      // findChildViewById never returns the root, so this can only resolve to a LinearLayout below
      // the root.
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      // The outer cast to LinearLayout runs last, after all thirteen lookups have returned views.
      return new EchoDialogRecomLiveRoomCenterNewBinding((LinearLayout) rootView, avatarView, btnClose, btnJoin, ivGenderBg, ivGenderDecor, llInfo, svgaWave, tvAge, tvContent, tvNickname, tvTag1, tvTag2, tvTag3);
    }
    // Example: if only R.id.tvTag3 is missing, the twelve earlier lookups succeed, the thirteenth
    // returns null, and the message names tvTag3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
