/*
 * Holds the root LinearLayout of the top view layout and nine child views found by id: three
 * ImageViews, five plain Views and one TextView. inflate creates
 * R.layout.public_live_tt_game_top_view and hands the root to bind. bind resolves the ids in field
 * order and stops at the first one missing. If a layout edit drops or renames any of these ids,
 * every bind of this layout throws.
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
 * Binds R.layout.public_live_tt_game_top_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveTtGameTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  /**
   * f through j are typed as plain View, so only View methods are available on them unless the
   * caller casts.
   */
  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  /**
   * k is the only TextView child in this binding.
   */
  @NonNull
  public final TextView k;

  /**
   * Arguments c, d and e are all ImageView and f through j are all View, so swapping two of the
   * same type compiles but assigns the wrong views; the call in bind must keep the lookup order.
   */
  private PublicLiveTtGameTopViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull View f, @NonNull View g, @NonNull View h, @NonNull View i, @NonNull View j, @NonNull TextView k) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveTtGameTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveTtGameTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root rather than
    // the parent; attaching, if asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.public_live_tt_game_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveTtGameTopViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return, reaching the
    // code that names the missing id.
    missingId: {
      id = R.id.c;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment; a
      // view of another class under R.id.c throws ClassCastException instead of reaching the null
      // check.
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; the root cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new PublicLiveTtGameTopViewBinding((LinearLayout) rootView, c, d, e, f, g, h, i, j, k);
    }
    // For example, if R.id.h is missing, c through g resolve, h is null, and the break leaves id
    // equal to R.id.h, so the message names h while i, j and k are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
