/*
 * Wraps the dialog_common_fragment_container layout, whose LinearLayout root must hold one child
 * with id vFlHost. Both inflate overloads end in bind, which finds that child once and keeps it in
 * a final field, so callers read it without searching the view tree again.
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
 * Binds R.layout.dialog_common_fragment_container: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCommonFragmentContainerBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so a root that is not a LinearLayout fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vFlHost;

  private DialogCommonFragmentContainerBinding(@NonNull LinearLayout rootView, @NonNull View vFlHost) {
    this.rootView = rootView;
    this.vFlHost = vFlHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout's own top view and not the
    // parent; the parent only supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonFragmentContainerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.vFlHost;
      View vFlHost = ViewBindings.findChildViewById(rootView, id);
      if (vFlHost == null) {
        break missingId;
      }

      return new DialogCommonFragmentContainerBinding((LinearLayout) rootView, vFlHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
