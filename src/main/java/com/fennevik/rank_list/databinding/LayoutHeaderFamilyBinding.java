/*
 * Binds a layout whose only referenced view is its LinearLayout root: bind checks the given view
 * for null and wraps it, and the two inflate overloads inflate the layout and pass the new root to
 * bind.
 */
package com.fennevik.rank_list.databinding;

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
 * Binds R.layout.layout_header_family: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutHeaderFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHeaderFamilyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderFamilyBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, since there are no id lookups here that would
    // fail first; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the view is not a LinearLayout.
    return new LayoutHeaderFamilyBinding((LinearLayout) rootView);
  }
}
