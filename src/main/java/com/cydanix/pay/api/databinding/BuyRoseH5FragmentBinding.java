/*
 * Wraps the buy_rose_h5_fragment layout in a typed holder: a LinearLayout root plus six child
 * views, three typed only as View and the others as a loading view, a ProgressBar and a TextView.
 * inflate inflates without attaching, adds the result to the parent itself when asked, then passes
 * it to bind. bind fetches the children by id in declaration order and calls the private
 * constructor only when all six exist. The references are final after construction, and getRoot
 * returns the view given to bind.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.buy_rose_h5_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class BuyRoseH5FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final UiKitLoadingView e;

  @NonNull
  public final ProgressBar f;

  @NonNull
  public final View g;

  @NonNull
  public final TextView h;

  private BuyRoseH5FragmentBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull View d, @NonNull UiKitLoadingView e, @NonNull ProgressBar f, @NonNull View g, @NonNull TextView h) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseH5FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes are not resolved against a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseH5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_rose_h5_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseH5FragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      // Each typed local casts whatever findChildViewById returns, so a view with this id but
      // another class throws ClassCastException here instead of breaking to the missing-id path.
      UiKitLoadingView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ProgressBar f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      return new BuyRoseH5FragmentBinding((LinearLayout) rootView, c, d, e, f, g, h);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
