/*
 * Wraps uikit_dialog_loading, whose LinearLayout root holds two UiKitLoadingView children,
 * loadingView and vCivLoading. bind finds each by its own id and returns a binding only when both
 * exist; otherwise the first missing id, checking loadingView before vCivLoading, is named in a
 * NullPointerException.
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
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_dialog_loading: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Same class as loadingView but a separate view with its own id; bind requires both.
   */
  @NonNull
  public final UiKitLoadingView vCivLoading;

  private UikitDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull UiKitLoadingView loadingView, @NonNull UiKitLoadingView vCivLoading) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.vCivLoading = vCivLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, root is this layout's top view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.uikit_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitDialogLoadingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.loadingView;
      // The result is cast to UiKitLoadingView on assignment, so a view of another class under
      // this id throws ClassCastException before the null check.
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.vCivLoading;
      UiKitLoadingView vCivLoading = ViewBindings.findChildViewById(rootView, id);
      if (vCivLoading == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new UikitDialogLoadingBinding((LinearLayout) rootView, loadingView, vCivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
