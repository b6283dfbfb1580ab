/*
 * Wraps uikit_component_media_preview, whose LinearLayout root must hold six views: a plain
 * closeView, an ImageView, a ViewPager2, a ConstraintLayout, a UiKitVideoView and a ViewPager.
 * inflate hands the built tree to bind, which finds each view by id in field order and returns a
 * binding only when all six exist. The first missing id stops the search and is named in a
 * NullPointerException, so no binding with null fields is ever created.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.alrivio.core.uikit.view.UiKitVideoView;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_component_media_preview: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitComponentMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final ImageView imageView;

  /**
   * ViewPager2 and the ViewPager below are distinct classes with distinct ids, and bind requires
   * both.
   */
  @NonNull
  public final ViewPager2 pagerContainer;

  @NonNull
  public final ConstraintLayout pointLayout;

  @NonNull
  public final UiKitVideoView videoView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes each view in declaration order.
   */
  private UikitComponentMediaPreviewBinding(@NonNull LinearLayout rootView, @NonNull View closeView, @NonNull ImageView imageView, @NonNull ViewPager2 pagerContainer, @NonNull ConstraintLayout pointLayout, @NonNull UiKitVideoView videoView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.imageView = imageView;
    this.pagerContainer = pagerContainer;
    this.pointLayout = pointLayout;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitComponentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitComponentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's own top view for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uikit_component_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitComponentMediaPreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // findChildViewById checks the root's children and their descendants, not the root, and
      // returns the first match or null.
      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pagerContainer;
      ViewPager2 pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      ConstraintLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The result is cast to UiKitVideoView on assignment, so a view of another class under
      // videoView throws ClassCastException before the null check.
      UiKitVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new UikitComponentMediaPreviewBinding((LinearLayout) rootView, closeView, imageView, pagerContainer, pointLayout, videoView, viewPager);
    }
    // id still holds the lookup that failed, so its resource name, in package:id/name form, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
