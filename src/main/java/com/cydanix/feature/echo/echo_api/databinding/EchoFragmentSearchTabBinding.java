/*
 * Wraps the echo_fragment_search_tab view tree, holding seven child views of a LinearLayout root:
 * a TextView, four plain Views, a UiKitTabLayout and a ViewPager. Both inflate overloads end in
 * bind. bind resolves the ids b through h in order and either returns a fully populated binding or
 * throws NullPointerException naming the first id it could not find.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.cydanix.R;

/**
 * Binds R.layout.echo_fragment_search_tab: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoFragmentSearchTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final UiKitTabLayout f;

  @NonNull
  public final View g;

  /**
   * Typed as androidx.viewpager.widget.ViewPager, written fully qualified because that class is
   * not imported.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager h;

  private EchoFragmentSearchTabBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull UiKitTabLayout f, @NonNull View g, @NonNull androidx.viewpager.widget.ViewPager h) {
    this.rootView = rootView;
    this.b = b;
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
  public static EchoFragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoFragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.echo_fragment_search_tab, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoFragmentSearchTabBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      // Lookups run b, c, d, e, f, g, h; the first null leaves id set to that lookup for the
      // message.
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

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
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      UiKitTabLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      // A view with id h that is not a ViewPager throws ClassCastException on this assignment, not
      // the missing-id exception.
      androidx.viewpager.widget.ViewPager h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Reached only with all seven found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new EchoFragmentSearchTabBinding((LinearLayout) rootView, b, c, d, e, f, g, h);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
