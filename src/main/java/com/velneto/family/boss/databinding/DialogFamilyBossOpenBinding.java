/*
 * Wraps a dialog_family_boss_open tree: the LinearLayout root and five required descendants,
 * namely two plain Views, a RecyclerView and two TextViews. Both inflate overloads hand a fresh
 * tree to bind, which looks them up in the order e, f, j, n, o and throws at the first one absent.
 */
package com.velneto.family.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_family_boss_open: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFamilyBossOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final RecyclerView j;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  /**
   * Private; only bind constructs, and only once all five lookups returned a view.
   */
  private DialogFamilyBossOpenBinding(@NonNull LinearLayout rootView, @NonNull View e, @NonNull View f, @NonNull RecyclerView j, @NonNull TextView n, @NonNull TextView o) {
    this.rootView = rootView;
    this.e = e;
    this.f = f;
    this.j = j;
    this.n = n;
    this.o = o;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyBossOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyBossOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout root; with attach true it would
    // return parent, and bind would search parent instead.
    View root = inflater.inflate(R.layout.dialog_family_boss_open, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyBossOpenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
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

      // If e and f exist but j is absent, the break leaves id at R.id.j and the exception names
      // that id.
      id = R.id.j;
      RecyclerView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      return new DialogFamilyBossOpenBinding((LinearLayout) rootView, e, f, j, n, o);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
