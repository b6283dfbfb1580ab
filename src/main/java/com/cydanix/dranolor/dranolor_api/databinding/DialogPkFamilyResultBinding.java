/*
 * Turns R.layout.dialog_pk_family_result into an object exposing thirteen views of its tree: image
 * views for left, right and status, a RecyclerView, several text views and a plain close view.
 * Control goes from either inflate overload to bind, which looks up each id in field order, then
 * builds the instance through the private constructor or throws naming the first id not found. The
 * fields are final and set once, so they stay valid as long as the inflated tree is in use.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_pk_family_result: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPkFamilyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivStatus1Tag;

  @NonNull
  public final ImageView ivStatus2Tag;

  /**
   * Only the reference is held; the caller must set the adapter and layout manager before it shows
   * rows.
   */
  @NonNull
  public final RecyclerView rvScores;

  /**
   * A TextView under its own id, separate from viewClose below; bind requires both to exist.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalTargetScore;

  /**
   * Plain View type, so bind accepts any view class under this id; caller code has to cast for
   * anything narrower.
   */
  @NonNull
  public final View viewClose;

  /**
   * Private, so instances exist only after bind located all thirteen views.
   */
  private DialogPkFamilyResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftImage, @NonNull ImageView ivResult, @NonNull ImageView ivRightImage, @NonNull ImageView ivStatus1Tag, @NonNull ImageView ivStatus2Tag, @NonNull RecyclerView rvScores, @NonNull TextView tvClose, @NonNull TextView tvLeftName, @NonNull TextView tvResultDesc, @NonNull TextView tvRightName, @NonNull TextView tvTotalScore, @NonNull TextView tvTotalTargetScore, @NonNull View viewClose) {
    this.rootView = rootView;
    this.ivLeftImage = ivLeftImage;
    this.ivResult = ivResult;
    this.ivRightImage = ivRightImage;
    this.ivStatus1Tag = ivStatus1Tag;
    this.ivStatus2Tag = ivStatus2Tag;
    this.rvScores = rvScores;
    this.tvClose = tvClose;
    this.tvLeftName = tvLeftName;
    this.tvResultDesc = tvResultDesc;
    this.tvRightName = tvRightName;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalTargetScore = tvTotalTargetScore;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkFamilyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached and no LayoutParams come from the root's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkFamilyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root; parent is given only so the inflater can
    // create LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_pk_family_result, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPkFamilyResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order; if ivLeftImage and tvClose are both absent, the message names
      // ivLeftImage.
      id = R.id.ivLeftImage;
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivRightImage;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.ivStatus1Tag;
      ImageView ivStatus1Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus1Tag == null) {
        break missingId;
      }

      id = R.id.ivStatus2Tag;
      ImageView ivStatus2Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2Tag == null) {
        break missingId;
      }

      id = R.id.rvScores;
      RecyclerView rvScores = ViewBindings.findChildViewById(rootView, id);
      if (rvScores == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvResultDesc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvTotalTargetScore;
      TextView tvTotalTargetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTargetScore == null) {
        break missingId;
      }

      id = R.id.viewClose;
      // Assigned to a View local, so no class cast can fail here, only absence of the id.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root is cast only once every lookup succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogPkFamilyResultBinding((LinearLayout) rootView, ivLeftImage, ivResult, ivRightImage, ivStatus1Tag, ivStatus2Tag, rvScores, tvClose, tvLeftName, tvResultDesc, tvRightName, tvTotalScore, tvTotalTargetScore, viewClose);
    }
    // Maps the id from the failed lookup to its package:id/name form; an id with no resource entry
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning a binding with a null field or returning null
    // itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
