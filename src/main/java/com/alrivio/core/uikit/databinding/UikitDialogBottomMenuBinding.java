/*
 * Wraps uikit_dialog_bottom_menu, a LinearLayout root holding a plain maskView and a LinearLayout
 * menuContainer. bind finds both by id, maskView first, and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_dialog_bottom_menu: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitDialogBottomMenuBinding implements ViewBinding {
  /**
   * Also a LinearLayout, like menuContainer, but this is the view bind receives, not one found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View maskView;

  @NonNull
  public final LinearLayout menuContainer;

  private UikitDialogBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull View maskView, @NonNull LinearLayout menuContainer) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitDialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitDialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's top view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.uikit_dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitDialogBottomMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      // The search covers only the root's children and their descendants, so the root itself
      // cannot satisfy menuContainer even though both are LinearLayouts.
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // Reached only after both lookups, so the cast of rootView to LinearLayout comes last.
      return new UikitDialogBottomMenuBinding((LinearLayout) rootView, maskView, menuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
