/*
 * Wraps the item_skill_boss_rank layout: a LinearLayout root holding ivAvatar, ivSex and the text
 * views tvCountry, tvDamage, tvNickname and tvRank. inflate creates the tree and forwards it to
 * bind. A caller that keeps the binding reads the views from fields rather than searching the tree
 * again.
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
 * Binds R.layout.item_skill_boss_rank: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemSkillBossRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDamage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  private ItemSkillBossRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivSex, @NonNull TextView tvCountry, @NonNull TextView tvDamage, @NonNull TextView tvNickname, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.tvCountry = tvCountry;
    this.tvDamage = tvDamage;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBossRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from its XML until
    // a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBossRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets params built for that parent but is
    // not added; a RecyclerView adds rows itself and rejects a row view that already has a parent.
    View root = inflater.inflate(R.layout.item_skill_boss_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBossRankBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Six lookups in the fixed order ivAvatar, ivSex, tvCountry, tvDamage, tvNickname, tvRank; the
    // first null ends the block.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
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

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only if every lookup found its view; the cast also requires the root itself to be
      // a LinearLayout.
      return new ItemSkillBossRankBinding((LinearLayout) rootView, ivAvatar, ivSex, tvCountry, tvDamage, tvNickname, tvRank);
    }
    // getResourceName turns the int id into the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
