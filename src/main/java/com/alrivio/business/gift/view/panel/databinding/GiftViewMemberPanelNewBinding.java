/*
 * Binds a member list panel layout: a multi-select state view, a RecyclerView of members and an
 * empty-state text. inflate builds the layout, optionally adds it to a parent, and passes the root
 * to bind. bind resolves the three ids and creates the binding only if all exist under a
 * LinearLayout root. Callers then switch between the list and the empty hint through these fixed
 * fields.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.gift_view_member_panel_new: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftViewMemberPanelNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with a fully qualified type; bind requires the view under this id to be a
   * GiftMultiSelectStateView, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final com.alrivio.business.gift.view.panel.view.GiftMultiSelectStateView multiSelectView;

  @NonNull
  public final RecyclerView rvMembers;

  /**
   * Required even when the list is not empty, so the layout must keep this view in its tree, for
   * example as gone, rather than remove it.
   */
  @NonNull
  public final TextView tvEmptyHint;

  private GiftViewMemberPanelNewBinding(@NonNull LinearLayout rootView, @NonNull com.alrivio.business.gift.view.panel.view.GiftMultiSelectStateView multiSelectView, @NonNull RecyclerView rvMembers, @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.multiSelectView = multiSelectView;
    this.rvMembers = rvMembers;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewMemberPanelNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes get no parent-made params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewMemberPanelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.gift_view_member_panel_new, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewMemberPanelNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // multiSelectView is checked first, then rvMembers, then tvEmptyHint; with rvMembers and
    // tvEmptyHint both missing, only rvMembers is named.
    missingId: {
      id = R.id.multiSelectView;
      com.alrivio.business.gift.view.panel.view.GiftMultiSelectStateView multiSelectView = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectView == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GiftViewMemberPanelNewBinding((LinearLayout) rootView, multiSelectView, rvMembers, tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
