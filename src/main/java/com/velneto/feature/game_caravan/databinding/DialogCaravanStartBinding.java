/*
 * Gives typed access to twenty-one child views of the dialog start layout and to its LinearLayout
 * root: twelve as plain View, seven as TextView and two as ImageView. Both inflate overloads
 * create the tree and pass its root to bind. bind looks up every id in the order the fields are
 * declared, uppercase names first, and only a complete set reaches the private constructor. The
 * first id that cannot be found ends the call with an exception naming that id.
 */
package com.velneto.feature.game_caravan.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.dialog_caravan_start: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanStartBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields declared as View accept whatever view type the layout uses for that id. TextView and
   * ImageView fields require that type or a subclass.
   */
  @NonNull
  public final View A;

  @NonNull
  public final View B;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView G;

  @NonNull
  public final View H;

  @NonNull
  public final TextView J;

  @NonNull
  public final ImageView f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  @NonNull
  public final View m;

  @NonNull
  public final ImageView n;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  @NonNull
  public final View q;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final View z;

  /**
   * Parameters are listed in the same order as the lookups in bind, which passes them
   * positionally. Swapping two of the same type would compile but bind the wrong views.
   */
  private DialogCaravanStartBinding(@NonNull LinearLayout rootView, @NonNull View A, @NonNull View B, @NonNull TextView D, @NonNull TextView G, @NonNull View H, @NonNull TextView J, @NonNull ImageView f, @NonNull View g, @NonNull View h, @NonNull View i, @NonNull View j, @NonNull View m, @NonNull ImageView n, @NonNull View o, @NonNull View p, @NonNull View q, @NonNull TextView v, @NonNull TextView w, @NonNull TextView x, @NonNull TextView y, @NonNull View z) {
    this.rootView = rootView;
    this.A = A;
    this.B = B;
    this.D = D;
    this.G = G;
    this.H = H;
    this.J = J;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root; attaching, if asked,
    // is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_caravan_start, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaravanStartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each of the twenty-one lookups sets id before it searches, so a break leaves id on the view
    // that failed. Uppercase ids come first: if both G and w are absent, G is the one reported.
    missingId: {
      id = R.id.A;
      View A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      View B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.D;
      // The generic lookup is cast to TextView here, so a non-text view carrying this id throws
      // ClassCastException rather than taking the null path.
      TextView D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.G;
      TextView G = ViewBindings.findChildViewById(rootView, id);
      if (G == null) {
        break missingId;
      }

      id = R.id.H;
      View H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      id = R.id.J;
      TextView J = ViewBindings.findChildViewById(rootView, id);
      if (J == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      View q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.z;
      View z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null. The root cast then throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogCaravanStartBinding((LinearLayout) rootView, A, B, D, G, H, J, f, g, h, i, j, m, n, o, p, q, v, w, x, y, z);
    }
    // Turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
