/*
 * Gives typed access to six descendants of an inflated LinearLayout: an ImageView, a
 * ConstraintLayout, a RecyclerView, a TextView, and UiKit loading and refresh views. inflate
 * produces the tree and passes it to bind, which resolves the ids in alphabetical order of name
 * and builds the binding only when all six exist; the first missing id ends in a
 * NullPointerException naming it.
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
import com.alrivio.core.uikit.view.UiKitLoadingView;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_family_gold_record: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFamilyGoldRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  /**
   * Must be a UiKitLoadingView or subclass; another view type under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvTotalGold;

  private FragmentFamilyGoldRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutEmpty, @NonNull UiKitLoadingView loadingView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView rvRecords, @NonNull TextView tvTotalGold) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.rvRecords = rvRecords;
    this.tvTotalGold = tvTotalGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyGoldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added below, and a null
    // parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_family_gold_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyGoldRecordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: if ivBack and layoutEmpty are found but loadingView is absent, id equals
    // R.id.loadingView at the break and the message names it; the later ids are never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tvTotalGold;
      TextView tvTotalGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGold == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentFamilyGoldRecordBinding((LinearLayout) rootView, ivBack, layoutEmpty, loadingView, refreshLayout, rvRecords, tvTotalGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
