/*
 * Wraps the empty-state layout whose one looked-up view is mallEntry, kept as a plain View.
 * SyviNexTitleFragment and SyviNexMountFragment call bind on the root of their included empty
 * state to reach that view and set the click that routes to the mall.
 */
package com.cydanix.dress_up_mall.databinding;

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
 * Binds R.layout.layout_syvi_nex_empty_state: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutSyviNexEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mallEntry;

  private LayoutSyviNexEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull View mallEntry) {
    this.rootView = rootView;
    this.mallEntry = mallEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyviNexEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyviNexEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_syvi_nex_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyviNexEmptyStateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.mallEntry;
      View mallEntry = ViewBindings.findChildViewById(rootView, id);
      if (mallEntry == null) {
        break missingId;
      }

      // Reached only if mallEntry was found; a root that is not a LinearLayout fails this cast.
      return new LayoutSyviNexEmptyStateBinding((LinearLayout) rootView, mallEntry);
    }
    // id here can only be R.id.mallEntry, the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
