/*
 * Wraps the male_tags_fragment layout: a LinearLayout root with seven children of the field types,
 * found by the ids b, d, e, f, i, j and k. Both inflate overloads funnel into bind, so a layout
 * inflated elsewhere is bound the same way as one inflated here. Every path either yields a
 * binding holding all seven views or throws.
 */
package com.cydanix.feature.member.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.male_tags_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class MaleTagsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final View i;

  @NonNull
  public final TextView j;

  @NonNull
  public final View k;

  private MaleTagsFragmentBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View d, @NonNull ImageView e, @NonNull RecyclerView f, @NonNull View i, @NonNull TextView j, @NonNull View k) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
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
  public static MaleTagsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaleTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens just
    // below, so asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.male_tags_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaleTagsFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Ids are tried in field order b, d, e, f, i, j, k, and the first lookup that returns null
      // stops the rest. For example, with f missing, e has already been checked, but i, j and k
      // are never searched for.
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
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

      return new MaleTagsFragmentBinding((LinearLayout) rootView, b, d, e, f, i, j, k);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
