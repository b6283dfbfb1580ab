/*
 * Wraps the echo_dialog_top_heart_match view tree in an object that keeps one final reference per
 * required child view, so callers reach those views without repeating id lookups. Both inflate
 * overloads end in bind. bind looks up seven ids beneath the LinearLayout root in a fixed order
 * and builds the binding only when every one is found. The first absent id stops the search and is
 * named in a NullPointerException.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.echo_dialog_top_heart_match: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoDialogTopHeartMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final ImageView d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final UiKitSVGAImageView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  private EchoDialogTopHeartMatchBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull ImageView d, @NonNull View e, @NonNull View f, @NonNull UiKitSVGAImageView g, @NonNull TextView h, @NonNull TextView i) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoDialogTopHeartMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root, and the inflater does not apply the
    // root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoDialogTopHeartMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.echo_dialog_top_heart_match, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoDialogTopHeartMatchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      // Order matters only for errors: if both d and g are absent, the message names d.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      UiKitSVGAImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // every child was found.
      return new EchoDialogTopHeartMatchBinding((LinearLayout) rootView, b, d, e, f, g, h, i);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
