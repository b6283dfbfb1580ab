/*
 * Wraps a dialog_skill_boss_rp_reward_records tree: the LinearLayout root, two ImageViews, a
 * UiKitLoadingView, a RecyclerView and a TextView, all required. The inflate overloads create the
 * tree and pass it to bind, which checks each id in declaration order and throws at the first
 * missing one, so every field of a constructed binding is set.
 */
package com.velneto.family.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_skill_boss_rp_reward_records: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogSkillBossRpRewardRecordsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvMyData;

  private DialogSkillBossRpRewardRecordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView rvRank, @NonNull TextView tvMyData) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.rvRank = rvRank;
    this.tvMyData = tvMyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkillBossRpRewardRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillBossRpRewardRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout root that bind searches; with true the inflater would
    // hand back parent instead.
    View root = inflater.inflate(R.layout.dialog_skill_boss_rp_reward_records, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillBossRpRewardRecordsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup breaks to the code after this block, where id still holds the failing view's
    // id.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // For example, if the first four views are found but tvMyData is not, the message ends with
      // the resource name for R.id.tvMyData.
      id = R.id.tvMyData;
      TextView tvMyData = ViewBindings.findChildViewById(rootView, id);
      if (tvMyData == null) {
        break missingId;
      }

      return new DialogSkillBossRpRewardRecordsBinding((LinearLayout) rootView, ivBg, ivClose, loadingView, rvRank, tvMyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
