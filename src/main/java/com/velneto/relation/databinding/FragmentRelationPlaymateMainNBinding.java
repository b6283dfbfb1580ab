package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_relation_playmate_main_n: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentRelationPlaymateMainNBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final ViewPlaymateMainAssetBinding f;

  @NonNull
  public final ViewPlaymateMainAssetBinding g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  private FragmentRelationPlaymateMainNBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View d, @NonNull View e, @NonNull ViewPlaymateMainAssetBinding f, @NonNull ViewPlaymateMainAssetBinding g, @NonNull View h, @NonNull View i, @NonNull View j) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationPlaymateMainNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationPlaymateMainNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_relation_playmate_main_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationPlaymateMainNBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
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
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f_ = ViewBindings.findChildViewById(rootView, id);
      if (f_ == null) {
        break missingId;
      }
      ViewPlaymateMainAssetBinding f = ViewPlaymateMainAssetBinding.bind(f_);

      id = R.id.g;
      View g_ = ViewBindings.findChildViewById(rootView, id);
      if (g_ == null) {
        break missingId;
      }
      ViewPlaymateMainAssetBinding g = ViewPlaymateMainAssetBinding.bind(g_);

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

      return new FragmentRelationPlaymateMainNBinding((LinearLayout) rootView, b, d, e, f, g, h, i, j);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
