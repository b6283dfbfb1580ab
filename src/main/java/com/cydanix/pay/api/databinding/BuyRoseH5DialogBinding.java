/*
 * Turns the buy_rose_h5_dialog layout into a typed holder of its root LinearLayout, a loading view
 * and a web view. Both inflate overloads end in bind. bind looks the two children up by id in a
 * fixed order and hands them to the private constructor, and getRoot returns the view that bind
 * was given. A missing child stops bind with a NullPointerException naming that id, and a root
 * that is not a LinearLayout fails the cast with ClassCastException.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.feature.webview.view.MiWebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.buy_rose_h5_dialog: each field is a view of that layout, looked up by id once in bind.
 */
public final class BuyRoseH5DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final MiWebView webView;

  private BuyRoseH5DialogBinding(@NonNull LinearLayout rootView, @NonNull UiKitLoadingView loadingView, @NonNull MiWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseH5DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseH5DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below, so when
    // attachToParent is true parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.buy_rose_h5_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseH5DialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webView;
      MiWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded, so a wrong root type is reported only
      // once all children were found.
      return new BuyRoseH5DialogBinding((LinearLayout) rootView, loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
