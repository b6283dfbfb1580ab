/*
 * Wraps a FrameLayout holding one count text. There is no inflate, so callers bind an already
 * inflated view, and bind throws with the resource name of release_count_text when that child is
 * absent.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.ViewIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewSkillReleaseCountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView countText;

  public ItemViewSkillReleaseCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countText) {
    this.rootLayout = rootView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemViewSkillReleaseCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.release_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The FrameLayout cast follows the lookup, so a missing text is reported before a wrong root
      // type raises ClassCastException.
      return new ItemViewSkillReleaseCountBinding((FrameLayout) rootView, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
