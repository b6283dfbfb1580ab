/*
 * Gives typed access to fifteen descendants of an inflated LinearLayout: eight TextViews, three
 * plain Views, a ConstraintLayout, a RecyclerView, and UiKit loading and refresh views. Both
 * inflate overloads route through bind, which resolves every id in alphabetical order of its name
 * and builds the binding only if all fifteen are present. The first absent id ends in a
 * NullPointerException naming it, so a binding that is returned has no null fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_family_gold_pool: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFamilyGoldPoolBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed plain View, so the bound id may name any widget, and handlers attached here see it only
   * as a View.
   */
  @NonNull
  public final View back;

  @NonNull
  public final TextView btnRule;

  /**
   * The two week indicators, like back, are plain Views, so bind enforces no widget type for them.
   */
  @NonNull
  public final View indicatorLastWeek;

  @NonNull
  public final View indicatorThisWeek;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final RecyclerView rvRanking;

  /**
   * Must be a UiKitRefreshLayout or subclass; a plain layout under this id makes bind throw
   * ClassCastException, not the missing-view NullPointerException.
   */
  @NonNull
  public final UiKitRefreshLayout srl;

  /**
   * The last-week and this-week tabs are separate required TextViews, each found by its own id.
   */
  @NonNull
  public final TextView tabLastWeek;

  @NonNull
  public final TextView tabThisWeek;

  @NonNull
  public final TextView tvContribCompare;

  @NonNull
  public final TextView tvContribMembers;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvTotalFlow;

  @NonNull
  public final TextView tvTotalGold;

  /**
   * Private and called only from bind, with the views passed in the same order as these
   * parameters.
   */
  private FragmentFamilyGoldPoolBinding(@NonNull LinearLayout rootView, @NonNull View back, @NonNull TextView btnRule, @NonNull View indicatorLastWeek, @NonNull View indicatorThisWeek, @NonNull ConstraintLayout layoutEmpty, @NonNull UiKitLoadingView loading, @NonNull RecyclerView rvRanking, @NonNull UiKitRefreshLayout srl, @NonNull TextView tabLastWeek, @NonNull TextView tabThisWeek, @NonNull TextView tvContribCompare, @NonNull TextView tvContribMembers, @NonNull TextView tvDateRange, @NonNull TextView tvTotalFlow, @NonNull TextView tvTotalGold) {
    this.rootView = rootView;
    this.back = back;
    this.btnRule = btnRule;
    this.indicatorLastWeek = indicatorLastWeek;
    this.indicatorThisWeek = indicatorThisWeek;
    this.layoutEmpty = layoutEmpty;
    this.loading = loading;
    this.rvRanking = rvRanking;
    this.srl = srl;
    this.tabLastWeek = tabLastWeek;
    this.tabThisWeek = tabThisWeek;
    this.tvContribCompare = tvContribCompare;
    this.tvContribMembers = tvContribMembers;
    this.tvDateRange = tvDateRange;
    this.tvTotalFlow = tvTotalFlow;
    this.tvTotalGold = tvTotalGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyGoldPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so this overload never takes the addView branch
    // below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyGoldPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps inflate's return value the new root rather than the parent, which
    // bind needs; a given parent still lets the inflater apply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_family_gold_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyGoldPoolBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups follow alphabetical order of id name; for example, if tabThisWeek and tvTotalGold
    // are both absent, the block breaks at tabThisWeek and only that id appears in the message.
    missingId: {
      id = R.id.back;
      // findChildViewById searches only the root's descendants, so the root view itself never
      // matches one of these ids.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnRule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.indicatorLastWeek;
      View indicatorLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLastWeek == null) {
        break missingId;
      }

      id = R.id.indicatorThisWeek;
      View indicatorThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (indicatorThisWeek == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      UiKitLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvRanking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.srl;
      UiKitRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tabLastWeek;
      TextView tabLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabLastWeek == null) {
        break missingId;
      }

      id = R.id.tabThisWeek;
      TextView tabThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabThisWeek == null) {
        break missingId;
      }

      id = R.id.tvContribCompare;
      TextView tvContribCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvContribCompare == null) {
        break missingId;
      }

      id = R.id.tvContribMembers;
      TextView tvContribMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvContribMembers == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvTotalFlow;
      TextView tvTotalFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFlow == null) {
        break missingId;
      }

      id = R.id.tvTotalGold;
      TextView tvTotalGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGold == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; a root that is not a
      // LinearLayout throws ClassCastException here, after the searches.
      return new FragmentFamilyGoldPoolBinding((LinearLayout) rootView, back, btnRule, indicatorLastWeek, indicatorThisWeek, layoutEmpty, loading, rvRanking, srl, tabLastWeek, tabThisWeek, tvContribCompare, tvContribMembers, tvDateRange, tvTotalFlow, tvTotalGold);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
