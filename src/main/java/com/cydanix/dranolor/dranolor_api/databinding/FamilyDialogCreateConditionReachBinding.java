/*
 * Gives typed access to the sixteen child views of layout family_dialog_create_condition_reach,
 * declared as TextView, ImageView or plain View. Both inflate overloads create the tree and pass
 * its root to bind. bind looks each id up in turn and builds an instance only when all sixteen
 * exist. The binding holds references and nothing else; reading or changing the views is left to
 * whoever receives it.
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
import com.cydanix.R;

/**
 * Binds R.layout.family_dialog_create_condition_reach: each field is a view of that layout, looked up by id once in bind.
 */
public final class FamilyDialogCreateConditionReachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final View k;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  /**
   * Private and fed only by bind, so every public field is non-null once an instance exists.
   */
  private FamilyDialogCreateConditionReachBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull View c, @NonNull View d, @NonNull ImageView e, @NonNull ImageView f, @NonNull View k, @NonNull View l, @NonNull View m, @NonNull View n, @NonNull TextView o, @NonNull TextView p, @NonNull TextView r, @NonNull TextView s, @NonNull TextView u, @NonNull TextView v, @NonNull TextView w) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.r = r;
    this.s = s;
    this.u = u;
    this.v = v;
    this.w = w;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogCreateConditionReachBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogCreateConditionReachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value.
    // Attaching, if asked for, happens on the next lines, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.family_dialog_create_condition_reach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDialogCreateConditionReachBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break jumps past the return to the throw, carrying whichever id was set last. When no view
    // is missing, the block ends in the return and the throw is never reached.
    missingId: {
      id = R.id.b;
      // findChildViewById is generic, so assigning its result to TextView or ImageView casts the
      // found view. A view of the wrong class under an id throws ClassCastException rather than
      // reaching the throw below. The lookups stored as plain View accept any view class.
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
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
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

      // The root itself must be a LinearLayout for this cast to succeed.
      return new FamilyDialogCreateConditionReachBinding((LinearLayout) rootView, b, c, d, e, f, k, l, m, n, o, p, r, s, u, v, w);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id. For example, if b through f exist
    // but k does not, id still holds R.id.k and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
