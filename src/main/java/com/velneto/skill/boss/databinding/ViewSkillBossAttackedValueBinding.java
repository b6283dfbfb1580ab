/*
 * Wraps the view_skill_boss_attacked_value layout, a LinearLayout root holding the image view
 * sdvAvatar and the text view tvValue. inflate builds the tree and passes it to bind. bind looks
 * up sdvAvatar, then tvValue, and throws on the first one missing.
 */
package com.velneto.skill.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_skill_boss_attacked_value: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewSkillBossAttackedValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so any ImageView subclass placed under this id in the layout passes the
   * lookup.
   */
  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvValue;

  private ViewSkillBossAttackedValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView sdvAvatar, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.sdvAvatar = sdvAvatar;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkillBossAttackedValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkillBossAttackedValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, serves only for layout params during inflation; attaching is done
    // separately so that bind receives the new root and not the parent.
    View root = inflater.inflate(R.layout.view_skill_boss_attacked_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkillBossAttackedValueBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.sdvAvatar;
      ImageView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both views
      // were found.
      return new ViewSkillBossAttackedValueBinding((LinearLayout) rootView, sdvAvatar, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
