/*
 * Binds the upgrade item, a FrameLayout with one text. inflate builds item_view_skill_upgrade
 * detached and attaches it when asked. bind returns the binding, or throws naming upgrade_text
 * when that child cannot be found below the root.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewSkillUpgradeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView upgradeText;

  public ItemViewSkillUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView upgradeText) {
    this.rootLayout = rootView;
    this.upgradeText = upgradeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent may be null only when attachToParent is false; when present, it supplies the layout
   * params for the inflated root.
   */
  @NonNull
  public static ItemViewSkillUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_view_skill_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSkillUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.upgrade_text;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      return new ItemViewSkillUpgradeBinding((FrameLayout) rootView, upgradeText);
    }
    // id can only be upgrade_text here, since that is the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
