/*
 * Wraps the root of an inflated layout that has no looked-up children. Inflate creates and may
 * attach the view, then bind checks it for null and casts it to LinearLayout, which getRoot
 * returns unchanged.
 */
package com.com.velneto.discover.databinding;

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
 * Binds R.layout.view_discover_mine_image_text: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewDiscoverMineImageTextBinding implements ViewBinding {
  /**
   * Sole field, set once by the private constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  private ViewDiscoverMineImageTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverMineImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverMineImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call yields the root, not the parent. Adding to parent is done by
    // hand and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_discover_mine_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverMineImageTextBinding bind(@NonNull View rootView) {
    // No child lookups follow, so a null root gives this NullPointerException and a
    // non-LinearLayout root gives a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewDiscoverMineImageTextBinding((LinearLayout) rootView);
  }
}
