/*
 * Binds the item_list_gm_game_waiting layout, giving typed access to a ConstraintLayout and an
 * ImageView inside a LinearLayout root. inflate builds the views and hands the root to bind. bind
 * resolves each child by id and either returns a fully filled instance or throws naming the first
 * id it could not find.
 */
package com.velneto.game.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_list_gm_game_waiting: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemListGmGameWaitingBinding implements ViewBinding {
  /**
   * Returned by getRoot, and distinct from clRoot: the root is cast to LinearLayout while clRoot
   * is a ConstraintLayout, so the two can never be the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root, not the root itself; code that needs the outermost view should
   * use getRoot instead.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAvatar;

  private ItemListGmGameWaitingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGmGameWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent; the XML layout params of the root are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGmGameWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from returning parent; attaching is done by hand below, and
    // a null parent with attachToParent true ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_list_gm_game_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGmGameWaitingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // clRoot is resolved before ivAvatar, so a layout missing both reports clRoot.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemListGmGameWaitingBinding((LinearLayout) rootView, clRoot, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
