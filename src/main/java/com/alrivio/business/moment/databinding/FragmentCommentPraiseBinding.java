/*
 * Gives typed access to five views of the comment praise layout, held in fields named after their
 * ids. The inflate overloads pass the new root to bind. bind resolves R.id.c through R.id.g in
 * that order and constructs the instance only when all five resolve. The first missing id stops
 * the search and is reported through NullPointerException with its resource name, and a root that
 * is not a LinearLayout fails the cast.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_comment_praise: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentCommentPraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View c;

  @NonNull
  public final UiKitLoadingView d;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final UiKitRefreshLayout f;

  @NonNull
  public final UiKitTitleBar g;

  private FragmentCommentPraiseBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull UiKitLoadingView d, @NonNull RecyclerView e, @NonNull UiKitRefreshLayout f, @NonNull UiKitTitleBar g) {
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
  public static FragmentCommentPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the root's layout params, while
    // the attach decision stays with the flag below.
    View root = inflater.inflate(R.layout.fragment_comment_praise, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentPraiseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.c;
      // Each variable's type is inferred from its declaration, so a view of a different class
      // under one of these ids raises ClassCastException, not the named exception.
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      UiKitLoadingView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      // For example, if R.id.e is absent, the lookups for c and d have already succeeded. The
      // break leaves id at R.id.e, so that resource is named, and f and g are never looked up.
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      UiKitRefreshLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      UiKitTitleBar g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new FragmentCommentPraiseBinding((LinearLayout) rootView, c, d, e, f, g);
    }
    // Runs only after a break, so id is the first one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
