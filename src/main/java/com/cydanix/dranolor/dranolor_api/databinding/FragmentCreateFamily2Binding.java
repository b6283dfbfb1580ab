/*
 * Gives typed access to twelve descendants of an inflated LinearLayout: a UiKitTitleBar, an
 * ImageView, six TextViews and four views typed plain View. The inflate overloads produce the tree
 * and call bind, which resolves the ids in declaration order and creates the binding only when all
 * twelve are found. Otherwise it throws a NullPointerException naming the first absent id, and a
 * root that is not a LinearLayout throws ClassCastException at construction.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_create_family2: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentCreateFamily2Binding implements ViewBinding {
  /**
   * Private; getRoot is the only access and returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final View i;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final UiKitTitleBar q;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final View v;

  /**
   * Private, so instances come only from bind after all twelve lookups succeed.
   */
  private FragmentCreateFamily2Binding(@NonNull LinearLayout rootView, @NonNull TextView c, @NonNull TextView d, @NonNull TextView f, @NonNull TextView g, @NonNull ImageView h, @NonNull View i, @NonNull View n, @NonNull View o, @NonNull UiKitTitleBar q, @NonNull TextView t, @NonNull TextView u, @NonNull View v) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.n = n;
    this.o = o;
    this.q = q;
    this.t = t;
    this.u = u;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFamily2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means no layout params are derived from a container for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateFamily2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed false because attaching inside inflate would make it return the parent, and
    // bind needs the new root; attaching happens below instead.
    View root = inflater.inflate(R.layout.fragment_create_family2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateFamily2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup reassigns id before searching, so at any break id names exactly the view that
    // was missing; for example, if the first four lookups succeed and the fifth returns null, id
    // holds R.id.h and the message reports it.
    missingId: {
      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.q;
      // Assigning to a UiKitTitleBar variable casts the found view, so a view of another type
      // under this id throws ClassCastException instead of breaking to the message.
      UiKitTitleBar q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      return new FragmentCreateFamily2Binding((LinearLayout) rootView, c, d, f, g, h, i, n, o, q, t, u, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
