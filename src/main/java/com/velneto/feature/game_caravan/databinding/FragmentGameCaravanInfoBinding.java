/*
 * Wraps the fragment layout, whose only bound child is the GameCaravanInfoExpandView with id
 * expandView under a LinearLayout root; inflate creates the tree, and bind checks for that id
 * before building the instance.
 */
package com.velneto.feature.game_caravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.feature.game_caravan.view.GameCaravanInfoExpandView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_game_caravan_info: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentGameCaravanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameCaravanInfoExpandView expandView;

  private FragmentGameCaravanInfoBinding(@NonNull LinearLayout rootView, @NonNull GameCaravanInfoExpandView expandView) {
    this.rootView = rootView;
    this.expandView = expandView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCaravanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is free-standing, as a fragment's returned view should be
    // before the system attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCaravanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root and not the container.
    View root = inflater.inflate(R.layout.fragment_game_caravan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCaravanInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Only expandView is looked up, so it is the only id the exception can name.
    missingId: {
      id = R.id.expandView;
      // The lookup result is cast to GameCaravanInfoExpandView, so a view of another type with
      // this id throws ClassCastException.
      GameCaravanInfoExpandView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      return new FragmentGameCaravanInfoBinding((LinearLayout) rootView, expandView);
    }
    // Reached only when no view below the root has the expandView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
