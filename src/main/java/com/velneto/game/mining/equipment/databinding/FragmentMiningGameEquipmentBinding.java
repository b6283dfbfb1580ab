/*
 * Holds eighteen typed views of fragment_mining_game_equipment together with its LinearLayout
 * root. Both inflate overloads build a detached tree, attach it to parent only when asked, and
 * hand the root to bind. bind looks the views up in field order and stops at the first id it
 * cannot find, throwing a NullPointerException that names it. Only a complete set of views ever
 * reaches the private constructor, so callers can use every field without null checks. The holder
 * keeps references only and has no other state.
 */
package com.velneto.game.mining.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.fragment_mining_game_equipment: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMiningGameEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bgContainer;

  @NonNull
  public final ConstraintLayout detailExtraArea;

  @NonNull
  public final ConstraintLayout detailPanel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetailBg;

  @NonNull
  public final ImageView ivDetailIcon;

  @NonNull
  public final ImageView ivDetailQuality;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass; any other
   * type throws ClassCastException in bind at its lookup.
   */
  @NonNull
  public final TextView llSkillBtn;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabFirst;

  @NonNull
  public final TabLayout tabSecond;

  @NonNull
  public final TextView tvAttack;

  @NonNull
  public final TextView tvDetailDes;

  @NonNull
  public final TextView tvMaxHp;

  @NonNull
  public final TextView tvTotalPower;

  @NonNull
  public final RecyclerView rvEquipment;

  /**
   * Arguments follow the field order, and bind passes them in that same order. Many share a type
   * (six ImageViews, five TextViews, three ConstraintLayouts), so swapping two of the same type
   * would compile silently and bind the wrong views.
   */
  private FragmentMiningGameEquipmentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bgContainer, @NonNull ConstraintLayout detailExtraArea, @NonNull ConstraintLayout detailPanel, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivDetailBg, @NonNull ImageView ivDetailIcon, @NonNull ImageView ivDetailQuality, @NonNull ImageView ivTitle, @NonNull TextView llSkillBtn, @NonNull UiKitRefreshLayout refreshLayout, @NonNull TabLayout tabFirst, @NonNull TabLayout tabSecond, @NonNull TextView tvAttack, @NonNull TextView tvDetailDes, @NonNull TextView tvMaxHp, @NonNull TextView tvTotalPower, @NonNull RecyclerView rvEquipment) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.detailExtraArea = detailExtraArea;
    this.detailPanel = detailPanel;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivDetailBg = ivDetailBg;
    this.ivDetailIcon = ivDetailIcon;
    this.ivDetailQuality = ivDetailQuality;
    this.ivTitle = ivTitle;
    this.llSkillBtn = llSkillBtn;
    this.refreshLayout = refreshLayout;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tvAttack = tvAttack;
    this.tvDetailDes = tvDetailDes;
    this.tvMaxHp = tvMaxHp;
    this.tvTotalPower = tvTotalPower;
    this.rvEquipment = rvEquipment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiningGameEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no ViewGroup to build LayoutParams from,
    // and the tree stays detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiningGameEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's layout params. Attaching is left to addView so
    // that bind always receives the inflated root; with attachToRoot true the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_mining_game_equipment, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiningGameEquipmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming that view. Example: if ivBack and tvMaxHp are both missing, the exception names
    // ivBack and none of the later lookups run.
    missingId: {
      id = R.id.bgContainer;
      // findChildViewById searches the children of rootView and not rootView itself, so a root
      // that is not a ViewGroup fails here, at the first id.
      ConstraintLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.detailExtraArea;
      ConstraintLayout detailExtraArea = ViewBindings.findChildViewById(rootView, id);
      if (detailExtraArea == null) {
        break missingId;
      }

      id = R.id.detailPanel;
      ConstraintLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDetailBg;
      ImageView ivDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBg == null) {
        break missingId;
      }

      id = R.id.ivDetailIcon;
      ImageView ivDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailIcon == null) {
        break missingId;
      }

      id = R.id.ivDetailQuality;
      ImageView ivDetailQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailQuality == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llSkillBtn;
      TextView llSkillBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSkillBtn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabFirst;
      TabLayout tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tabSecond;
      TabLayout tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.tvAttack;
      TextView tvAttack = ViewBindings.findChildViewById(rootView, id);
      if (tvAttack == null) {
        break missingId;
      }

      id = R.id.tvDetailDes;
      TextView tvDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDes == null) {
        break missingId;
      }

      id = R.id.tvMaxHp;
      TextView tvMaxHp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHp == null) {
        break missingId;
      }

      id = R.id.tvTotalPower;
      TextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      // Because it is looked up last, rvEquipment is reported missing only when all seventeen
      // earlier views were found.
      id = R.id.rvEquipment;

      RecyclerView rvEquipment = ViewBindings.findChildViewById(rootView, id);

      if (rvEquipment == null) {

        break missingId;

      }


      // The LinearLayout cast is the last check: it runs only once all eighteen views were found,
      // and a root of another type throws ClassCastException instead of the missing-id exception.
      return new FragmentMiningGameEquipmentBinding((LinearLayout) rootView, bgContainer, detailExtraArea, detailPanel, ivAvatar, ivBack, ivDetailBg, ivDetailIcon, ivDetailQuality, ivTitle, llSkillBtn, refreshLayout, tabFirst, tabSecond, tvAttack, tvDetailDes, tvMaxHp, tvTotalPower, rvEquipment);
    }
    // Reached only through a break, so id holds the resource id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
