/*
 * Gives typed access to the gift tab layout, which holds a TabLayout, a tab name, a sort icon and
 * a GiftRedDotView. inflate and bind share one path. bind finds the four children by id under a
 * LinearLayout root, then either returns a fully filled binding or throws naming the first missing
 * id.
 */
package com.alrivio.business.gift.view.panel.databinding;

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
import com.alrivio.business.gift.view.panel.view.GiftRedDotView;
import com.cydanix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.gift_item_tab_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftItemTabV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortIcon;

  @NonNull
  public final GiftRedDotView redDotView;

  @NonNull
  public final TabLayout tabContainer;

  @NonNull
  public final TextView tvTabName;

  /**
   * Only bind calls this, with all four views non-null.
   */
  private GiftItemTabV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivSortIcon, @NonNull GiftRedDotView redDotView, @NonNull TabLayout tabContainer, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivSortIcon = ivSortIcon;
    this.redDotView = redDotView;
    this.tabContainer = tabContainer;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent can still shape layout parameters; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.gift_item_tab_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemTabV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ids are tried in field order, and the first null jumps past the return with id naming that
    // view. For example, a missing tabContainer stops the search before tvTabName is looked up.
    missingId: {
      id = R.id.ivSortIcon;
      ImageView ivSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSortIcon == null) {
        break missingId;
      }

      id = R.id.redDotView;
      // The custom view type is enforced by the cast on assignment, so a different view type under
      // redDotView throws ClassCastException.
      GiftRedDotView redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      TabLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the last check before the binding exists.
      return new GiftItemTabV2Binding((LinearLayout) rootView, ivSortIcon, redDotView, tabContainer, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
