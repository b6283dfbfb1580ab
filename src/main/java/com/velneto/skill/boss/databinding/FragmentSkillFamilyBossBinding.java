/*
 * Exposes the single SkillBossGameView of the fragment_skill_family_boss layout together with its
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks for gameView and
 * either returns the binding or throws NullPointerException naming the missing id.
 */
package com.velneto.skill.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.skill.boss.view.SkillBossGameView;

/**
 * Binds R.layout.fragment_skill_family_boss: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentSkillFamilyBossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as this program's own SkillBossGameView, so the view found under this id must be an
   * instance of that class, not merely any view with the matching id.
   */
  @NonNull
  public final SkillBossGameView gameView;

  private FragmentSkillFamilyBossBinding(@NonNull LinearLayout rootView, @NonNull SkillBossGameView gameView) {
    this.rootView = rootView;
    this.gameView = gameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillFamilyBossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillFamilyBossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_skill_family_boss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillFamilyBossBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Only one id is checked, so a failure message can only ever name gameView.
      id = R.id.gameView;
      SkillBossGameView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      // The root cast is checked only after gameView is found, so a missing gameView is reported
      // before a wrong root type would be.
      return new FragmentSkillFamilyBossBinding((LinearLayout) rootView, gameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
