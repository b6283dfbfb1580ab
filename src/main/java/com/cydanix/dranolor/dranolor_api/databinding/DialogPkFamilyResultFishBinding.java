/*
 * Turns R.layout.dialog_pk_family_result_fish into an object holding twelve views of its tree:
 * left and right image and text views, a PKProgressView, a RecyclerView and two plain views.
 * Either inflate overload inflates the root and hands it to bind, which resolves every id in field
 * order, throws at the first absent one, and otherwise creates the instance through the private
 * constructor. No state is shared between instances, and the only order required is creating the
 * binding before reading its fields.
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
import com.cydanix.dranolor.dranolor_api.pk.view.PKProgressView;

/**
 * Binds R.layout.dialog_pk_family_result_fish: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPkFamilyResultFishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivLeftResult;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivRightResult;

  /**
   * The local's type here makes bind require this exact custom class, or a subclass, under the id;
   * any other view type throws ClassCastException in bind.
   */
  @NonNull
  public final PKProgressView pkProgress;

  @NonNull
  public final RecyclerView rvContribution;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftScore;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightScore;

  @NonNull
  public final View viewClose;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewProgressAnchor;

  /**
   * Private and called only at the end of bind, so each instance has all twelve references
   * non-null.
   */
  private DialogPkFamilyResultFishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftImage, @NonNull ImageView ivLeftResult, @NonNull ImageView ivRightImage, @NonNull ImageView ivRightResult, @NonNull PKProgressView pkProgress, @NonNull RecyclerView rvContribution, @NonNull TextView tvLeftName, @NonNull TextView tvLeftScore, @NonNull TextView tvRightName, @NonNull TextView tvRightScore, @NonNull View viewClose, @NonNull View viewProgressAnchor) {
    this.rootView = rootView;
    this.ivLeftImage = ivLeftImage;
    this.ivLeftResult = ivLeftResult;
    this.ivRightImage = ivRightImage;
    this.ivRightResult = ivRightResult;
    this.pkProgress = pkProgress;
    this.rvContribution = rvContribution;
    this.tvLeftName = tvLeftName;
    this.tvLeftScore = tvLeftScore;
    this.tvRightName = tvRightName;
    this.tvRightScore = tvRightScore;
    this.viewClose = viewClose;
    this.viewProgressAnchor = viewProgressAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkFamilyResultFishBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned unattached and without LayoutParams built from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkFamilyResultFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would return parent, not the root, so attaching is left to the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_pk_family_result_fish, parent, false);
    // A true flag needs a non-null parent; a null one throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkFamilyResultFishBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // First in the lookup sequence, so it is the one reported whenever it is absent along with
      // any later view.
      id = R.id.ivLeftImage;
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.ivLeftResult;
      ImageView ivLeftResult = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftResult == null) {
        break missingId;
      }

      id = R.id.ivRightImage;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.ivRightResult;
      ImageView ivRightResult = ViewBindings.findChildViewById(rootView, id);
      if (ivRightResult == null) {
        break missingId;
      }

      id = R.id.pkProgress;
      // The generic lookup is cast to PKProgressView at this assignment, so the layout must
      // declare that class for this id.
      PKProgressView pkProgress = ViewBindings.findChildViewById(rootView, id);
      if (pkProgress == null) {
        break missingId;
      }

      id = R.id.rvContribution;
      RecyclerView rvContribution = ViewBindings.findChildViewById(rootView, id);
      if (rvContribution == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvLeftScore;
      TextView tvLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvRightScore;
      TextView tvRightScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewProgressAnchor;
      // Last lookup; once it passes, every field has been found.
      View viewProgressAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressAnchor == null) {
        break missingId;
      }

      // The root is cast only here; a root that is not a LinearLayout throws ClassCastException
      // even though all lookups succeeded.
      return new DialogPkFamilyResultFishBinding((LinearLayout) rootView, ivLeftImage, ivLeftResult, ivRightImage, ivRightResult, pkProgress, rvContribution, tvLeftName, tvLeftScore, tvRightName, tvRightScore, viewClose, viewProgressAnchor);
    }
    // Turns the id of the failed lookup into its package:id/name form for the message, or throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception ends bind, so no partly filled binding can reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
