/*
 * Inflates or wraps the uikit_list_item_empty layout, whose binding holds only its LinearLayout
 * root. No child is looked up, so bind cannot fail for a missing id.
 */
package com.velneto.ui.res.databinding;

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
 * Binds R.layout.uikit_list_item_empty: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitListItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UikitListItemEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uikit_list_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitListItemEmptyBinding bind(@NonNull View rootView) {
    // The null check is done by hand because the @NonNull annotation does not stop a null at run
    // time. A null here gives a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new UikitListItemEmptyBinding((LinearLayout) rootView);
  }
}
