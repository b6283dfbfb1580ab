/*
 * Turns the item_caravan_event_record layout into a holder of twelve typed child views and its
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds the children
 * by id one after another and builds the holder only when none is missing. A missing child aborts
 * the search with a NullPointerException carrying the id's resource name. The holder keeps
 * references only; bind assigns no images, text or visibility.
 */
package com.velneto.feature.game_caravan.databinding;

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
 * Binds R.layout.item_caravan_event_record: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemCaravanEventRecordBinding implements ViewBinding {
  /**
   * Same object that bind was given, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBattlePower;

  @NonNull
  public final ImageView ivEventType;

  @NonNull
  public final ImageView ivFamilyAsset;

  @NonNull
  public final ImageView ivFamilyCoin;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LinearLayout layoutEventType;

  @NonNull
  public final TextView tvAdventure;

  @NonNull
  public final TextView tvBattlePower;

  @NonNull
  public final TextView tvFamilyAsset;

  @NonNull
  public final TextView tvFamilyCoin;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every argument was found non-null, so each public field
   * is set exactly once and never null.
   */
  private ItemCaravanEventRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBattlePower, @NonNull ImageView ivEventType, @NonNull ImageView ivFamilyAsset, @NonNull ImageView ivFamilyCoin, @NonNull ImageView ivGold, @NonNull LinearLayout layoutEventType, @NonNull TextView tvAdventure, @NonNull TextView tvBattlePower, @NonNull TextView tvFamilyAsset, @NonNull TextView tvFamilyCoin, @NonNull TextView tvGold, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBattlePower = ivBattlePower;
    this.ivEventType = ivEventType;
    this.ivFamilyAsset = ivFamilyAsset;
    this.ivFamilyCoin = ivFamilyCoin;
    this.ivGold = ivGold;
    this.layoutEventType = layoutEventType;
    this.tvAdventure = tvAdventure;
    this.tvBattlePower = tvBattlePower;
    this.tvFamilyAsset = tvFamilyAsset;
    this.tvFamilyCoin = tvFamilyCoin;
    this.tvGold = tvGold;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaravanEventRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes get no LayoutParams until the caller
    // places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaravanEventRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the inflated root, which bind
    // needs. Passing parent still lets the inflater generate LayoutParams for it.
    View root = inflater.inflate(R.layout.item_caravan_event_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException before any lookup happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaravanEventRecordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Worked case: if ivGold is missing, the lookups for ivBattlePower, ivEventType, ivFamilyAsset
    // and ivFamilyCoin succeed. id stays at R.id.ivGold, and the seven lookups after it never run.
    missingId: {
      id = R.id.ivBattlePower;
      // The lookup searches only below rootView and casts its result to the declared type, so a
      // matching id on a view of another class raises ClassCastException rather than returning
      // null.
      ImageView ivBattlePower = ViewBindings.findChildViewById(rootView, id);
      if (ivBattlePower == null) {
        break missingId;
      }

      id = R.id.ivEventType;
      ImageView ivEventType = ViewBindings.findChildViewById(rootView, id);
      if (ivEventType == null) {
        break missingId;
      }

      id = R.id.ivFamilyAsset;
      ImageView ivFamilyAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAsset == null) {
        break missingId;
      }

      id = R.id.ivFamilyCoin;
      ImageView ivFamilyCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCoin == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.layoutEventType;
      LinearLayout layoutEventType = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventType == null) {
        break missingId;
      }

      id = R.id.tvAdventure;
      TextView tvAdventure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdventure == null) {
        break missingId;
      }

      // R.id.tvBattlePower is a different id from R.id.ivBattlePower looked up first; both must
      // exist in the layout.
      id = R.id.tvBattlePower;
      TextView tvBattlePower = ViewBindings.findChildViewById(rootView, id);
      if (tvBattlePower == null) {
        break missingId;
      }

      id = R.id.tvFamilyAsset;
      TextView tvFamilyAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAsset == null) {
        break missingId;
      }

      id = R.id.tvFamilyCoin;
      TextView tvFamilyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCoin == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All twelve children were found; casting rootView throws ClassCastException if the layout's
      // root element is not a LinearLayout.
      return new ItemCaravanEventRecordBinding((LinearLayout) rootView, ivBattlePower, ivEventType, ivFamilyAsset, ivFamilyCoin, ivGold, layoutEventType, tvAdventure, tvBattlePower, tvFamilyAsset, tvFamilyCoin, tvGold, tvTime);
    }
    // Resolves the failed id to its package:type/entry name; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
