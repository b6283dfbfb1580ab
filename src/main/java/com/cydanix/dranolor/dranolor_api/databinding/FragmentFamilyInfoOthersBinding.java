/*
 * Keeps typed references to every view of the family info layout used for other families, filled
 * once from an inflated tree. The inflate overloads build the tree from
 * R.layout.fragment_family_info_others and delegate to bind, and bind also works alone on a tree
 * inflated elsewhere. bind resolves twenty-eight ids one after another; the first one that
 * resolves to null ends the search and becomes the subject of a NullPointerException. Only when
 * every lookup succeeds is the private constructor called, so each public field of a returned
 * instance refers to a real view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_family_info_others: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFamilyInfoOthersBinding implements ViewBinding {
  /**
   * Private root of the bound tree, returned by getRoot; it is a LinearLayout because bind casts
   * the incoming root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clActiveness;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup, and nothing narrower
   * can be assumed without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBox1;

  @NonNull
  public final ImageView ivBox2;

  @NonNull
  public final ImageView ivBox3;

  @NonNull
  public final ImageView ivFamilyAvatar;

  @NonNull
  public final ImageView ivFamilyGrade;

  @NonNull
  public final ImageView ivMemberMore;

  @NonNull
  public final ImageView ivNameplate;

  @NonNull
  public final ConstraintLayout layoutApplyJoin;

  @NonNull
  public final ConstraintLayout layoutWeekRank;

  /**
   * The layout must use a ProgressBar or a subclass under this id; a different class makes the
   * assignment in bind throw a ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ProgressBar progressActiveness;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvApplyJoin;

  @NonNull
  public final TextView tvBox1Value;

  @NonNull
  public final TextView tvBox2Value;

  @NonNull
  public final TextView tvBox3Value;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDailyReward;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvNameplate;

  @NonNull
  public final TextView tvWeekRank;

  /**
   * Only bind calls this constructor, after every argument has passed its null check; arguments
   * are matched by position, so the order here and in the bind call must stay in step.
   */
  private FragmentFamilyInfoOthersBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clActiveness, @NonNull View emptyView, @NonNull ImageView ivBg, @NonNull ImageView ivBox1, @NonNull ImageView ivBox2, @NonNull ImageView ivBox3, @NonNull ImageView ivFamilyAvatar, @NonNull ImageView ivFamilyGrade, @NonNull ImageView ivMemberMore, @NonNull ImageView ivNameplate, @NonNull ConstraintLayout layoutApplyJoin, @NonNull ConstraintLayout layoutWeekRank, @NonNull ProgressBar progressActiveness, @NonNull RecyclerView rvMembers, @NonNull RecyclerView rvRooms, @NonNull UiKitTitleBar titleBar, @NonNull TextView tvApplyJoin, @NonNull TextView tvBox1Value, @NonNull TextView tvBox2Value, @NonNull TextView tvBox3Value, @NonNull TextView tvCountry, @NonNull TextView tvDailyReward, @NonNull TextView tvFamilyId, @NonNull TextView tvFamilyName, @NonNull TextView tvMemberCount, @NonNull TextView tvMemberTitle, @NonNull TextView tvNameplate, @NonNull TextView tvWeekRank) {
    this.rootView = rootView;
    this.clActiveness = clActiveness;
    this.emptyView = emptyView;
    this.ivBg = ivBg;
    this.ivBox1 = ivBox1;
    this.ivBox2 = ivBox2;
    this.ivBox3 = ivBox3;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivFamilyGrade = ivFamilyGrade;
    this.ivMemberMore = ivMemberMore;
    this.ivNameplate = ivNameplate;
    this.layoutApplyJoin = layoutApplyJoin;
    this.layoutWeekRank = layoutWeekRank;
    this.progressActiveness = progressActiveness;
    this.rvMembers = rvMembers;
    this.rvRooms = rvRooms;
    this.titleBar = titleBar;
    this.tvApplyJoin = tvApplyJoin;
    this.tvBox1Value = tvBox1Value;
    this.tvBox2Value = tvBox2Value;
    this.tvBox3Value = tvBox3Value;
    this.tvCountry = tvCountry;
    this.tvDailyReward = tvDailyReward;
    this.tvFamilyId = tvFamilyId;
    this.tvFamilyName = tvFamilyName;
    this.tvMemberCount = tvMemberCount;
    this.tvMemberTitle = tvMemberTitle;
    this.tvNameplate = tvNameplate;
    this.tvWeekRank = tvWeekRank;
  }

  /**
   * Gives back the same view bind received, unchanged, so it is the root of the inflated layout
   * when inflate was used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params generated from its layout_
   * attributes and is left for the caller to attach.
   */
  @NonNull
  public static FragmentFamilyInfoOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent lets the inflater derive the root's layout params from it, while
   * attachToParent alone decides whether the root is actually added.
   */
  @NonNull
  public static FragmentFamilyInfoOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root, not parent, which keeps
    // the value handed to bind the same in both cases.
    View root = inflater.inflate(R.layout.fragment_family_info_others, parent, false);
    // parent is not checked for null before use, so a true flag with no parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attaching, so a layout missing an id is still added to parent
    // before bind throws.
    return bind(root);
  }

  /**
   * Can bind a tree from any source, as long as its root is a LinearLayout and all twenty-eight
   * ids appear among its descendants.
   */
  @NonNull
  public static FragmentFamilyInfoOthersBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup leaves this labelled block by break and falls through to the throw, while
    // the all-found path returns from inside, so the lines after the block are the failure path
    // only.
    missingId: {
      // Setting id before each lookup keeps the id of the current lookup available after a break;
      // with both ivBox2 and tvCountry absent, the block exits at ivBox2 and only that id appears
      // in the message.
      id = R.id.clActiveness;
      // findChildViewById looks for this id among the views under rootView and gives null when it
      // is not found.
      ConstraintLayout clActiveness = ViewBindings.findChildViewById(rootView, id);
      if (clActiveness == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The three box images are looked up before the three box value texts, so a missing image is
      // reported ahead of a missing text.
      id = R.id.ivBox1;
      ImageView ivBox1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBox1 == null) {
        break missingId;
      }

      id = R.id.ivBox2;
      ImageView ivBox2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBox2 == null) {
        break missingId;
      }

      id = R.id.ivBox3;
      ImageView ivBox3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBox3 == null) {
        break missingId;
      }

      id = R.id.ivFamilyAvatar;
      ImageView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.ivFamilyGrade;
      ImageView ivFamilyGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyGrade == null) {
        break missingId;
      }

      id = R.id.ivMemberMore;
      ImageView ivMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberMore == null) {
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

      id = R.id.layoutWeekRank;
      ConstraintLayout layoutWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekRank == null) {
        break missingId;
      }

      id = R.id.progressActiveness;
      ProgressBar progressActiveness = ViewBindings.findChildViewById(rootView, id);
      if (progressActiveness == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.rvRooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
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

      id = R.id.tvBox1Value;
      TextView tvBox1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvBox1Value == null) {
        break missingId;
      }

      id = R.id.tvBox2Value;
      TextView tvBox2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvBox2Value == null) {
        break missingId;
      }

      id = R.id.tvBox3Value;
      TextView tvBox3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvBox3Value == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDailyReward;
      TextView tvDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyReward == null) {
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

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvNameplate;
      TextView tvNameplate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameplate == null) {
        break missingId;
      }

      id = R.id.tvWeekRank;
      TextView tvWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRank == null) {
        break missingId;
      }

      // The LinearLayout cast can still throw a ClassCastException here, after all twenty-eight
      // lookups have succeeded, if the root is a different view type.
      return new FragmentFamilyInfoOthersBinding((LinearLayout) rootView, clActiveness, emptyView, ivBg, ivBox1, ivBox2, ivBox3, ivFamilyAvatar, ivFamilyGrade, ivMemberMore, ivNameplate, layoutApplyJoin, layoutWeekRank, progressActiveness, rvMembers, rvRooms, titleBar, tvApplyJoin, tvBox1Value, tvBox2Value, tvBox3Value, tvCountry, tvDailyReward, tvFamilyId, tvFamilyName, tvMemberCount, tvMemberTitle, tvNameplate, tvWeekRank);
    }
    // Runs only after a break; getResourceName maps the numeric id to its package:type/entry name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so call sites need no catch; the text is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
