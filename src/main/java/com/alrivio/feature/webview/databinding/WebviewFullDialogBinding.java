/*
 * Wraps the full-screen webview dialog's view tree in typed references: the title container,
 * wrapped in WebviewFullDialogTitleBinding, and the MiWebView. inflate hands the new tree to bind.
 * bind looks up the title first and the web view second, and throws a NullPointerException naming
 * the first id not found.
 */
package com.alrivio.feature.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.feature.webview.view.MiWebView;
import com.cydanix.R;

/**
 * Binds R.layout.webview_full_dialog: each field is a view of that layout, looked up by id once in bind.
 */
public final class WebviewFullDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebviewFullDialogTitleBinding title;

  @NonNull
  public final MiWebView webView;

  /**
   * Fields are final and set once, so a binding keeps pointing at the views of the tree it was
   * built from.
   */
  private WebviewFullDialogBinding(@NonNull LinearLayout rootView, @NonNull WebviewFullDialogTitleBinding title, @NonNull MiWebView webView) {
    this.rootView = rootView;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFullDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFullDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take that parent's layout params
    // without being added; addView below does the adding.
    View root = inflater.inflate(R.layout.webview_full_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFullDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.title;
      View title_ = ViewBindings.findChildViewById(rootView, id);
      if (title_ == null) {
        break missingId;
      }
      WebviewFullDialogTitleBinding title = WebviewFullDialogTitleBinding.bind(title_);

      id = R.id.webView;
      MiWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewFullDialogBinding((LinearLayout) rootView, title, webView);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // ending in id/webView when only the web view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
