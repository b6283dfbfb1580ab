/*
 * Binds the relation-bind float layout: a content ConstraintLayout, two images, two frames and a
 * marquee view. The root is exposed both as rootView and as rootLayout. inflate builds
 * LiveLayoutIds.public_live_relation_bind_float_view and passes the root to bind. bind looks up
 * each child by id, casts the root once, and builds the binding. The first missing child produces
 * a NullPointerException naming its resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveLayoutIds;
import com.cydanix.dranolor.dranolor_api.LiveViewIds;
import com.alrivio.core.uikit.view.UiKitMarqueeView;

public final class PublicLiveRelationBindFloatViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView relationImage1;

  @NonNull
  public final ImageView relationImage2;

  @NonNull
  public final FrameLayout relationFrame1;

  @NonNull
  public final FrameLayout relationFrame2;

  /**
   * rootLayout and rootView end up referring to the same ConstraintLayout, since bind passes one
   * object for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UiKitMarqueeView relationMarquee;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root is taken twice, as the first argument and again as rootLayout; bind passes the same
   * object both times.
   */
  public PublicLiveRelationBindFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,@NonNull ImageView relationImage1,
      @NonNull ImageView relationImage2,@NonNull FrameLayout relationFrame1,
      @NonNull FrameLayout relationFrame2,@NonNull ConstraintLayout rootLayout,
      @NonNull UiKitMarqueeView relationMarquee) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.relationImage1 = relationImage1;
    this.relationImage2 = relationImage2;
    this.relationFrame1 = relationFrame1;
    this.relationFrame2 = relationFrame2;
    this.rootLayout = rootLayout;
    this.relationMarquee = relationMarquee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRelationBindFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // The content view is looked up by its own id, so it is a child and not the root, even though
    // both are ConstraintLayouts.
    missingId: {
      id = LiveViewIds.relation_bind_content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = LiveViewIds.relation_bind_image_1;
      ImageView relationImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (relationImage1 == null) {
        break missingId;
      }

      id = LiveViewIds.relation_bind_image_2;
      ImageView relationImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (relationImage2 == null) {
        break missingId;
      }

      id = LiveViewIds.relation_bind_frame_1;
      // Each frame must be a FrameLayout for its cast to succeed.
      FrameLayout relationFrame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (relationFrame1 == null) {
        break missingId;
      }

      id = LiveViewIds.relation_bind_frame_2;
      FrameLayout relationFrame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (relationFrame2 == null) {
        break missingId;
      }

      // The root view itself is also exposed as rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = LiveViewIds.relation_bind_marquee;
      // The root cast runs before this lookup, so a root of the wrong type throws
      // ClassCastException even when the marquee is missing. With a ConstraintLayout root and no
      // marquee, the error names relation_bind_marquee.
      UiKitMarqueeView relationMarquee = (UiKitMarqueeView) ViewBindings.findChildViewById(rootView, id);
      if (relationMarquee == null) {
        break missingId;
      }

      // One root reference fills both the rootView and the rootLayout arguments, so changes made
      // through either field affect the same view.
      return new PublicLiveRelationBindFloatViewBinding(rootLayout, contentLayout, relationImage1,
          relationImage2, relationFrame1, relationFrame2, rootLayout, relationMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveRelationBindFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind. Attaching is done by hand
    // afterward, and that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LiveLayoutIds.public_live_relation_bind_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
