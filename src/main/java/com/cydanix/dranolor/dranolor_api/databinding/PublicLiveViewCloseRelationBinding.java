/*
 * Wraps a view tree whose root is a LinearLayout and exposes thirteen of its descendants as final,
 * typed fields. Both inflate overloads create the tree from
 * R.layout.public_live_view_close_relation and pass its root to bind, which also accepts a tree
 * inflated elsewhere. bind looks the ids up in a fixed order and stops at the first miss with a
 * NullPointerException naming it. An instance therefore exists only when every view was found, and
 * it stays tied to that one tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_view_close_relation: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveViewCloseRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout type is enforced by a cast inside bind, so a view of another class under this
   * id throws ClassCastException there rather than reaching this field.
   */
  @NonNull
  public final FrameLayout flAddSelf;

  @NonNull
  public final FrameLayout flFriend1;

  @NonNull
  public final FrameLayout flFriend2;

  @NonNull
  public final FrameLayout flFriend3;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final TextView ivSelfTip;

  @NonNull
  public final UiKitSVGAImageView svgaSelfAvatar;

  @NonNull
  public final TextView tvOpenGiftPanel;

  @NonNull
  public final TextView tvRelation1;

  @NonNull
  public final TextView tvRelation2;

  @NonNull
  public final TextView tvRelation3;

  private PublicLiveViewCloseRelationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAddSelf, @NonNull FrameLayout flFriend1, @NonNull FrameLayout flFriend2, @NonNull FrameLayout flFriend3, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull TextView ivSelfTip, @NonNull UiKitSVGAImageView svgaSelfAvatar, @NonNull TextView tvOpenGiftPanel, @NonNull TextView tvRelation1, @NonNull TextView tvRelation2, @NonNull TextView tvRelation3) {
    this.rootView = rootView;
    this.flAddSelf = flAddSelf;
    this.flFriend1 = flFriend1;
    this.flFriend2 = flFriend2;
    this.flFriend3 = flFriend3;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivSelfTip = ivSelfTip;
    this.svgaSelfAvatar = svgaSelfAvatar;
    this.tvOpenGiftPanel = tvOpenGiftPanel;
    this.tvRelation1 = tvRelation1;
    this.tvRelation2 = tvRelation2;
    this.tvRelation3 = tvRelation3;
  }

  /**
   * Narrows the View of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into LayoutParams, and the
   * view comes back detached for the caller to add.
   */
  @NonNull
  public static PublicLiveViewCloseRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveViewCloseRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies the root's LayoutParams, and
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.public_live_view_close_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id below. Lookups search its descendants
   * only, never rootView itself, and duplicate ids resolve to the first match in depth-first child
   * order.
   */
  @NonNull
  public static PublicLiveViewCloseRelationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any break skips the return and lands on the throw with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.flAddSelf;
      FrameLayout flAddSelf = ViewBindings.findChildViewById(rootView, id);
      if (flAddSelf == null) {
        break missingId;
      }

      id = R.id.flFriend1;
      FrameLayout flFriend1 = ViewBindings.findChildViewById(rootView, id);
      if (flFriend1 == null) {
        break missingId;
      }

      id = R.id.flFriend2;
      FrameLayout flFriend2 = ViewBindings.findChildViewById(rootView, id);
      if (flFriend2 == null) {
        break missingId;
      }

      id = R.id.flFriend3;
      FrameLayout flFriend3 = ViewBindings.findChildViewById(rootView, id);
      if (flFriend3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivSelfTip;
      TextView ivSelfTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfTip == null) {
        break missingId;
      }

      id = R.id.svgaSelfAvatar;
      UiKitSVGAImageView svgaSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgaSelfAvatar == null) {
        break missingId;
      }

      id = R.id.tvOpenGiftPanel;
      TextView tvOpenGiftPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenGiftPanel == null) {
        break missingId;
      }

      id = R.id.tvRelation1;
      TextView tvRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation1 == null) {
        break missingId;
      }

      id = R.id.tvRelation2;
      TextView tvRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation2 == null) {
        break missingId;
      }

      id = R.id.tvRelation3;
      TextView tvRelation3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation3 == null) {
        break missingId;
      }

      return new PublicLiveViewCloseRelationBinding((LinearLayout) rootView, flAddSelf, flFriend1, flFriend2, flFriend3, ivAvatar1, ivAvatar2, ivAvatar3, ivSelfTip, svgaSelfAvatar, tvOpenGiftPanel, tvRelation1, tvRelation2, tvRelation3);
    }
    // getResourceName gives a package:type/entry name; with flAddSelf and flFriend1 found but
    // flFriend2 missing, id is R.id.flFriend2 and the message ends in id/flFriend2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
