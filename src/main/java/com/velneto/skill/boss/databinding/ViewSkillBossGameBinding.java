/*
 * Collects thirteen views of the view_skill_boss_game layout under its LinearLayout root. They
 * include a ConstraintLayout clEffectRoot, a ProgressBar pbBlood, and two classes from
 * com.alrivio.core.uikit: UiKitSVGAImageView ssBoss and ArtisticTextViewV2 tvRank. inflate creates
 * the tree and hands it to bind, which checks each id in a fixed order and builds the binding only
 * when all thirteen resolve. Because the fields are final and set once, a binding keeps referring
 * to the same views for as long as it is held.
 */
package com.velneto.skill.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_skill_boss_game: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewSkillBossGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the layout must place a ConstraintLayout or a subclass under
   * this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clEffectRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final ImageView ivWeakSkillIcon;

  @NonNull
  public final ProgressBar pbBlood;

  /**
   * Typed with the uikit SVGA image view class; a plain ImageView under this id would fail the
   * assignment cast in bind.
   */
  @NonNull
  public final UiKitSVGAImageView ssBoss;

  @NonNull
  public final TextView tvBlood;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ArtisticTextViewV2 tvRank;

  @NonNull
  public final TextView tvReleaseBtn;

  @NonNull
  public final TextView tvRewardJinbi;

  /**
   * Typed as plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View vAnimStart;

  /**
   * Parameter order follows the lookup order in bind; adding a view means a new field, parameter,
   * assignment and lookup step.
   */
  private ViewSkillBossGameBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clEffectRoot, @NonNull ImageView ivClose, @NonNull ImageView ivHelp, @NonNull ImageView ivRankIcon, @NonNull ImageView ivWeakSkillIcon, @NonNull ProgressBar pbBlood, @NonNull UiKitSVGAImageView ssBoss, @NonNull TextView tvBlood, @NonNull TextView tvCountdown, @NonNull ArtisticTextViewV2 tvRank, @NonNull TextView tvReleaseBtn, @NonNull TextView tvRewardJinbi, @NonNull View vAnimStart) {
    this.rootView = rootView;
    this.clEffectRoot = clEffectRoot;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivRankIcon = ivRankIcon;
    this.ivWeakSkillIcon = ivWeakSkillIcon;
    this.pbBlood = pbBlood;
    this.ssBoss = ssBoss;
    this.tvBlood = tvBlood;
    this.tvCountdown = tvCountdown;
    this.tvRank = tvRank;
    this.tvReleaseBtn = tvReleaseBtn;
    this.tvRewardJinbi = tvRewardJinbi;
    this.vAnimStart = vAnimStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkillBossGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkillBossGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate here always returns the layout root because attachToRoot is false; a requested
    // attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_skill_boss_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkillBossGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups go clEffectRoot, ivClose, ivHelp, ivRankIcon, ivWeakSkillIcon, pbBlood, ssBoss,
    // tvBlood, tvCountdown, tvRank, tvReleaseBtn, tvRewardJinbi, vAnimStart; for a layout missing
    // both pbBlood and vAnimStart, only pbBlood is reported.
    missingId: {
      id = R.id.clEffectRoot;
      ConstraintLayout clEffectRoot = ViewBindings.findChildViewById(rootView, id);
      if (clEffectRoot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.ivWeakSkillIcon;
      ImageView ivWeakSkillIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeakSkillIcon == null) {
        break missingId;
      }

      id = R.id.pbBlood;
      ProgressBar pbBlood = ViewBindings.findChildViewById(rootView, id);
      if (pbBlood == null) {
        break missingId;
      }

      id = R.id.ssBoss;
      UiKitSVGAImageView ssBoss = ViewBindings.findChildViewById(rootView, id);
      if (ssBoss == null) {
        break missingId;
      }

      id = R.id.tvBlood;
      TextView tvBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBlood == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not rootView itself, so an id set
      // on the root would not satisfy this lookup.
      id = R.id.tvRank;
      ArtisticTextViewV2 tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvReleaseBtn;
      TextView tvReleaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseBtn == null) {
        break missingId;
      }

      id = R.id.tvRewardJinbi;
      TextView tvRewardJinbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardJinbi == null) {
        break missingId;
      }

      id = R.id.vAnimStart;
      View vAnimStart = ViewBindings.findChildViewById(rootView, id);
      if (vAnimStart == null) {
        break missingId;
      }

      // The root cast is the last check; a layout whose root is not a LinearLayout passes all
      // thirteen lookups and still fails here.
      return new ViewSkillBossGameBinding((LinearLayout) rootView, clEffectRoot, ivClose, ivHelp, ivRankIcon, ivWeakSkillIcon, pbBlood, ssBoss, tvBlood, tvCountdown, tvRank, tvReleaseBtn, tvRewardJinbi, vAnimStart);
    }
    // Runs only after a break; the thrown NullPointerException carries the full resource name, and
    // the caller gets no binding at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
