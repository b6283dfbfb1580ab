/*
 * Gives typed access to a GarteViaIconView and an ImageView under a LinearLayout root. Both
 * inflate overloads build the view tree and pass it to bind. bind searches for the two children in
 * order, then either returns a binding of final references or throws naming the first id not
 * found.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.fr.view.GarteViaIconView;

/**
 * Binds R.layout.fragment_tab_playmate_mini_game: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentTabPlaymateMiniGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GarteViaIconView c;

  @NonNull
  public final ImageView d;

  /**
   * Private, so instances come only from bind, after both views have been checked for null.
   */
  private FragmentTabPlaymateMiniGameBinding(@NonNull LinearLayout rootView, @NonNull GarteViaIconView c, @NonNull ImageView d) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPlaymateMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPlaymateMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; the view joins parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_playmate_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPlaymateMiniGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed search breaks past the return with id still naming that view; if only the ImageView
    // is absent, id is R.id.d when the throw runs.
    missingId: {
      id = R.id.c;
      GarteViaIconView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is itself a LinearLayout.
      return new FragmentTabPlaymateMiniGameBinding((LinearLayout) rootView, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
