/*
 * Gives typed access to the eleven child views of the layout preheat_activity_banner_item, whose
 * root is a LinearLayout. A binding comes from bind, called either directly on an inflated root or
 * through the inflate overloads. bind checks every view in a fixed order and throws a
 * NullPointerException that names the first absent id. A binding that is returned therefore holds
 * a view for every field.
 */
package com.velneto.preheat.activity.databinding;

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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.cydanix.R;

/**
 * Binds R.layout.preheat_activity_banner_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class PreheatActivityBannerItemBinding implements ViewBinding {
  /**
   * Separate from clBannerItemRoot: this is the LinearLayout passed to bind, while
   * clBannerItemRoot is a view found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Typed as the uikit StateLinearLayout; because the lookup casts to this type, a plain
   * LinearLayout with this id would throw ClassCastException in bind.
   */
  @NonNull
  public final StateLinearLayout borderLayout;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ConstraintLayout clBannerItemRoot;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView myAvatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView roomAvatarView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subscribedCountText;

  /**
   * Last in lookup order, so it is checked only after all ten other views have been found.
   */
  @NonNull
  public final UiKitSVGAImageView svgaPlay;

  /**
   * Private; only bind builds an instance, passing the views in field order.
   */
  private PreheatActivityBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImage, @NonNull StateLinearLayout borderLayout, @NonNull TextView btnSubscribe, @NonNull ConstraintLayout clBannerItemRoot, @NonNull TextView descText, @NonNull ImageView myAvatarView, @NonNull TextView nameText, @NonNull ImageView roomAvatarView, @NonNull TextView statusText, @NonNull TextView subscribedCountText, @NonNull UiKitSVGAImageView svgaPlay) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderLayout = borderLayout;
    this.btnSubscribe = btnSubscribe;
    this.clBannerItemRoot = clBannerItemRoot;
    this.descText = descText;
    this.myAvatarView = myAvatarView;
    this.nameText = nameText;
    this.roomAvatarView = roomAvatarView;
    this.statusText = statusText;
    this.subscribedCountText = subscribedCountText;
    this.svgaPlay = svgaPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for callers without a parent; equal to inflate(inflater, null, false).
   */
  @NonNull
  public static PreheatActivityBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since parent.addView runs when it is
   * true.
   */
  @NonNull
  public static PreheatActivityBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.preheat_activity_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreheatActivityBannerItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out here with id still set: for example a missing descText leaves id
    // equal to R.id.descText, and myAvatarView and every later lookup are skipped.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.borderLayout;
      StateLinearLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.clBannerItemRoot;
      ConstraintLayout clBannerItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBannerItemRoot == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.myAvatarView;
      ImageView myAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (myAvatarView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.roomAvatarView;
      ImageView roomAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (roomAvatarView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subscribedCountText;
      TextView subscribedCountText = ViewBindings.findChildViewById(rootView, id);
      if (subscribedCountText == null) {
        break missingId;
      }

      id = R.id.svgaPlay;
      UiKitSVGAImageView svgaPlay = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlay == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new PreheatActivityBannerItemBinding((LinearLayout) rootView, bgImage, borderLayout, btnSubscribe, clBannerItemRoot, descText, myAvatarView, nameText, roomAvatarView, statusText, subscribedCountText, svgaPlay);
    }
    // Maps the failed id back to its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
