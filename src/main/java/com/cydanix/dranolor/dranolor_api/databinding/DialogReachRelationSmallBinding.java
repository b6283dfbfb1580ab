/*
 * Binds a small dialog layout of three icons and three texts, inflated from
 * LiveResourceIds.dialog_reach_relation_small. inflate only creates and optionally attaches the
 * tree. bind walks six ids in field order, and any missing one ends in a NullPointerException
 * naming it, so every field of a built binding is non-null.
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

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class DialogReachRelationSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogReachRelationSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReachRelationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout parameters, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LiveResourceIds.dialog_reach_relation_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReachRelationSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first two icons use relation_first_image and relation_second_image, ids the richmate
      // success binding also looks up. Each lookup is confined to this rootView, so sharing ids
      // across layouts causes no clash.
      id = ViewIds2.relation_first_image;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds2.relation_second_image;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // Field names do not follow the ids: thirdIcon is reach_relation_icon, firstText is
      // reach_relation_text, and relation_first_text and relation_second_text fill secondText and
      // thirdText.
      id = ViewIds2.reach_relation_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds2.reach_relation_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds2.relation_first_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds2.relation_second_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new DialogReachRelationSmallBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
          thirdIcon, firstText, secondText, thirdText);
    }
    // Reached only by a break, when id still holds the lookup that returned null; getResourceName
    // renders it as a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
