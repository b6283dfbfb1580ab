/*
 * Wraps a LinearLayout-rooted tree from R.layout.receive_ring_dialog and exposes twelve
 * descendants as final fields: plain Views, an ImageView, TextViews, two UiKitSVGAImageView and
 * one GiftTransparentVideoViewV2. Both inflate overloads create the tree and pass it to bind. bind
 * resolves ids b, e, g, h, i, j, k, l, m, n, o and p in that order and throws a
 * NullPointerException naming the first absent one. A returned instance holds a non-null view for
 * every field.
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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.receive_ring_dialog: each field is a view of that layout, looked up by id once in bind.
 */
public final class ReceiveRingDialogBinding implements ViewBinding {
  /**
   * The root handed to bind, not found by id; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View e;

  @NonNull
  public final ImageView g;

  @NonNull
  public final View h;

  @NonNull
  public final UiKitSVGAImageView i;

  @NonNull
  public final GiftTransparentVideoViewV2 j;

  @NonNull
  public final UiKitSVGAImageView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final View o;

  @NonNull
  public final TextView p;

  private ReceiveRingDialogBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View e, @NonNull ImageView g, @NonNull View h, @NonNull UiKitSVGAImageView i, @NonNull GiftTransparentVideoViewV2 j, @NonNull UiKitSVGAImageView k, @NonNull TextView l, @NonNull TextView m, @NonNull TextView n, @NonNull View o, @NonNull TextView p) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root comes back detached, without LayoutParams built from its XML layout
   * attributes.
   */
  @NonNull
  public static ReceiveRingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveRingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the check below does it with addView, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.receive_ring_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveRingDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      // Typed as plain View, so only a missing id can stop the lookup here; the same holds for e,
      // h and o.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      // A view of another class under this id fails the cast with ClassCastException rather than
      // the missing-view exception; the same applies to j and k.
      UiKitSVGAImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      GiftTransparentVideoViewV2 j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      UiKitSVGAImageView k = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root is only rejected after all twelve
      // lookups.
      return new ReceiveRingDialogBinding((LinearLayout) rootView, b, e, g, h, i, j, k, l, m, n, o, p);
    }
    // With b through i found and j missing, id is R.id.j and the message ends in id/j.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
