/*
 * Inflates or wraps the fragment_recommend_playmate layout. Its fields, lookup order and failure
 * handling match the dialog recommend-playmate binding, but it reads its own layout resource. bind
 * searches close first, then the RecyclerView, and throws an exception naming the first id that is
 * absent. Otherwise it wraps the root LinearLayout that getRoot returns.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_recommend_playmate: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentRecommendPlaymateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final RecyclerView recommendPlaymateRecyclerView;

  private FragmentRecommendPlaymateBinding(@NonNull LinearLayout rootView, @NonNull View close, @NonNull RecyclerView recommendPlaymateRecyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.recommendPlaymateRecyclerView = recommendPlaymateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendPlaymateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendPlaymateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards lets bind run on the same root whether or
    // not it was attached. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_playmate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendPlaymateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      // Declared as plain View, so the layout may give this id to any widget type.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recommendPlaymateRecyclerView;
      RecyclerView recommendPlaymateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendPlaymateRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentRecommendPlaymateBinding((LinearLayout) rootView, close, recommendPlaymateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
