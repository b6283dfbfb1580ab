/*
 * Wraps the webview fragment's view tree in typed references to a FrameLayout container and to the
 * title bar, whose view is wrapped in WebviewFragmentTitleBarBinding. inflate builds the tree and
 * passes it to bind. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package com.alrivio.feature.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.webview_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerId;

  @NonNull
  public final WebviewFragmentTitleBarBinding titleBar;

  private WebviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerId, @NonNull WebviewFragmentTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.containerId = containerId;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToParent false even when attaching and then added by
    // addView. The root thus takes the parent's layout params and joins the parent only on
    // request.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.containerId;
      // The lookup's result type is taken from this declaration, so a view under this id that is
      // not a FrameLayout fails with ClassCastException rather than the missing-view exception.
      FrameLayout containerId = ViewBindings.findChildViewById(rootView, id);
      if (containerId == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar_ = ViewBindings.findChildViewById(rootView, id);
      if (titleBar_ == null) {
        break missingId;
      }
      WebviewFragmentTitleBarBinding titleBar = WebviewFragmentTitleBarBinding.bind(titleBar_);

      return new WebviewFragmentBinding((LinearLayout) rootView, containerId, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
