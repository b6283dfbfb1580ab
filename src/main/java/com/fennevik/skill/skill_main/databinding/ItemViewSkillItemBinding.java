/*
 * Binds the skill item row. inflate creates item_view_skill_item detached from parent and attaches
 * it on request, and bind resolves three image views and a label inside it, throwing with the
 * resource name of the first missing id. The root fills two fields, rootLayout and contentLayout,
 * which bind sets to the same object.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.ViewIds;
import resources.LayoutIds;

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

public final class ItemViewSkillItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Not looked up by id: bind assigns the root itself, so changes made here apply to the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView labelText;

  public ItemViewSkillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
      @NonNull ImageView badgeView, @NonNull ImageView arrowView, @NonNull TextView labelText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.arrowView = arrowView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent must be non-null when attachToParent is true; when given, it is also used to create the
   * root's layout params.
   */
  @NonNull
  public static ItemViewSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_view_skill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSkillItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // if all children exist.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.badge_view;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as contentLayout.
      return new ItemViewSkillItemBinding((ConstraintLayout) rootView, contentLayout, iconView,
          badgeView, arrowView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
