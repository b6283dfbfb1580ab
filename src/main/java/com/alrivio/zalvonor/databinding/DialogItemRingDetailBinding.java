/*
 * Gives typed access to the LinearLayout root of dialog_item_ring_detail and five views inside it.
 * inflate creates the tree and passes it to bind. bind fills the private constructor only once all
 * five lookups succeed, and throws otherwise.
 */
package com.alrivio.zalvonor.databinding;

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
 * Binds R.layout.dialog_item_ring_detail: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogItemRingDetailBinding implements ViewBinding {
  /**
   * This is the only view field that is private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  private DialogItemRingDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull TextView e, @NonNull TextView f, @NonNull TextView g, @NonNull TextView h) {
    this.rootView = rootView;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemRingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemRingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_item_ring_detail, parent, false);
    // The root is added to parent before bind runs, so a missing view still throws after the root
    // is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemRingDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first miss, and the code after the block
    // turns that miss's id into a name for the exception.
    missingId: {
      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // This line is reached only when no lookup broke out, so every constructor argument is
      // non-null, as the annotations require.
      return new DialogItemRingDetailBinding((LinearLayout) rootView, c, e, f, g, h);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
