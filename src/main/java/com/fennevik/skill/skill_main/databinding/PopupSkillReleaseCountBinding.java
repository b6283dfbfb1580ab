/*
 * getRoot returns whatever a caller last assigned to the public, non-final rootLayout; this class
 * has no inflate or bind.
 */
package com.fennevik.skill.skill_main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupSkillReleaseCountBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
