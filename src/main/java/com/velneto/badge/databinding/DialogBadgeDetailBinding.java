/*
 * Wraps a layout whose root is a ConstraintLayout holding two ImageViews, four TextViews and a
 * ViewPager2. inflate builds the view tree from FragmentContainer.dialogBadgeDetail and calls
 * bind. bind looks up the seven children in a fixed order and either constructs the holder or
 * throws, naming the first id it failed to find.
 */
package com.velneto.badge.databinding;

import moment.FragmentContainer;
import moment.GuideTask;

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
import androidx.viewpager2.widget.ViewPager2;

public final class DialogBadgeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * The parameter order (title, subtitle, name, description, pager) differs from the field
   * declaration order. Direct callers must follow this signature, because the four TextView
   * parameters share a type and a swap would still compile.
   */
  public DialogBadgeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull TextView textTitle,
      @NonNull TextView textSubtitle, @NonNull TextView textName, @NonNull TextView textDesc,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.pager = pager;
    this.textDesc = textDesc;
    this.textName = textName;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. Adding happens
    // only in the branch below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(FragmentContainer.dialogBadgeDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the one that
      // failed. If iconLeft and iconRight are found but textTitle is not, the message names
      // GuideTask.textTitle.
      id = GuideTask.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = GuideTask.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = GuideTask.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = GuideTask.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // textName is read from the id GuideTask.nameText, not from an id named textName.
      id = GuideTask.nameText;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = GuideTask.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = GuideTask.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new DialogBadgeDetailBinding((ConstraintLayout) rootView, iconLeft, iconRight,
          textTitle, textSubtitle, textName, textDesc, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
