/*
 * Gives typed access to the sixteen views of the upgrade instruction dialog layout. The views are
 * text fields, two icons, a close image, a progress bar and a plain view. Both inflate overloads
 * end in bind, which searches the root's children for each id in a fixed order. If any id is
 * absent, bind stops at the first one and throws an exception naming it. Otherwise it hands every
 * view, with the root, to the private constructor.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_farm_game_upgrade_instruction: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFarmGameUpgradeInstructionBinding implements ViewBinding {
  /**
   * The layout's root, kept for getRoot. It is the same View that bind received, cast to
   * LinearLayout, so any other root type throws ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFarmlandCount;

  @NonNull
  public final TextView buttonGo;

  @NonNull
  public final ProgressBar cultivateProgress;

  /**
   * Typed only as View, so whatever widget carries this id in the layout is accepted without a
   * cast check.
   */
  @NonNull
  public final View goldBar2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final TextView tvCurMineral;

  @NonNull
  public final TextView tvCurStar;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvNeedMineral;

  @NonNull
  public final TextView tvNextStar;

  @NonNull
  public final TextView tvProduceAfter;

  @NonNull
  public final TextView tvProduceBefore;

  @NonNull
  public final TextView tvReward;

  /**
   * Private and only called from bind once all sixteen lookups have succeeded, so none of the
   * public fields is ever null.
   */
  private DialogFarmGameUpgradeInstructionBinding(@NonNull LinearLayout rootView, @NonNull TextView addFarmlandCount, @NonNull TextView buttonGo, @NonNull ProgressBar cultivateProgress, @NonNull View goldBar2, @NonNull ImageView ivClose, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull TextView tvCurMineral, @NonNull TextView tvCurStar, @NonNull TextView tvLevel1, @NonNull TextView tvLevel2, @NonNull TextView tvNeedMineral, @NonNull TextView tvNextStar, @NonNull TextView tvProduceAfter, @NonNull TextView tvProduceBefore, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.addFarmlandCount = addFarmlandCount;
    this.buttonGo = buttonGo;
    this.cultivateProgress = cultivateProgress;
    this.goldBar2 = goldBar2;
    this.ivClose = ivClose;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.tvCurMineral = tvCurMineral;
    this.tvCurStar = tvCurStar;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvNeedMineral = tvNeedMineral;
    this.tvNextStar = tvNextStar;
    this.tvProduceAfter = tvProduceAfter;
    this.tvProduceBefore = tvProduceBefore;
    this.tvReward = tvReward;
  }

  /**
   * Returns the stored root with LinearLayout as its static type, narrowing ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the inflated root carries no layout params from a
   * container.
   */
  @NonNull
  public static DialogFarmGameUpgradeInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root instead of parent.
   * addView is then called only if attachToParent is true, which makes a non-null parent required
   * in that case.
   */
  @NonNull
  public static DialogFarmGameUpgradeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_farm_game_upgrade_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches within rootView's children only, so an id placed on rootView itself is
   * not found. If rootView is not a ViewGroup, the first id, addFarmlandCount, is reported.
   */
  @NonNull
  public static DialogFarmGameUpgradeInstructionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ids are checked top to bottom, and the first null breaks out with id set to it. If
    // cultivateProgress and tvReward were both missing, only cultivateProgress would be named.
    missingId: {
      id = R.id.addFarmlandCount;
      TextView addFarmlandCount = ViewBindings.findChildViewById(rootView, id);
      if (addFarmlandCount == null) {
        break missingId;
      }

      id = R.id.buttonGo;
      TextView buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }

      // Assigning the generic result to ProgressBar inserts a cast. A view of another type under
      // this id therefore throws ClassCastException here, instead of taking the missing-id path.
      id = R.id.cultivateProgress;
      ProgressBar cultivateProgress = ViewBindings.findChildViewById(rootView, id);
      if (cultivateProgress == null) {
        break missingId;
      }

      // A plain View target means any widget type passes this step; only a missing id breaks out.
      id = R.id.goldBar2;
      View goldBar2 = ViewBindings.findChildViewById(rootView, id);
      if (goldBar2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.tvCurMineral;
      TextView tvCurMineral = ViewBindings.findChildViewById(rootView, id);
      if (tvCurMineral == null) {
        break missingId;
      }

      id = R.id.tvCurStar;
      TextView tvCurStar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurStar == null) {
        break missingId;
      }

      id = R.id.tvLevel1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tvLevel2;
      TextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tvNeedMineral;
      TextView tvNeedMineral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMineral == null) {
        break missingId;
      }

      id = R.id.tvNextStar;
      TextView tvNextStar = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStar == null) {
        break missingId;
      }

      id = R.id.tvProduceAfter;
      TextView tvProduceAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceAfter == null) {
        break missingId;
      }

      id = R.id.tvProduceBefore;
      TextView tvProduceBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceBefore == null) {
        break missingId;
      }

      // Last lookup. If it fails, all fifteen earlier ids are already known to be present.
      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Eleven of the parameters
      // are TextViews, so swapping two of them still compiles but binds the fields to the wrong
      // views.
      return new DialogFarmGameUpgradeInstructionBinding((LinearLayout) rootView, addFarmlandCount, buttonGo, cultivateProgress, goldBar2, ivClose, ivIcon1, ivIcon2, tvCurMineral, tvCurStar, tvLevel1, tvLevel2, tvNeedMineral, tvNextStar, tvProduceAfter, tvProduceBefore, tvReward);
    }
    // Only reached via a break, so id is the first missing view. Its full resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
