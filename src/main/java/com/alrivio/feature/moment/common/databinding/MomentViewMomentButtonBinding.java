/*
 * Binds the moment button layout to typed fields. inflate creates the layout and optionally
 * attaches it, then hands the root to bind. bind looks up the icon, label and divider children by
 * id and casts the root to StateLinearLayout. That one root object fills both rootView and
 * buttonLayout.
 */
package com.alrivio.feature.moment.common.databinding;

import res.LayoutIds;
import moment.common.VideoIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

/**
 * This is the "root" layout of moment_view_moment_button.xml.
 */
public final class MomentViewMomentButtonBinding implements ViewBinding {
  @NonNull
  public final StateLinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final StateLinearLayout buttonLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final View dividerView;

  public MomentViewMomentButtonBinding(@NonNull StateLinearLayout rootView,
      @NonNull ImageView iconView, @NonNull StateLinearLayout buttonLayout,
      @NonNull TextView labelView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.buttonLayout = buttonLayout;
    this.labelView = labelView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewMomentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while attaching is left
    // to the next step.
    View root = inflater.inflate(LayoutIds.momentButton, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentViewMomentButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id being sought, so the exception
    // below names exactly that view.
    missingId: {
      id = VideoIds.iconId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root itself serves as buttonLayout; a root that is not a StateLinearLayout throws
      // ClassCastException.
      StateLinearLayout buttonLayout = (StateLinearLayout) rootView;

      id = VideoIds.labelId;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = VideoIds.dividerId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new MomentViewMomentButtonBinding((StateLinearLayout) rootView, iconView,
          buttonLayout, labelView, dividerView);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
