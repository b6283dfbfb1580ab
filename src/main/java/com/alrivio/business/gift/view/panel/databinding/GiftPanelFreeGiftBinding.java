/*
 * Looks up five views by id under the LinearLayout root of R.layout.gift_panel_free_gift and keeps
 * them in final fields. inflate inflates the layout unattached, adds it to the parent when
 * attachToParent is set, and calls bind. bind builds the binding only when all five ids are found,
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.view.panel.memberpanel.GiftMemberPViewNew;
import com.cydanix.R;

/**
 * Binds R.layout.gift_panel_free_gift: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftPanelFreeGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot, holding the view passed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final GiftMemberPViewNew d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null.
   */
  private GiftPanelFreeGiftBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull RecyclerView c, @NonNull GiftMemberPViewNew d, @NonNull View e, @NonNull View f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.gift_panel_free_gift, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPanelFreeGiftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in the order b, c, d, e, f. If d is missing, for example, id is R.id.d at the
    // break, and e and f are never searched.
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      RecyclerView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      // The generic lookup is checked by the cast to GiftMemberPViewNew at this assignment, so a
      // view of another type throws ClassCastException.
      GiftMemberPViewNew d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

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

      // The root cast fails if the layout root is not a LinearLayout.
      return new GiftPanelFreeGiftBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    // The id left by the break is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
