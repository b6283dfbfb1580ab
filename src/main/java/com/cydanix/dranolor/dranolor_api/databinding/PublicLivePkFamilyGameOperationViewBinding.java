/*
 * Binds the children of the PK family game operation layout: two icons, two texts, an inner
 * ConstraintLayout and an RTLPKProgressView. inflate builds the layout from
 * LiveLayoutIds.public_live_pk_family_game_operation_view and hands the root to bind. bind checks
 * each child in turn and builds the binding only when all six exist. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the outer ConstraintLayout,
 * which is separate from the nested operationContainer.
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

import com.cydanix.dranolor.dranolor_api.LiveLayoutIds;
import com.cydanix.dranolor.dranolor_api.LiveViewIds;
import com.cydanix.dranolor.dranolor_api.pk.view.RTLPKProgressView;

public final class PublicLivePkFamilyGameOperationViewBinding implements ViewBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RTLPKProgressView pkProgressView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout operationContainer;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The argument order is icons, container, progress view, then texts, which does not match the
   * field declaration order; bind passes them in this order.
   */
  public PublicLivePkFamilyGameOperationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon,@NonNull ImageView secondIcon,
      @NonNull ConstraintLayout operationContainer,@NonNull RTLPKProgressView pkProgressView,
      @NonNull TextView firstText,@NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.operationContainer = operationContainer;
    this.pkProgressView = pkProgressView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePkFamilyGameOperationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before the search, so a break leaves id at the child that failed;
    // for example, a missing pk_family_game_progress reports that name even though both icons were
    // found.
    missingId: {
      id = LiveViewIds.pk_family_game_first_icon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = LiveViewIds.pk_family_game_second_icon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = LiveViewIds.pk_family_game_operation_container;
      // This container is a child found by its own id, not the root; the two are different
      // ConstraintLayout objects.
      ConstraintLayout operationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = LiveViewIds.pk_family_game_progress;
      // The cast needs the layout to declare this id with the RTLPKProgressView type itself or a
      // subclass of it.
      RTLPKProgressView pkProgressView = (RTLPKProgressView) ViewBindings.findChildViewById(rootView, id);
      if (pkProgressView == null) {
        break missingId;
      }

      id = LiveViewIds.pk_family_game_first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = LiveViewIds.pk_family_game_second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of the wrong type is detected only after all six
      // children have been found.
      return new PublicLivePkFamilyGameOperationViewBinding((ConstraintLayout) rootView, firstIcon,
          secondIcon, operationContainer, pkProgressView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it before
   * bind runs.
   */
  @NonNull
  public static PublicLivePkFamilyGameOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LiveLayoutIds.public_live_pk_family_game_operation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
