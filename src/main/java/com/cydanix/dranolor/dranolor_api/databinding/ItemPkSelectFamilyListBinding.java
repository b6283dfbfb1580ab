/*
 * Wraps the item_pk_select_family_list layout, holding its LinearLayout root and thirteen child
 * views, two of them ConstraintLayouts. inflate builds the tree from the layout resource and
 * passes the root to bind. bind fetches each child by id, from itemContainer to viewFamilyInfo in
 * alphabetical order of the id names, and calls the private constructor only after all thirteen
 * are found. If any lookup returns null, bind throws a NullPointerException naming that id instead
 * of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_pk_select_family_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemPkSelectFamilyListBinding implements ViewBinding {
  /**
   * The root is the view passed to bind, cast to LinearLayout; getRoot returns it under that type,
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ConstraintLayout because bind assigns its lookup to that type; if the layout gives this
   * id to a different class of view, bind fails with ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFightingLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ConstraintLayout layoutFamilyInfo;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvNameplate;

  @NonNull
  public final TextView tvSexMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewFamilyInfo is the last lookup, so the exception names it only when every earlier id was
   * found.
   */
  @NonNull
  public final View viewFamilyInfo;

  private ItemPkSelectFamilyListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout itemContainer, @NonNull ImageView ivAvatar, @NonNull ImageView ivFightingLevel, @NonNull ImageView ivLevel, @NonNull ConstraintLayout layoutFamilyInfo, @NonNull TextView tvLeader, @NonNull TextView tvLeague, @NonNull TextView tvLevel, @NonNull TextView tvMemberCount, @NonNull TextView tvNameplate, @NonNull TextView tvSexMore, @NonNull TextView tvTitle, @NonNull View viewFamilyInfo) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivAvatar = ivAvatar;
    this.ivFightingLevel = ivFightingLevel;
    this.ivLevel = ivLevel;
    this.layoutFamilyInfo = layoutFamilyInfo;
    this.tvLeader = tvLeader;
    this.tvLeague = tvLeague;
    this.tvLevel = tvLevel;
    this.tvMemberCount = tvMemberCount;
    this.tvNameplate = tvNameplate;
    this.tvSexMore = tvSexMore;
    this.tvTitle = tvTitle;
    this.viewFamilyInfo = viewFamilyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSelectFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params;
    // use the three-argument form with the intended parent when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSelectFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent exists, and addView then attaches the
    // root as the parent's last child; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_pk_select_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSelectFamilyListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in a fixed order. If both tvLeague and tvTitle are missing, tvLeague is reported
    // because it comes first, and no later view is searched.
    missingId: {
      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFightingLevel;
      ImageView ivFightingLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFightingLevel == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.layoutFamilyInfo;
      ConstraintLayout layoutFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInfo == null) {
        break missingId;
      }

      id = R.id.tvLeader;
      TextView tvLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tvSexMore;
      TextView tvSexMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSexMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFamilyInfo;
      View viewFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyInfo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, so every argument is non-null.
      return new ItemPkSelectFamilyListBinding((LinearLayout) rootView, itemContainer, ivAvatar, ivFightingLevel, ivLevel, layoutFamilyInfo, tvLeader, tvLeague, tvLevel, tvMemberCount, tvNameplate, tvSexMore, tvTitle, viewFamilyInfo);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource; for an id
    // from R.id it returns the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
