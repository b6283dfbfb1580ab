/*
 * Inflates or wraps fragment_gm_match_select, whose FrameLayout root carries a background image, a
 * RecyclerView, a UiKitTitleBar and a plain View. Unlike the other views, clContainer is not
 * searched for: bind takes the root itself, so rootView and clContainer refer to the same object.
 */
package com.velneto.game.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_gm_match_select: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentGmMatchSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and getRoot(); changes made through either field apply to one view.
   */
  @NonNull
  public final FrameLayout clContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vStatusBar;

  private FragmentGmMatchSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clContainer, @NonNull ImageView ivBackground, @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar titleBar, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivBackground = ivBackground;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGmMatchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGmMatchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gm_match_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGmMatchSelectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // The cast comes before id is first assigned, so a root that is not a FrameLayout throws
      // ClassCastException, and the missing-view path cannot be reached from here.
      FrameLayout clContainer = (FrameLayout) rootView;

      // Lookups start with ivBackground; if recyclerView were absent, ivBackground would be found
      // and the exception would name recyclerView.
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The root is cast a second time; it is the same reference already held in clContainer.
      return new FragmentGmMatchSelectBinding((FrameLayout) rootView, clContainer, ivBackground, recyclerView, titleBar, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
