/*
 * Gives typed access to fourteen child views of a layout with a ConstraintLayout root: three
 * ImageViews and eleven TextViews. inflate builds the tree from LiveResourceIds.X2 and passes the
 * root to bind. bind resolves nine IDs from ViewIds2 and then five from com.cydanix.R.id, stopping
 * at the first view that is absent. The binding it returns holds the root plus all fourteen views,
 * each final and non-null. Nothing here sets text or images; callers fill the views through these
 * fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ItemRoomLevelNewUserTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final TextView tvBtnReceive;

  @NonNull
  public final TextView tvCompletedTimes1;

  @NonNull
  public final TextView tvCompletedTimes2;

  @NonNull
  public final TextView tvMineAdd;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters are positional and eleven share the TextView type, so bind must pass them in
   * exactly this order; swapping two TextView arguments still compiles and binds the wrong views.
   * The assignments below run in a different order than the parameters, which is harmless because
   * each field is written once.
   */
  public ItemRoomLevelNewUserTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView badgeImage, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView countText,
      @NonNull TextView statusText, @NonNull TextView rewardText, @NonNull TextView timeText, @NonNull ImageView ivMine, @NonNull TextView tvBtnReceive, @NonNull TextView tvCompletedTimes1, @NonNull TextView tvCompletedTimes2, @NonNull TextView tvMineAdd) {
    this.ivMine = ivMine;
    this.tvBtnReceive = tvBtnReceive;
    this.tvCompletedTimes1 = tvCompletedTimes1;
    this.tvCompletedTimes2 = tvCompletedTimes2;
    this.tvMineAdd = tvMineAdd;
    this.rootView = rootView;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.countText = countText;
    this.statusText = statusText;
    this.rewardText = rewardText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLevelNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when requested, so the return value is always the
    // row root and bind searches below that root rather than below parent.
    View root = inflater.inflate(LiveResourceIds.X2, parent, false);
      // parent may be null only when attachToParent is false; otherwise addView is called on null.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ItemRoomLevelNewUserTaskBinding bind(@NonNull View rootView) {
          int id;
          // Any missing view breaks out of this labeled block with id left at that view's ID. For
          // example, if all nine ViewIds2 lookups succeed but the ivMine lookup returns null, id
          // equals com.cydanix.R.id.ivMine at the break, the four lookups after it are skipped,
          // and the exception names that resource.
          missingId: {
              id = ViewIds2.nb;
              // findChildViewById is generic, so its result is cast to the declared local type; a
              // view of another class under this ID throws ClassCastException instead of reaching
              // the missing-view path.
              ImageView imageView = ViewBindings.findChildViewById(rootView, id);
              if (imageView == null) {
                  break missingId;
              }
              id = ViewIds2.Hd;
              ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
              if (badgeImage == null) {
                  break missingId;
              }
              id = ViewIds2.Sw;
              TextView titleText = ViewBindings.findChildViewById(rootView, id);
              if (titleText == null) {
                  break missingId;
              }
              id = ViewIds2.ox;
              TextView valueText = ViewBindings.findChildViewById(rootView, id);
              if (valueText == null) {
                  break missingId;
              }
              id = ViewIds2.px;
              TextView labelText = ViewBindings.findChildViewById(rootView, id);
              if (labelText == null) {
                  break missingId;
              }
              id = ViewIds2.iy;
              TextView countText = ViewBindings.findChildViewById(rootView, id);
              if (countText == null) {
                  break missingId;
              }
              id = ViewIds2.yy;
              TextView statusText = ViewBindings.findChildViewById(rootView, id);
              if (statusText == null) {
                  break missingId;
              }
              id = ViewIds2.GB;
              TextView rewardText = ViewBindings.findChildViewById(rootView, id);
              if (rewardText == null) {
                  break missingId;
              }
              id = ViewIds2.gF;
              TextView timeText = ViewBindings.findChildViewById(rootView, id);
              if (timeText == null) {
                  break missingId;
              }
              // From here the IDs come from com.cydanix.R.id instead of ViewIds2; the failure path
              // resolves either kind through rootView's Resources.
              id = com.cydanix.R.id.ivMine;
              ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
              if (ivMine == null) {
                break missingId;
              }

              id = com.cydanix.R.id.tvBtnReceive;
              TextView tvBtnReceive = ViewBindings.findChildViewById(rootView, id);
              if (tvBtnReceive == null) {
                break missingId;
              }

              id = com.cydanix.R.id.tvCompletedTimes1;
              TextView tvCompletedTimes1 = ViewBindings.findChildViewById(rootView, id);
              if (tvCompletedTimes1 == null) {
                break missingId;
              }

              id = com.cydanix.R.id.tvCompletedTimes2;
              TextView tvCompletedTimes2 = ViewBindings.findChildViewById(rootView, id);
              if (tvCompletedTimes2 == null) {
                break missingId;
              }

              id = com.cydanix.R.id.tvMineAdd;
              TextView tvMineAdd = ViewBindings.findChildViewById(rootView, id);
              if (tvMineAdd == null) {
                break missingId;
              }

              // Argument order follows the constructor signature, not the order of the field
              // declarations.
              return new ItemRoomLevelNewUserTaskBinding((ConstraintLayout) rootView, imageView,
                      badgeImage, titleText, valueText, labelText, countText, statusText, rewardText,
                      timeText, ivMine, tvBtnReceive, tvCompletedTimes1, tvCompletedTimes2, tvMineAdd);
          }
          // getResourceName returns the package:type/entry form of the ID, so the message names
          // the missing view; an ID the Resources cannot resolve raises
          // Resources.NotFoundException instead of the NullPointerException.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
