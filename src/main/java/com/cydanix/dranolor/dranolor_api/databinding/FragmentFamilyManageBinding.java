/*
 * Holds typed references to the 27 child views of R.layout.fragment_family_manage under a
 * LinearLayout root: a FamilyLevelView, image views, constraint layouts, text views, a
 * RecyclerView and a UiKitTitleBar. inflate creates the tree and forwards its root to bind, or a
 * caller passes an existing root straight to bind. bind looks the ids up one at a time in a fixed
 * order and stops at the first one it cannot find, so an instance exists only when every view is
 * present, and its fields never change after construction.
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
import com.cydanix.dranolor.dranolor_api.family.view.FamilyLevelView;

/**
 * Binds R.layout.fragment_family_manage: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFamilyManageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
   * must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view class; the view with this id must be a FamilyLevelView or a subclass, otherwise
   * bind fails when it assigns the lookup result.
   */
  @NonNull
  public final FamilyLevelView familyLevelView;

  @NonNull
  public final ImageView ivAvatarArrow;

  @NonNull
  public final ImageView ivFamilyAvatar;

  @NonNull
  public final ImageView ivInviteArrow;

  @NonNull
  public final ImageView ivJoinWayArrow;

  @NonNull
  public final ImageView ivLevelNameplate;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final ImageView ivNameplateArrow;

  @NonNull
  public final ImageView ivSloganArrow;

  @NonNull
  public final ConstraintLayout layoutAdvance;

  /**
   * Typed ImageView, so the layout element with id layoutAvatar must be an ImageView even though
   * the ids beside it name ConstraintLayouts.
   */
  @NonNull
  public final ImageView layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutInvite;

  @NonNull
  public final ConstraintLayout layoutJoinWay;

  @NonNull
  public final ConstraintLayout layoutLeagueData;

  @NonNull
  public final ConstraintLayout layoutMembers;

  /**
   * Typed TextView; the element with id layoutName must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView layoutName;

  @NonNull
  public final ConstraintLayout layoutNameplate;

  @NonNull
  public final ConstraintLayout layoutSlogan;

  /**
   * Only the RecyclerView itself is held; its adapter and layout manager are not set here and are
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvEditOrQuit;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvHideFamily;

  @NonNull
  public final TextView tvJoinWay;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvNameplate;

  @NonNull
  public final TextView tvSlogan;

  /**
   * Private and reached only from bind after all 27 lookups succeed, so no field can be null;
   * parameter order must match the argument order in bind's return statement.
   */
  private FragmentFamilyManageBinding(@NonNull LinearLayout rootView, @NonNull FamilyLevelView familyLevelView, @NonNull ImageView ivAvatarArrow, @NonNull ImageView ivFamilyAvatar, @NonNull ImageView ivInviteArrow, @NonNull ImageView ivJoinWayArrow, @NonNull ImageView ivLevelNameplate, @NonNull ImageView ivNameArrow, @NonNull ImageView ivNameplateArrow, @NonNull ImageView ivSloganArrow, @NonNull ConstraintLayout layoutAdvance, @NonNull ImageView layoutAvatar, @NonNull ConstraintLayout layoutInvite, @NonNull ConstraintLayout layoutJoinWay, @NonNull ConstraintLayout layoutLeagueData, @NonNull ConstraintLayout layoutMembers, @NonNull TextView layoutName, @NonNull ConstraintLayout layoutNameplate, @NonNull ConstraintLayout layoutSlogan, @NonNull RecyclerView rvMembers, @NonNull UiKitTitleBar titleBar, @NonNull TextView tvEditOrQuit, @NonNull TextView tvFamilyName, @NonNull TextView tvHideFamily, @NonNull TextView tvJoinWay, @NonNull TextView tvMemberTitle, @NonNull TextView tvNameplate, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.familyLevelView = familyLevelView;
    this.ivAvatarArrow = ivAvatarArrow;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivInviteArrow = ivInviteArrow;
    this.ivJoinWayArrow = ivJoinWayArrow;
    this.ivLevelNameplate = ivLevelNameplate;
    this.ivNameArrow = ivNameArrow;
    this.ivNameplateArrow = ivNameplateArrow;
    this.ivSloganArrow = ivSloganArrow;
    this.layoutAdvance = layoutAdvance;
    this.layoutAvatar = layoutAvatar;
    this.layoutInvite = layoutInvite;
    this.layoutJoinWay = layoutJoinWay;
    this.layoutLeagueData = layoutLeagueData;
    this.layoutMembers = layoutMembers;
    this.layoutName = layoutName;
    this.layoutNameplate = layoutNameplate;
    this.layoutSlogan = layoutSlogan;
    this.rvMembers = rvMembers;
    this.titleBar = titleBar;
    this.tvEditOrQuit = tvEditOrQuit;
    this.tvFamilyName = tvFamilyName;
    this.tvHideFamily = tvHideFamily;
    this.tvJoinWay = tvJoinWay;
    this.tvMemberTitle = tvMemberTitle;
    this.tvNameplate = tvNameplate;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentFamilyManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root, not the parent; passing
    // parent still lets the root get layout params matching that container.
    View root = inflater.inflate(R.layout.fragment_family_manage, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyManageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labeled block, carrying its id to the throw
    // below; a full pass ends in the return, so the throw is reached only on a failure.
    missingId: {
      id = R.id.familyLevelView;
      // findChildViewById is generic, so the result is cast to the variable's declared type; if
      // the view with this id is of another class, a ClassCastException is thrown here instead of
      // the missing-view exception.
      FamilyLevelView familyLevelView = ViewBindings.findChildViewById(rootView, id);
      if (familyLevelView == null) {
        break missingId;
      }

      id = R.id.ivAvatarArrow;
      ImageView ivAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarArrow == null) {
        break missingId;
      }

      id = R.id.ivFamilyAvatar;
      ImageView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.ivInviteArrow;
      ImageView ivInviteArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteArrow == null) {
        break missingId;
      }

      id = R.id.ivJoinWayArrow;
      ImageView ivJoinWayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinWayArrow == null) {
        break missingId;
      }

      id = R.id.ivLevelNameplate;
      ImageView ivLevelNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelNameplate == null) {
        break missingId;
      }

      id = R.id.ivNameArrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.ivNameplateArrow;
      ImageView ivNameplateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameplateArrow == null) {
        break missingId;
      }

      id = R.id.ivSloganArrow;
      ImageView ivSloganArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSloganArrow == null) {
        break missingId;
      }

      id = R.id.layoutAdvance;
      ConstraintLayout layoutAdvance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvance == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      // Same rule as for every lookup: the layout element must be an ImageView for this assignment
      // to succeed.
      ImageView layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layoutInvite;
      ConstraintLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layoutJoinWay;
      ConstraintLayout layoutJoinWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinWay == null) {
        break missingId;
      }

      id = R.id.layoutLeagueData;
      ConstraintLayout layoutLeagueData = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeagueData == null) {
        break missingId;
      }

      id = R.id.layoutMembers;
      ConstraintLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = R.id.layoutName;
      // Here the view found must be a TextView, matching the field's declared type.
      TextView layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutNameplate;
      ConstraintLayout layoutNameplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameplate == null) {
        break missingId;
      }

      id = R.id.layoutSlogan;
      ConstraintLayout layoutSlogan = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlogan == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEditOrQuit;
      TextView tvEditOrQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOrQuit == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvHideFamily;
      TextView tvHideFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvHideFamily == null) {
        break missingId;
      }

      id = R.id.tvJoinWay;
      TextView tvJoinWay = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinWay == null) {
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

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // Reached only when all 27 views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentFamilyManageBinding((LinearLayout) rootView, familyLevelView, ivAvatarArrow, ivFamilyAvatar, ivInviteArrow, ivJoinWayArrow, ivLevelNameplate, ivNameArrow, ivNameplateArrow, ivSloganArrow, layoutAdvance, layoutAvatar, layoutInvite, layoutJoinWay, layoutLeagueData, layoutMembers, layoutName, layoutNameplate, layoutSlogan, rvMembers, titleBar, tvEditOrQuit, tvFamilyName, tvHideFamily, tvJoinWay, tvMemberTitle, tvNameplate, tvSlogan);
    }
    // For example, if tvJoinWay is missing, the lookups before it succeed, id holds
    // R.id.tvJoinWay, tvMemberTitle and the rest are skipped, and the message names tvJoinWay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
