/*
 * View binding for a switch row whose root is a StateConstraintLayout. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and hands the root to bind.
 * bind casts the root first, then looks up the switch, title, subtitle and divider in that order,
 * throwing a NullPointerException that names the first missing id.
 */
package com.cydanix.member.common.databinding;

import res.Id;
import res.Layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitSwitchButton;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;

public final class ItemMoreCommonSwitchBinding implements ViewBinding {

  @NonNull
  public final StateConstraintLayout rootLayout;

  @NonNull
  public final StateConstraintLayout stateLayout;

  @NonNull
  public final UiKitSwitchButton switchButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  public ItemMoreCommonSwitchBinding(@NonNull StateConstraintLayout rootLayout,
      @NonNull StateConstraintLayout stateLayout, @NonNull UiKitSwitchButton switchButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.stateLayout = stateLayout;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMoreCommonSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching separate from inflating. The
    // returned view is therefore always the layout root rather than the parent, and bind receives
    // that root.
    View root = inflater.inflate(Layout2.itemMoreCommonSwitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreCommonSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with ClassCastException
      // before the missing-id path can run. It also means stateLayout and rootLayout end up
      // holding the same object.
      StateConstraintLayout stateLayout = (StateConstraintLayout) rootView;

      id = Id.switchButton;
      UiKitSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = Id.switchTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The subtitle and divider use the same moreSubtitle and moreDivider ids that
      // ItemMoreCommonBinding looks up.
      id = Id.moreSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Id.moreDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemMoreCommonSwitchBinding((StateConstraintLayout) rootView, stateLayout,
          switchButton, titleText, subtitleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
