/*
 * Inflates a list layout holding a refresh layout with a list, a loading view, an empty-state
 * layout, a weekly block with a count text, and a button, or wraps one already inflated. bind
 * resolves these seven views by id and either builds the binding or throws. It is the only caller
 * of the private constructor.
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
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_room_followers_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentRoomFollowersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSummon;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutWeeklyFollowers;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvWeeklyCount;

  /**
   * Parameters follow the lookup order in bind. layoutEmpty and layoutWeeklyFollowers share a
   * type, as do btnSummon and tvWeeklyCount, so the positional call must keep this exact order.
   */
  private FragmentRoomFollowersListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSummon, @NonNull ConstraintLayout layoutEmpty, @NonNull ConstraintLayout layoutWeeklyFollowers, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull TextView tvWeeklyCount) {
    this.rootView = rootView;
    this.btnSummon = btnSummon;
    this.layoutEmpty = layoutEmpty;
    this.layoutWeeklyFollowers = layoutWeeklyFollowers;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvWeeklyCount = tvWeeklyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the concrete root type without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentRoomFollowersListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomFollowersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the layout params without attaching.
    // attachToParent true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_room_followers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomFollowersListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Seven lookups. On the first null the block is left with id still holding that step's value,
    // and nothing is constructed.
    missingId: {
      id = R.id.btnSummon;
      TextView btnSummon = ViewBindings.findChildViewById(rootView, id);
      if (btnSummon == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutWeeklyFollowers;
      ConstraintLayout layoutWeeklyFollowers = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeeklyFollowers == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvWeeklyCount;
      TextView tvWeeklyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyCount == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout.
      return new FragmentRoomFollowersListBinding((LinearLayout) rootView, btnSummon, layoutEmpty, layoutWeeklyFollowers, loadingView, recyclerView, refreshLayout, tvWeeklyCount);
    }
    // getResourceName throws Resources.NotFoundException rather than returning a name if the id
    // itself is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
