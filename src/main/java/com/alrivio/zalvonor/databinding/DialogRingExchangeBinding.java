/*
 * Gives typed access to five views of dialog_ring_exchange and to its LinearLayout root. inflate
 * builds the tree and passes it to bind, which looks up each id once. bind either returns a
 * complete binding or throws naming the first id it could not find.
 */
package com.alrivio.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_ring_exchange: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogRingExchangeBinding implements ViewBinding {
  /**
   * getRoot returns this field as a LinearLayout, narrowing the View type that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final View d;

  @NonNull
  public final FrameLayout e;

  @NonNull
  public final TextView f;

  @NonNull
  public final View g;

  private DialogRingExchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull View d, @NonNull FrameLayout e, @NonNull TextView f, @NonNull View g) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching is requested; the check below adds it
    // to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_ring_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingExchangeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step assigns id before searching, so the error path knows which lookup failed. The five
    // ids are checked in the order the fields are declared.
    missingId: {
      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      FrameLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // This cast relies on the layout's top element being a LinearLayout, and nothing before this
      // line checks it.
      return new DialogRingExchangeBinding((LinearLayout) rootView, c, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
