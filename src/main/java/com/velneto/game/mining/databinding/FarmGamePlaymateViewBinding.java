/*
 * Wraps the farm_game_playmate_view layout, whose only bound child is the playmateList
 * RecyclerView, so callers reach the list through a field instead of looking it up themselves.
 * Both inflate overloads share one path: the tree is inflated, attached if asked, then bound.
 */
package com.velneto.game.mining.databinding;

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
 * Binds R.layout.farm_game_playmate_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class FarmGamePlaymateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by id in bind and never reassigned. bind only finds it and sets nothing
   * on it.
   */
  @NonNull
  public final RecyclerView playmateList;

  private FarmGamePlaymateViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView playmateList) {
    this.rootView = rootView;
    this.playmateList = playmateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FarmGamePlaymateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarmGamePlaymateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.farm_game_playmate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FarmGamePlaymateViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With a single lookup, the error path can only name R.id.playmateList.
    missingId: {
      id = R.id.playmateList;
      RecyclerView playmateList = ViewBindings.findChildViewById(rootView, id);
      if (playmateList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise, even when playmateList was
      // found.
      return new FarmGamePlaymateViewBinding((LinearLayout) rootView, playmateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
