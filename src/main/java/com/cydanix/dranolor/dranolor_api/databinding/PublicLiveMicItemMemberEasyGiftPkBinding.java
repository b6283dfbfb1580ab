/*
 * Gives typed access to five required children of the public_live_mic_item_member_easy_gift_pk
 * layout: two recycled SVGA image views, an ImageView, a LinearLayout and a text view. inflate
 * builds the tree and passes its root to bind. bind searches for ivBlueGun, ivRedGun, ivRoleFlag,
 * llPkInfo and tvReceiveGiftCount in that order. It returns a binding holding all five, or stops
 * at the first absent one and throws with its resource name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.public_live_mic_item_member_easy_gift_pk: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveMicItemMemberEasyGiftPkBinding implements ViewBinding {
  /**
   * Only this root is cast to LinearLayout in bind; llPkInfo is a separate child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSVGARecycledImageView ivBlueGun;

  @NonNull
  public final UiKitSVGARecycledImageView ivRedGun;

  @NonNull
  public final ImageView ivRoleFlag;

  @NonNull
  public final LinearLayout llPkInfo;

  @NonNull
  public final TextView tvReceiveGiftCount;

  /**
   * Private; bind supplies all five views after checking each for null.
   */
  private PublicLiveMicItemMemberEasyGiftPkBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGARecycledImageView ivBlueGun, @NonNull UiKitSVGARecycledImageView ivRedGun, @NonNull ImageView ivRoleFlag, @NonNull LinearLayout llPkInfo, @NonNull TextView tvReceiveGiftCount) {
    this.rootView = rootView;
    this.ivBlueGun = ivBlueGun;
    this.ivRedGun = ivRedGun;
    this.ivRoleFlag = ivRoleFlag;
    this.llPkInfo = llPkInfo;
    this.tvReceiveGiftCount = tvReceiveGiftCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveMicItemMemberEasyGiftPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveMicItemMemberEasyGiftPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the layout root comes back. The addView below attaches it only
    // when requested, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.public_live_mic_item_member_easy_gift_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveMicItemMemberEasyGiftPkBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups stop at the first miss, and only that id is reported. For example, if ivRoleFlag and
    // tvReceiveGiftCount are both absent, the block exits at ivRoleFlag, the message names
    // R.id.ivRoleFlag, and llPkInfo and tvReceiveGiftCount are never searched.
    missingId: {
      id = R.id.ivBlueGun;
      UiKitSVGARecycledImageView ivBlueGun = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueGun == null) {
        break missingId;
      }

      id = R.id.ivRedGun;
      UiKitSVGARecycledImageView ivRedGun = ViewBindings.findChildViewById(rootView, id);
      if (ivRedGun == null) {
        break missingId;
      }

      id = R.id.ivRoleFlag;
      ImageView ivRoleFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleFlag == null) {
        break missingId;
      }

      id = R.id.llPkInfo;
      LinearLayout llPkInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPkInfo == null) {
        break missingId;
      }

      id = R.id.tvReceiveGiftCount;
      TextView tvReceiveGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveGiftCount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PublicLiveMicItemMemberEasyGiftPkBinding((LinearLayout) rootView, ivBlueGun, ivRedGun, ivRoleFlag, llPkInfo, tvReceiveGiftCount);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
