/*
 * Inflates or wraps the dialog_top_lorsa_fen_default_notify layout and binds seven required
 * children under a LinearLayout root. bind resolves their ids one at a time in declaration order,
 * and the first id that findChildViewById does not find ends the search with a
 * NullPointerException carrying that id's resource name. Only when all seven are found does bind
 * call the private constructor, so no public field of a returned binding is null.
 */
package com.velneto.voice.match.databinding;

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
 * Binds R.layout.dialog_top_lorsa_fen_default_notify: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogTopLorsaFenDefaultNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final View e;

  @NonNull
  public final View g;

  @NonNull
  public final UiKitSVGAImageView h;

  @NonNull
  public final TextView j;

  @NonNull
  public final View k;

  /**
   * Private, so bind is the only caller. bind passes the views in the same order in which it
   * looked up their ids.
   */
  private DialogTopLorsaFenDefaultNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull ImageView d, @NonNull View e, @NonNull View g, @NonNull UiKitSVGAImageView h, @NonNull TextView j, @NonNull View k) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
    this.j = j;
    this.k = k;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopLorsaFenDefaultNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopLorsaFenDefaultNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, then added with addView. A
    // null parent with attachToParent true therefore fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_top_lorsa_fen_default_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopLorsaFenDefaultNotifyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The ids are tried in the order c, d, e, g, h, j, k. If e and k are both absent, id holds
    // R.id.e at the break and only e is named.
    missingId: {
      id = R.id.c;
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
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      UiKitSVGAImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root class throws ClassCastException here,
      // after all seven lookups have passed.
      return new DialogTopLorsaFenDefaultNotifyBinding((LinearLayout) rootView, c, d, e, g, h, j, k);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
