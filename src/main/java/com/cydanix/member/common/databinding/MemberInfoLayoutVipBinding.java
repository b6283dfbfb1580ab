/*
 * Holds typed references to the views of a VIP info layout: three icons, two linear sections, a
 * progress bar, and a label/value text pair, all under a ConstraintLayout root. bind() resolves
 * each child by id and throws, naming the first missing one, if any lookup returns null. Only when
 * all eight are found is the root cast and the binding built.
 */
package com.cydanix.member.common.databinding;

import res.Id;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UikitProgressBar;

public final class MemberInfoLayoutVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon2;

  @NonNull
  public final ImageView imageIcon3;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final UikitProgressBar progressBar;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  /**
   * Assigns the references exactly as passed; nothing here verifies that they belong to the same
   * layout.
   */
  public MemberInfoLayoutVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon2, @NonNull ImageView imageIcon3,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull UikitProgressBar progressBar, @NonNull TextView textLabel,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.progressBar = progressBar;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order (icons 1 to 3, first and second layouts, progress bar, label,
   * value), so that order decides which missing id is reported.
   */
  @NonNull
  public static MemberInfoLayoutVipBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block and reports its resource name below.
    int id;
    missingId: {
      id = Id.image_icon_1;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = Id.image_icon_2;
      ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = Id.image_icon_3;
      ImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon3 == null) {
        break missingId;
      }

      id = Id.layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = Id.layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = Id.progress_bar;
      UikitProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = Id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // ConstraintLayout raises ClassCastException only when no child is missing.
      return new MemberInfoLayoutVipBinding((ConstraintLayout) rootView, imageIcon1, imageIcon2,
          imageIcon3, layoutFirst, layoutSecond, progressBar, textLabel, textValue);
    }
    // getResourceName maps the last attempted id to its "package:type/entry" name for the message;
    // it is reached only through a break from the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
