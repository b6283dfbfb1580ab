/*
 * Binds the ten children of the red package layout: a countdown circle, three images, a
 * FrameLayout container, three SVGA animation views and two texts. inflate builds
 * LiveLayoutIds.public_live_red_package_view and passes its root to bind. bind looks up each child
 * by id and builds the binding only when all are found. The first missing child ends binding with
 * a NullPointerException that names its resource. getRoot returns the ConstraintLayout root, and
 * every reference is final and set only in the constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveLayoutIds;
import com.cydanix.dranolor.dranolor_api.LiveViewIds;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UikitCountDownCircleView;

public final class PublicLiveRedPackageViewBinding implements ViewBinding {
  @NonNull
  public final UiKitSVGAImageView redPackageSvga1;

  @NonNull
  public final UiKitSVGAImageView redPackageSvga2;

  @NonNull
  public final UiKitSVGAImageView redPackageSvga3;

  @NonNull
  public final UikitCountDownCircleView countDownCircle;

  @NonNull
  public final ImageView redPackageImage2;

  @NonNull
  public final FrameLayout redPackageContainer;

  @NonNull
  public final TextView redPackageText1;

  @NonNull
  public final TextView redPackageText2;

  @NonNull
  public final ImageView redPackageImage1;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared after rootView, unlike the other images; field order has no effect, because the
   * constructor assigns each field by name.
   */
  @NonNull
  public final ImageView redPackageImage3;

  /**
   * The parameter order is countdown, images 1 to 3, container, SVGA views 1 to 3, then texts;
   * this differs from the field declaration order, and bind follows this parameter order.
   */
  public PublicLiveRedPackageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UikitCountDownCircleView countDownCircle,@NonNull ImageView redPackageImage1,
      @NonNull ImageView redPackageImage2,@NonNull ImageView redPackageImage3,
      @NonNull FrameLayout redPackageContainer,@NonNull UiKitSVGAImageView redPackageSvga1,
      @NonNull UiKitSVGAImageView redPackageSvga2,@NonNull UiKitSVGAImageView redPackageSvga3,
      @NonNull TextView redPackageText1,@NonNull TextView redPackageText2) {
    this.rootView = rootView;
    this.countDownCircle = countDownCircle;
    this.redPackageImage1 = redPackageImage1;
    this.redPackageImage2 = redPackageImage2;
    this.redPackageImage3 = redPackageImage3;
    this.redPackageContainer = redPackageContainer;
    this.redPackageSvga1 = redPackageSvga1;
    this.redPackageSvga2 = redPackageSvga2;
    this.redPackageSvga3 = redPackageSvga3;
    this.redPackageText1 = redPackageText1;
    this.redPackageText2 = redPackageText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRedPackageViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the constructor's parameter order. id keeps the latest id tried, so, for
    // example, a layout that has the countdown and image 1 but lacks red_package_image_2 throws an
    // error naming red_package_image_2.
    missingId: {
      id = LiveViewIds.red_package_count_down;
      // The countdown is checked first, so if it is missing, no other lookup runs.
      UikitCountDownCircleView countDownCircle = (UikitCountDownCircleView) ViewBindings.findChildViewById(rootView, id);
      if (countDownCircle == null) {
        break missingId;
      }

      id = LiveViewIds.red_package_image_1;
      ImageView redPackageImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPackageImage1 == null) {
        break missingId;
      }

      id = LiveViewIds.red_package_image_2;
      ImageView redPackageImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPackageImage2 == null) {
        break missingId;
      }

      id = LiveViewIds.red_package_image_3;
      ImageView redPackageImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPackageImage3 == null) {
        break missingId;
      }

      id = LiveViewIds.red_package_container;
      // The container is matched by its own id and cast to FrameLayout; a different container type
      // in the layout would throw ClassCastException.
      FrameLayout redPackageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (redPackageContainer == null) {
        break missingId;
      }

      id = LiveViewIds.red_package_svga_1;
      // Each of the three animation views must be a UiKitSVGAImageView for its cast to succeed; a
      // plain ImageView with this id would fail.
      UiKitSVGAImageView redPackageSvga1 = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPackageSvga1 == null) {
        break missingId;
      }

      id = LiveViewIds.red_package_svga_2;
      UiKitSVGAImageView redPackageSvga2 = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPackageSvga2 == null) {
        break missingId;
      }

      id = LiveViewIds.red_package_svga_3;
      UiKitSVGAImageView redPackageSvga3 = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPackageSvga3 == null) {
        break missingId;
      }

      id = LiveViewIds.red_package_text_1;
      TextView redPackageText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redPackageText1 == null) {
        break missingId;
      }

      id = LiveViewIds.red_package_text_2;
      TextView redPackageText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redPackageText2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found, so a wrong
      // root type shows up last.
      return new PublicLiveRedPackageViewBinding((ConstraintLayout) rootView, countDownCircle,
          redPackageImage1, redPackageImage2, redPackageImage3, redPackageContainer,
          redPackageSvga1, redPackageSvga2, redPackageSvga3, redPackageText1, redPackageText2);
    }
    // getResourceName converts the failing numeric id into a resource name for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveRedPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root and not the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LiveLayoutIds.public_live_red_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
