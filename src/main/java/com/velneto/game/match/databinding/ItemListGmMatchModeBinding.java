/*
 * Binds the item_list_gm_match_mode layout to eight child views of a LinearLayout root: two
 * ImageViews, four TextViews and two fields typed as plain View. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks the children up one by one and builds the instance
 * only if every one exists. On the first failure it throws, naming that id.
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
import com.cydanix.R;

/**
 * Binds R.layout.item_list_gm_match_mode: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemListGmMatchModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  /**
   * Typed as plain View, so any view type with this id satisfies bind; l is declared the same way.
   */
  @NonNull
  public final View f;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final View l;

  /**
   * Private; the only caller is bind, after all eight lookups succeed.
   */
  private ItemListGmMatchModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView d, @NonNull ImageView e, @NonNull View f, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j, @NonNull TextView k, @NonNull View l) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGmMatchModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root inflated without a parent, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGmMatchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate receives false so that it returns the root of this layout. Attaching, when asked, is
    // done by addView afterwards and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_list_gm_match_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGmMatchModeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Searches d, e, f, h, i, j, k, l in that order and stops at the first miss. If k is absent,
    // seven lookups run, l is skipped, and id holds R.id.k for the message.
    missingId: {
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

      id = R.id.h;
      // The result is cast to TextView on assignment, so a view with id h of another type throws
      // ClassCastException rather than reporting a missing id; i, j and k behave the same way.
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException when bind is given a different root
      // type.
      return new ItemListGmMatchModeBinding((LinearLayout) rootView, d, e, f, h, i, j, k, l);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
