/*
 * Binds a check-in dialog layout and keeps references to 23 of its descendants: day containers
 * clDay1 to clDay7, images ivReceivedDay1 to ivReceivedDay6, texts tvRewardDay1 to tvRewardDay7,
 * plus ivBg, ivClose and tvSign. Either inflate overload produces the view tree and hands it to
 * bind. Bind resolves every id once, in a fixed order, and throws a NullPointerException naming
 * the first id not found. All fields are final, so each binding reflects the views present when
 * bind ran.
 */
package com.com.wepartytt.check_in.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.dialog_daily_check_in: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogDailyCheckInBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout. Callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clDay1 through clDay7 are declared ConstraintLayout, so each of those ids must resolve to a
   * ConstraintLayout or subclass. Otherwise bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final ConstraintLayout clDay1;

  @NonNull
  public final ConstraintLayout clDay2;

  @NonNull
  public final ConstraintLayout clDay3;

  @NonNull
  public final ConstraintLayout clDay4;

  @NonNull
  public final ConstraintLayout clDay5;

  @NonNull
  public final ConstraintLayout clDay6;

  @NonNull
  public final ConstraintLayout clDay7;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivReceivedDay1 through ivReceivedDay6 are the six ImageView fields bind resolves under the
   * received-day ids.
   */
  @NonNull
  public final ImageView ivReceivedDay1;

  @NonNull
  public final ImageView ivReceivedDay2;

  @NonNull
  public final ImageView ivReceivedDay3;

  @NonNull
  public final ImageView ivReceivedDay4;

  @NonNull
  public final ImageView ivReceivedDay5;

  @NonNull
  public final ImageView ivReceivedDay6;

  /**
   * tvRewardDay1 through tvRewardDay7 are TextViews. Bind resolves them after every received-day
   * image.
   */
  @NonNull
  public final TextView tvRewardDay1;

  @NonNull
  public final TextView tvRewardDay2;

  @NonNull
  public final TextView tvRewardDay3;

  @NonNull
  public final TextView tvRewardDay4;

  @NonNull
  public final TextView tvRewardDay5;

  @NonNull
  public final TextView tvRewardDay6;

  @NonNull
  public final TextView tvRewardDay7;

  /**
   * tvSign is looked up last, so it is named in the exception only when every earlier view exists.
   */
  @NonNull
  public final TextView tvSign;

  /**
   * Private; bind is its only caller. It passes 24 non-null arguments, root first, in the same
   * order as its lookups.
   */
  private DialogDailyCheckInBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDay1, @NonNull ConstraintLayout clDay2, @NonNull ConstraintLayout clDay3, @NonNull ConstraintLayout clDay4, @NonNull ConstraintLayout clDay5, @NonNull ConstraintLayout clDay6, @NonNull ConstraintLayout clDay7, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivReceivedDay1, @NonNull ImageView ivReceivedDay2, @NonNull ImageView ivReceivedDay3, @NonNull ImageView ivReceivedDay4, @NonNull ImageView ivReceivedDay5, @NonNull ImageView ivReceivedDay6, @NonNull TextView tvRewardDay1, @NonNull TextView tvRewardDay2, @NonNull TextView tvRewardDay3, @NonNull TextView tvRewardDay4, @NonNull TextView tvRewardDay5, @NonNull TextView tvRewardDay6, @NonNull TextView tvRewardDay7, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.clDay1 = clDay1;
    this.clDay2 = clDay2;
    this.clDay3 = clDay3;
    this.clDay4 = clDay4;
    this.clDay5 = clDay5;
    this.clDay6 = clDay6;
    this.clDay7 = clDay7;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivReceivedDay1 = ivReceivedDay1;
    this.ivReceivedDay2 = ivReceivedDay2;
    this.ivReceivedDay3 = ivReceivedDay3;
    this.ivReceivedDay4 = ivReceivedDay4;
    this.ivReceivedDay5 = ivReceivedDay5;
    this.ivReceivedDay6 = ivReceivedDay6;
    this.tvRewardDay1 = tvRewardDay1;
    this.tvRewardDay2 = tvRewardDay2;
    this.tvRewardDay3 = tvRewardDay3;
    this.tvRewardDay4 = tvRewardDay4;
    this.tvRewardDay5 = tvRewardDay5;
    this.tvRewardDay6 = tvRewardDay6;
    this.tvRewardDay7 = tvRewardDay7;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog root itself. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_daily_check_in, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckInBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every null check breaks out of this labelled block past the return, so only a missing view
    // reaches the code after it. A layout lacking ivClose passes the seven day containers and
    // ivBg, then reports ivClose even if later ids are also missing.
    missingId: {
      id = R.id.clDay1;
      // findChildViewById searches the root's descendants, not the root itself. A root that is not
      // a ViewGroup yields null here, and clDay1 is reported.
      ConstraintLayout clDay1 = ViewBindings.findChildViewById(rootView, id);
      if (clDay1 == null) {
        break missingId;
      }

      id = R.id.clDay2;
      ConstraintLayout clDay2 = ViewBindings.findChildViewById(rootView, id);
      if (clDay2 == null) {
        break missingId;
      }

      id = R.id.clDay3;
      ConstraintLayout clDay3 = ViewBindings.findChildViewById(rootView, id);
      if (clDay3 == null) {
        break missingId;
      }

      id = R.id.clDay4;
      ConstraintLayout clDay4 = ViewBindings.findChildViewById(rootView, id);
      if (clDay4 == null) {
        break missingId;
      }

      id = R.id.clDay5;
      ConstraintLayout clDay5 = ViewBindings.findChildViewById(rootView, id);
      if (clDay5 == null) {
        break missingId;
      }

      id = R.id.clDay6;
      ConstraintLayout clDay6 = ViewBindings.findChildViewById(rootView, id);
      if (clDay6 == null) {
        break missingId;
      }

      id = R.id.clDay7;
      ConstraintLayout clDay7 = ViewBindings.findChildViewById(rootView, id);
      if (clDay7 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Received-day images are checked before any reward text. When views of both kinds are
      // missing, the first missing received-day id is the one reported.
      id = R.id.ivReceivedDay1;
      ImageView ivReceivedDay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedDay1 == null) {
        break missingId;
      }

      id = R.id.ivReceivedDay2;
      ImageView ivReceivedDay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedDay2 == null) {
        break missingId;
      }

      id = R.id.ivReceivedDay3;
      ImageView ivReceivedDay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedDay3 == null) {
        break missingId;
      }

      id = R.id.ivReceivedDay4;
      ImageView ivReceivedDay4 = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedDay4 == null) {
        break missingId;
      }

      id = R.id.ivReceivedDay5;
      ImageView ivReceivedDay5 = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedDay5 == null) {
        break missingId;
      }

      id = R.id.ivReceivedDay6;
      ImageView ivReceivedDay6 = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedDay6 == null) {
        break missingId;
      }

      // Reward texts follow in day order. tvRewardDay7 is reached only after all six received-day
      // images and the first six reward texts have been found.
      id = R.id.tvRewardDay1;
      TextView tvRewardDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDay1 == null) {
        break missingId;
      }

      id = R.id.tvRewardDay2;
      TextView tvRewardDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDay2 == null) {
        break missingId;
      }

      id = R.id.tvRewardDay3;
      TextView tvRewardDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDay3 == null) {
        break missingId;
      }

      id = R.id.tvRewardDay4;
      TextView tvRewardDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDay4 == null) {
        break missingId;
      }

      id = R.id.tvRewardDay5;
      TextView tvRewardDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDay5 == null) {
        break missingId;
      }

      id = R.id.tvRewardDay6;
      TextView tvRewardDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDay6 == null) {
        break missingId;
      }

      id = R.id.tvRewardDay7;
      TextView tvRewardDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDay7 == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root class throws ClassCastException here, after
      // all 23 lookups succeed.
      return new DialogDailyCheckInBinding((LinearLayout) rootView, clDay1, clDay2, clDay3, clDay4, clDay5, clDay6, clDay7, ivBg, ivClose, ivReceivedDay1, ivReceivedDay2, ivReceivedDay3, ivReceivedDay4, ivReceivedDay5, ivReceivedDay6, tvRewardDay1, tvRewardDay2, tvRewardDay3, tvRewardDay4, tvRewardDay5, tvRewardDay6, tvRewardDay7, tvSign);
    }
    // id still holds the value that failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
