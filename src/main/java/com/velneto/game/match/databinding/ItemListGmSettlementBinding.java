/*
 * Binds the item_list_gm_settlement layout to ten child views of a LinearLayout root, including a
 * UiKitSVGAImageView from the UI kit library. inflate builds the tree and passes its root to bind.
 * bind looks up each child by the id that matches its field name. The instance is built only when
 * all ten are found; otherwise bind throws, naming the first missing id.
 */
package com.velneto.game.match.databinding;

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
 * Binds R.layout.item_list_gm_settlement: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemListGmSettlementBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view type with this id; g, h, i and j are declared
   * the same way.
   */
  @NonNull
  public final View c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  /**
   * The only field of a library view type; the lookup casts to UiKitSVGAImageView, so a view with
   * this id of any other class throws ClassCastException during bind.
   */
  @NonNull
  public final UiKitSVGAImageView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  /**
   * Private, with eleven arguments including the root; only bind calls it, once every lookup has
   * returned a view.
   */
  private ItemListGmSettlementBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull ImageView d, @NonNull View g, @NonNull View h, @NonNull View i, @NonNull View j, @NonNull UiKitSVGAImageView k, @NonNull TextView l, @NonNull TextView m, @NonNull TextView n) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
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
  public static ItemListGmSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's XML layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGmSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is passed false, so it returns the layout root rather than parent. A true
    // attachToParent then adds the root manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_gm_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGmSettlementBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The ten lookups run in the order c, d, g, h, i, j, k, l, m, n, and the first miss skips the
    // rest. If l is absent, seven views are found, m and n are never searched, and the message
    // names l.
    missingId: {
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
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

      // The cast to LinearLayout throws ClassCastException if the root has another type.
      return new ItemListGmSettlementBinding((LinearLayout) rootView, c, d, g, h, i, j, k, l, m, n);
    }
    // The resource name has the form package:id/entry, so the exception names the layout id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
