/*
 * Gives typed access to the views of layout family_dialog_create_condition_unreach, including five
 * included reward layouts that come back as their own binding objects rather than plain views.
 * bind looks up each id in a fixed order. For each reward layout it first finds the included root,
 * then calls that layout binding's bind on it, so the nested lookups run before the later ids are
 * searched. An instance is built only after every lookup, nested ones included, has succeeded, and
 * it keeps nothing but these references.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.family_dialog_create_condition_unreach: each field is a view of that layout, looked up by id once in bind.
 */
public final class FamilyDialogCreateConditionUnreachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnPrimary;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivCondition1Status;

  @NonNull
  public final ImageView ivCondition2Status;

  /**
   * Each layoutRewardN field is a whole binding rather than a view; for example, the reward1 views
   * are reached as layoutReward1.tvName and so on.
   */
  @NonNull
  public final FamilyDialogCreateConditionUnreachLayoutReward1Binding layoutReward1;

  @NonNull
  public final FamilyDialogCreateConditionUnreachLayoutReward2Binding layoutReward2;

  @NonNull
  public final FamilyDialogCreateConditionUnreachLayoutReward3Binding layoutReward3;

  @NonNull
  public final FamilyDialogCreateConditionUnreachLayoutReward4Binding layoutReward4;

  @NonNull
  public final FamilyDialogCreateConditionUnreachLayoutReward5Binding layoutReward5;

  @NonNull
  public final TextView tvCondition1Desc;

  @NonNull
  public final TextView tvCondition2Desc;

  @NonNull
  public final TextView tvLevelCurrent;

  @NonNull
  public final TextView tvLevelNeed;

  @NonNull
  public final TextView tvProgress1Current;

  @NonNull
  public final TextView tvProgress1Need;

  @NonNull
  public final ProgressBar viewProgress1;

  @NonNull
  public final ProgressBar viewProgress2;

  @NonNull
  public final View viewProgressTrack1;

  @NonNull
  public final View viewProgressTrack2;

  /**
   * Private, with bind as the only caller, so the nested reward bindings arrive already fully
   * bound.
   */
  private FamilyDialogCreateConditionUnreachBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnPrimary, @NonNull ConstraintLayout contentContainer, @NonNull ImageView ivCondition1Status, @NonNull ImageView ivCondition2Status, @NonNull FamilyDialogCreateConditionUnreachLayoutReward1Binding layoutReward1, @NonNull FamilyDialogCreateConditionUnreachLayoutReward2Binding layoutReward2, @NonNull FamilyDialogCreateConditionUnreachLayoutReward3Binding layoutReward3, @NonNull FamilyDialogCreateConditionUnreachLayoutReward4Binding layoutReward4, @NonNull FamilyDialogCreateConditionUnreachLayoutReward5Binding layoutReward5, @NonNull TextView tvCondition1Desc, @NonNull TextView tvCondition2Desc, @NonNull TextView tvLevelCurrent, @NonNull TextView tvLevelNeed, @NonNull TextView tvProgress1Current, @NonNull TextView tvProgress1Need, @NonNull ProgressBar viewProgress1, @NonNull ProgressBar viewProgress2, @NonNull View viewProgressTrack1, @NonNull View viewProgressTrack2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrimary = btnPrimary;
    this.contentContainer = contentContainer;
    this.ivCondition1Status = ivCondition1Status;
    this.ivCondition2Status = ivCondition2Status;
    this.layoutReward1 = layoutReward1;
    this.layoutReward2 = layoutReward2;
    this.layoutReward3 = layoutReward3;
    this.layoutReward4 = layoutReward4;
    this.layoutReward5 = layoutReward5;
    this.tvCondition1Desc = tvCondition1Desc;
    this.tvCondition2Desc = tvCondition2Desc;
    this.tvLevelCurrent = tvLevelCurrent;
    this.tvLevelNeed = tvLevelNeed;
    this.tvProgress1Current = tvProgress1Current;
    this.tvProgress1Need = tvProgress1Need;
    this.viewProgress1 = viewProgress1;
    this.viewProgress2 = viewProgress2;
    this.viewProgressTrack1 = viewProgressTrack1;
    this.viewProgressTrack2 = viewProgressTrack2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogCreateConditionUnreachBinding inflate(@NonNull LayoutInflater inflater) {
    // Same layout with no parent: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogCreateConditionUnreachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately, so
    // the returned root is this layout's own root.
    View root = inflater.inflate(R.layout.family_dialog_create_condition_unreach, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDialogCreateConditionUnreachBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step records its id before searching, so a break reports the first missing id.
    // Reordering the steps changes which id a failing layout reports.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      TextView btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // Assignment casts the generic result to ConstraintLayout, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivCondition1Status;
      ImageView ivCondition1Status = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition1Status == null) {
        break missingId;
      }

      id = R.id.ivCondition2Status;
      ImageView ivCondition2Status = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition2Status == null) {
        break missingId;
      }

      id = R.id.layoutReward1;
      // The included layout's root is found here as a plain View under the include's id. If it is
      // absent, id still holds R.id.layoutReward1 and the outer message names it.
      View layoutReward1_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward1_ == null) {
        break missingId;
      }
      // The nested bind searches only below this view. The reward layouts shown here reuse the ids
      // ivIcon, tvCountTime and tvName, and this scoping keeps each lookup inside its own include.
      // A view missing inside the include makes the nested bind throw its own NullPointerException
      // naming the inner id, and the rest of this method is skipped.
      FamilyDialogCreateConditionUnreachLayoutReward1Binding layoutReward1 = FamilyDialogCreateConditionUnreachLayoutReward1Binding.bind(layoutReward1_);

      id = R.id.layoutReward2;
      View layoutReward2_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward2_ == null) {
        break missingId;
      }
      // Same two-step pattern: an outer failure reports the include's id, while an inner failure
      // reports the id missing inside it.
      FamilyDialogCreateConditionUnreachLayoutReward2Binding layoutReward2 = FamilyDialogCreateConditionUnreachLayoutReward2Binding.bind(layoutReward2_);

      id = R.id.layoutReward3;
      View layoutReward3_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward3_ == null) {
        break missingId;
      }
      FamilyDialogCreateConditionUnreachLayoutReward3Binding layoutReward3 = FamilyDialogCreateConditionUnreachLayoutReward3Binding.bind(layoutReward3_);

      id = R.id.layoutReward4;
      View layoutReward4_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward4_ == null) {
        break missingId;
      }
      FamilyDialogCreateConditionUnreachLayoutReward4Binding layoutReward4 = FamilyDialogCreateConditionUnreachLayoutReward4Binding.bind(layoutReward4_);

      id = R.id.layoutReward5;
      View layoutReward5_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward5_ == null) {
        break missingId;
      }
      FamilyDialogCreateConditionUnreachLayoutReward5Binding layoutReward5 = FamilyDialogCreateConditionUnreachLayoutReward5Binding.bind(layoutReward5_);

      id = R.id.tvCondition1Desc;
      TextView tvCondition1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition1Desc == null) {
        break missingId;
      }

      id = R.id.tvCondition2Desc;
      TextView tvCondition2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition2Desc == null) {
        break missingId;
      }

      id = R.id.tvLevelCurrent;
      TextView tvLevelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCurrent == null) {
        break missingId;
      }

      id = R.id.tvLevelNeed;
      TextView tvLevelNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNeed == null) {
        break missingId;
      }

      id = R.id.tvProgress1Current;
      TextView tvProgress1Current = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress1Current == null) {
        break missingId;
      }

      id = R.id.tvProgress1Need;
      TextView tvProgress1Need = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress1Need == null) {
        break missingId;
      }

      id = R.id.viewProgress1;
      // ProgressBar lookups cast on assignment the same way. viewProgressTrack1 and
      // viewProgressTrack2 below are kept as plain View, so any view class passes there.
      ProgressBar viewProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress1 == null) {
        break missingId;
      }

      id = R.id.viewProgress2;
      ProgressBar viewProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress2 == null) {
        break missingId;
      }

      id = R.id.viewProgressTrack1;
      View viewProgressTrack1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressTrack1 == null) {
        break missingId;
      }

      id = R.id.viewProgressTrack2;
      View viewProgressTrack2 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressTrack2 == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; reaching this line means all twenty views and
      // bindings were found.
      return new FamilyDialogCreateConditionUnreachBinding((LinearLayout) rootView, btnClose, btnPrimary, contentContainer, ivCondition1Status, ivCondition2Status, layoutReward1, layoutReward2, layoutReward3, layoutReward4, layoutReward5, tvCondition1Desc, tvCondition2Desc, tvLevelCurrent, tvLevelNeed, tvProgress1Current, tvProgress1Need, viewProgress1, viewProgress2, viewProgressTrack1, viewProgressTrack2);
    }
    // Only outer failures reach this line. For example, a missing tvLevelNeed leaves id at
    // R.id.tvLevelNeed after all five reward bindings succeeded, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
