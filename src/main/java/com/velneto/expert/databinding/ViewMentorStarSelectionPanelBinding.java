/*
 * Wraps a view_mentor_star_selection_panel tree: the LinearLayout root and ten required
 * descendants, namely seven ImageViews, an inner LinearLayout, a plain View and a RecyclerView.
 * Both inflate overloads build a new tree and pass it to bind, which fetches the ten in
 * declaration order and throws on the first absent one, so a constructed binding has every field
 * set. llRoot is filled by its own id lookup and is a separate field from the root that getRoot
 * returns, though both are LinearLayouts.
 */
package com.velneto.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mentor_star_selection_panel: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMentorStarSelectionPanelBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; not to be confused with llRoot, which comes from
   * a lookup by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStarGameBg;

  @NonNull
  public final ImageView ivStarGameIcon;

  @NonNull
  public final ImageView ivStarNewbeeBg;

  @NonNull
  public final ImageView ivStarNewbeeIcon;

  @NonNull
  public final ImageView ivStarSocialBg;

  @NonNull
  public final ImageView ivStarSocialIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View panelBg;

  @NonNull
  public final RecyclerView rvStarList;

  private ViewMentorStarSelectionPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivStarGameBg, @NonNull ImageView ivStarGameIcon, @NonNull ImageView ivStarNewbeeBg, @NonNull ImageView ivStarNewbeeIcon, @NonNull ImageView ivStarSocialBg, @NonNull ImageView ivStarSocialIcon, @NonNull LinearLayout llRoot, @NonNull View panelBg, @NonNull RecyclerView rvStarList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStarGameBg = ivStarGameBg;
    this.ivStarGameIcon = ivStarGameIcon;
    this.ivStarNewbeeBg = ivStarNewbeeBg;
    this.ivStarNewbeeIcon = ivStarNewbeeIcon;
    this.ivStarSocialBg = ivStarSocialBg;
    this.ivStarSocialIcon = ivStarSocialIcon;
    this.llRoot = llRoot;
    this.panelBg = panelBg;
    this.rvStarList = rvStarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentorStarSelectionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentorStarSelectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is forced so the returned view is the panel's root, which bind needs; passing parent
    // lets its type build the root's layout params.
    View root = inflater.inflate(R.layout.view_mentor_star_selection_panel, parent, false);
    if (attachToParent) {
      // Manual attach; throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentorStarSelectionPanelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every null check breaks out of this block to the shared exception code, so the ten lookups
    // need no separate throw statements.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStarGameBg;
      ImageView ivStarGameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStarGameBg == null) {
        break missingId;
      }

      id = R.id.ivStarGameIcon;
      ImageView ivStarGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStarGameIcon == null) {
        break missingId;
      }

      id = R.id.ivStarNewbeeBg;
      ImageView ivStarNewbeeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStarNewbeeBg == null) {
        break missingId;
      }

      id = R.id.ivStarNewbeeIcon;
      ImageView ivStarNewbeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStarNewbeeIcon == null) {
        break missingId;
      }

      id = R.id.ivStarSocialBg;
      ImageView ivStarSocialBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStarSocialBg == null) {
        break missingId;
      }

      id = R.id.ivStarSocialIcon;
      ImageView ivStarSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStarSocialIcon == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.panelBg;
      View panelBg = ViewBindings.findChildViewById(rootView, id);
      if (panelBg == null) {
        break missingId;
      }

      // For example, if the nine lookups above all succeed and rvStarList is absent, id remains
      // R.id.rvStarList and the message names it.
      id = R.id.rvStarList;
      RecyclerView rvStarList = ViewBindings.findChildViewById(rootView, id);
      if (rvStarList == null) {
        break missingId;
      }

      // Only reached with all ten children non-null; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ViewMentorStarSelectionPanelBinding((LinearLayout) rootView, ivClose, ivStarGameBg, ivStarGameIcon, ivStarNewbeeBg, ivStarNewbeeIcon, ivStarSocialBg, ivStarSocialIcon, llRoot, panelBg, rvStarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
