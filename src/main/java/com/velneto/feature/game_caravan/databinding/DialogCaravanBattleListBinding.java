/*
 * Gives typed access to the five views of the dialog_caravan_battle_list layout, so callers need
 * no findViewById calls of their own. Both inflate overloads build the view tree from the layout
 * and pass its root to bind. bind can also wrap a tree inflated elsewhere. bind resolves the ids
 * in a fixed order and calls the private constructor only after all five are found. The root must
 * be a LinearLayout, and every id must exist under it, or bind throws instead of returning a
 * partial binding.
 */
package com.velneto.feature.game_caravan.databinding;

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
 * Binds R.layout.dialog_caravan_battle_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanBattleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvBattleList;

  private DialogCaravanBattleListBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull RecyclerView rvBattleList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rvBattleList = rvBattleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanBattleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have nothing to resolve against,
    // and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, since attachment is left to addView below. When
    // attachToParent is true, parent must therefore be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_caravan_battle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaravanBattleListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvBattleList;
      RecyclerView rvBattleList = ViewBindings.findChildViewById(rootView, id);
      if (rvBattleList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Another root type throws
      // ClassCastException here, after all five lookups have already succeeded.
      return new DialogCaravanBattleListBinding((LinearLayout) rootView, emptyView, ivBackground, ivClose, ivIcon, rvBattleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
