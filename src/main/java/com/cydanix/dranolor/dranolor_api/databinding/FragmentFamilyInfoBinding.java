/*
 * Holds direct references to the views of the family info layout so callers can reach them without
 * repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_family_info and pass its root to bind, and bind can also be called on its own
 * for a tree inflated elsewhere. bind looks up twenty-five views by id in a fixed order and
 * creates an instance only when every lookup succeeds, storing the views in final fields. If any
 * id is absent, bind stops at the first one and throws a NullPointerException naming it, so it
 * never returns a partly filled binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_family_info: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFamilyInfoBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; typed LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup in bind accepts whatever view class the layout uses for
   * this id; a caller that needs a narrower type has to cast it.
   */
  @NonNull
  public final View familyCallback;

  @NonNull
  public final View familyUpgrade;

  @NonNull
  public final ImageView ivFamilyAvatar;

  @NonNull
  public final ImageView ivFamilyBg;

  @NonNull
  public final ImageView ivFamilyLevel;

  @NonNull
  public final ImageView ivNameplate;

  @NonNull
  public final ConstraintLayout layoutApplyJoin;

  @NonNull
  public final ConstraintLayout layoutApplyList;

  @NonNull
  public final TextView rankDayTitle;

  @NonNull
  public final TextView rankWeekTitle;

  @NonNull
  public final RecyclerView rvApplyList;

  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * The view under this id must be a UiKitTitleBar or a subclass, otherwise the typed assignment
   * in bind fails with a ClassCastException rather than a null result.
   */
  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvApplyJoin;

  @NonNull
  public final TextView tvApplyListTitle;

  @NonNull
  public final TextView tvFamilyAssets;

  @NonNull
  public final TextView tvFamilyAssetsLabel;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvNameplate;

  @NonNull
  public final TextView tvRankDay;

  @NonNull
  public final TextView tvRankWeek;

  @NonNull
  public final TextView tvWeekContribution;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * many parameters share a type, so a reordered argument in the bind call would still compile and
   * silently bind the wrong view.
   */
  private FragmentFamilyInfoBinding(@NonNull LinearLayout rootView, @NonNull View familyCallback, @NonNull View familyUpgrade, @NonNull ImageView ivFamilyAvatar, @NonNull ImageView ivFamilyBg, @NonNull ImageView ivFamilyLevel, @NonNull ImageView ivNameplate, @NonNull ConstraintLayout layoutApplyJoin, @NonNull ConstraintLayout layoutApplyList, @NonNull TextView rankDayTitle, @NonNull TextView rankWeekTitle, @NonNull RecyclerView rvApplyList, @NonNull RecyclerView rvMemberList, @NonNull UiKitTitleBar titleBar, @NonNull TextView tvApplyJoin, @NonNull TextView tvApplyListTitle, @NonNull TextView tvFamilyAssets, @NonNull TextView tvFamilyAssetsLabel, @NonNull TextView tvFamilyId, @NonNull TextView tvFamilyName, @NonNull TextView tvLeague, @NonNull TextView tvMemberCount, @NonNull TextView tvNameplate, @NonNull TextView tvRankDay, @NonNull TextView tvRankWeek, @NonNull TextView tvWeekContribution) {
    this.rootView = rootView;
    this.familyCallback = familyCallback;
    this.familyUpgrade = familyUpgrade;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivFamilyBg = ivFamilyBg;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivNameplate = ivNameplate;
    this.layoutApplyJoin = layoutApplyJoin;
    this.layoutApplyList = layoutApplyList;
    this.rankDayTitle = rankDayTitle;
    this.rankWeekTitle = rankWeekTitle;
    this.rvApplyList = rvApplyList;
    this.rvMemberList = rvMemberList;
    this.titleBar = titleBar;
    this.tvApplyJoin = tvApplyJoin;
    this.tvApplyListTitle = tvApplyListTitle;
    this.tvFamilyAssets = tvFamilyAssets;
    this.tvFamilyAssetsLabel = tvFamilyAssetsLabel;
    this.tvFamilyId = tvFamilyId;
    this.tvFamilyName = tvFamilyName;
    this.tvLeague = tvLeague;
    this.tvMemberCount = tvMemberCount;
    this.tvNameplate = tvNameplate;
    this.tvRankDay = tvRankDay;
    this.tvRankWeek = tvRankWeek;
    this.tvWeekContribution = tvWeekContribution;
  }

  /**
   * Returns the view that was handed to bind, which is the freshly inflated root when an inflate
   * overload was used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, and
   * the returned tree is attached nowhere until the caller adds it.
   */
  @NonNull
  public static FragmentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout params for the root from the layout's
   * attributes, even when attachToParent is false.
   */
  @NonNull
  public static FragmentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself rather than
    // parent; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_family_info, parent, false);
    // Nothing checks parent first, so a true flag with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout with a missing id is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate; the root must be a LinearLayout with every
   * required id somewhere beneath it.
   */
  @NonNull
  public static FragmentFamilyInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw that follows it, while
    // full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that at a break it still holds the id that failed;
      // for example, if ivFamilyBg and tvLeague were both absent, the block exits at ivFamilyBg
      // and only that id is reported.
      id = R.id.familyCallback;
      // findChildViewById searches the views beneath rootView for this id and returns null when
      // none matches.
      View familyCallback = ViewBindings.findChildViewById(rootView, id);
      if (familyCallback == null) {
        break missingId;
      }

      id = R.id.familyUpgrade;
      View familyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (familyUpgrade == null) {
        break missingId;
      }

      id = R.id.ivFamilyAvatar;
      ImageView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.ivFamilyBg;
      ImageView ivFamilyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyBg == null) {
        break missingId;
      }

      id = R.id.ivFamilyLevel;
      ImageView ivFamilyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = R.id.ivNameplate;
      ImageView ivNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivNameplate == null) {
        break missingId;
      }

      id = R.id.layoutApplyJoin;
      ConstraintLayout layoutApplyJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyJoin == null) {
        break missingId;
      }

      id = R.id.layoutApplyList;
      ConstraintLayout layoutApplyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyList == null) {
        break missingId;
      }

      id = R.id.rankDayTitle;
      TextView rankDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankDayTitle == null) {
        break missingId;
      }

      id = R.id.rankWeekTitle;
      TextView rankWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankWeekTitle == null) {
        break missingId;
      }

      id = R.id.rvApplyList;
      RecyclerView rvApplyList = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyList == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvApplyJoin;
      TextView tvApplyJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJoin == null) {
        break missingId;
      }

      id = R.id.tvApplyListTitle;
      TextView tvApplyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyListTitle == null) {
        break missingId;
      }

      id = R.id.tvFamilyAssets;
      TextView tvFamilyAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAssets == null) {
        break missingId;
      }

      id = R.id.tvFamilyAssetsLabel;
      TextView tvFamilyAssetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAssetsLabel == null) {
        break missingId;
      }

      id = R.id.tvFamilyId;
      TextView tvFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvNameplate;
      TextView tvNameplate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameplate == null) {
        break missingId;
      }

      id = R.id.tvRankDay;
      TextView tvRankDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDay == null) {
        break missingId;
      }

      id = R.id.tvRankWeek;
      TextView tvRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRankWeek == null) {
        break missingId;
      }

      id = R.id.tvWeekContribution;
      TextView tvWeekContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekContribution == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is another kind of view, and
      // that happens only after all twenty-five lookups have succeeded.
      return new FragmentFamilyInfoBinding((LinearLayout) rootView, familyCallback, familyUpgrade, ivFamilyAvatar, ivFamilyBg, ivFamilyLevel, ivNameplate, layoutApplyJoin, layoutApplyList, rankDayTitle, rankWeekTitle, rvApplyList, rvMemberList, titleBar, tvApplyJoin, tvApplyListTitle, tvFamilyAssets, tvFamilyAssetsLabel, tvFamilyId, tvFamilyName, tvLeague, tvMemberCount, tvNameplate, tvRankDay, tvRankWeek, tvWeekContribution);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the message is the fixed
    // prefix joined with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
