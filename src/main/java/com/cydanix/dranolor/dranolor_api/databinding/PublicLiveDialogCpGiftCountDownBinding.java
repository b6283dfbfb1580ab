/*
 * Wraps R.layout.public_live_dialog_cp_gift_count_down and holds its LinearLayout root plus ten
 * views found by ids with the same names as the fields. Five are typed only as View, one as
 * ImageView and four as TextView. bind requires all ten before it builds an instance, and both
 * inflate overloads route through bind.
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
 * Binds R.layout.public_live_dialog_cp_gift_count_down: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogCpGiftCountDownBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root through getRoot. The ten child views are public final
   * fields set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View c;

  @NonNull
  public final View e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  /**
   * Private, so bind is the only way to build an instance. The argument order matches the lookup
   * order in bind, and swapping two arguments of the same type, such as k and l, would compile but
   * bind the wrong views.
   */
  private PublicLiveDialogCpGiftCountDownBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull View e, @NonNull ImageView f, @NonNull View g, @NonNull View h, @NonNull View i, @NonNull TextView k, @NonNull TextView l, @NonNull TextView m, @NonNull TextView n) {
    this.rootView = rootView;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogCpGiftCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogCpGiftCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then casts to
    // LinearLayout. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.public_live_dialog_cp_gift_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogCpGiftCountDownBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ten lookups run in field order, and a break from any of them skips the rest. If k is
    // missing, for example, the six views already found are dropped, id equals R.id.k, and l, m
    // and n are never searched.
    missingId: {
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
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

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      return new PublicLiveDialogCpGiftCountDownBinding((LinearLayout) rootView, c, e, f, g, h, i, k, l, m, n);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
