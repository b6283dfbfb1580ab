/*
 * Binds the moment item layout. inflate builds the view tree from the moment item layout resource,
 * and bind then collects the card, cover image and content layout by ID. Each lookup is checked in
 * order, and the first absent one ends in a NullPointerException naming its resource. The root
 * RelativeLayout is stored as both rootView and footerLayout.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;
import member.route.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MomentItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Not looked up: bind sets this to the root view itself.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  public MomentItemViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent supplies only layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(LayoutIds.momentItemView, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself serves as the footer, so footerLayout and rootView are the same object for
      // every binding made here.
      RelativeLayout footerLayout = (RelativeLayout) rootView;

      return new MomentItemViewBinding((RelativeLayout) rootView, cardView, imageView,
          contentLayout, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
