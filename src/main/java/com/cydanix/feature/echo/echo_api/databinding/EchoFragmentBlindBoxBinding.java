/*
 * Wraps the echo_fragment_blind_box view tree, keeping the LinearLayout root plus four child views
 * that bind finds once: two ImageViews, a RecyclerView and a plain View. Both inflate overloads
 * funnel into bind, which stops at the first id it cannot find and throws a NullPointerException
 * naming it.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.echo_fragment_blind_box: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoFragmentBlindBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView e;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final View g;

  private EchoFragmentBlindBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull ImageView e, @NonNull RecyclerView f, @NonNull View g) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoFragmentBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoFragmentBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.echo_fragment_blind_box, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoFragmentBlindBoxBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root view counts as missing.
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      // The generic lookup casts to the declared type on assignment, so a view with id f that is
      // not a RecyclerView throws ClassCastException here rather than breaking out.
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new EchoFragmentBlindBoxBinding((LinearLayout) rootView, b, e, f, g);
    }
    // Only a break reaches this point; the successful path returned inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
