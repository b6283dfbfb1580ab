/*
 * Gives typed access to the eight views of dialog_skill_boss_lose. Either inflate builds the tree
 * and binds its root, or bind is called on a tree built elsewhere; bind requires every view,
 * throwing before the private constructor if one is absent, so no field of a returned binding is
 * null. Apart from these final references the binding holds no state.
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
 * Binds R.layout.dialog_skill_boss_lose: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogSkillBossLoseBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, narrower than ViewBinding's View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDamage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogSkillBossLoseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivGender, @NonNull TextView tvCountry, @NonNull TextView tvDamage, @NonNull TextView tvNickname, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.tvCountry = tvCountry;
    this.tvDamage = tvDamage;
    this.tvNickname = tvNickname;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root's layout_ attributes are not
   * applied until it is placed in a container.
   */
  @NonNull
  public static DialogSkillBossLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the layout's root rather than parent; the root is
   * then attached by hand, and attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogSkillBossLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_skill_boss_lose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under the new root, so views elsewhere in parent cannot stand in for the
    // required ids.
    return bind(root);
  }

  @NonNull
  public static DialogSkillBossLoseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in alphabetical order of field names, so when several views are absent the
    // earliest of them is the one reported: with ivGender and tvTitle both absent, the break at
    // ivGender fires first and id stays R.id.ivGender.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDamage;
      TextView tvDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvDamage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogSkillBossLoseBinding((LinearLayout) rootView, ivAvatar, ivClose, ivGender, tvCountry, tvDamage, tvNickname, tvSubtitle, tvTitle);
    }
    // The resource name, in package:type/name form, identifies the lookup that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
