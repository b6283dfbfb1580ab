/*
 * Holds typed references to three views of the normal lock layout under a LinearLayout root.
 * Inflation reads the layout and hands its root to bind. bind finds svgaLock, tvText and viewClick
 * in that order and builds the binding only if all three exist; otherwise it throws with the first
 * missing id.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_item_normal_lock: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameItemNormalLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSVGARecycledImageView svgaLock;

  @NonNull
  public final TextView tvText;

  /**
   * Declared as a plain View, so any widget that has this id satisfies the lookup.
   */
  @NonNull
  public final View viewClick;

  private ViewMiningGameItemNormalLockBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGARecycledImageView svgaLock, @NonNull TextView tvText, @NonNull View viewClick) {
    this.rootView = rootView;
    this.svgaLock = svgaLock;
    this.tvText = tvText;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameItemNormalLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameItemNormalLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned detached and the caller adds it; with true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_mining_game_item_normal_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameItemNormalLockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The three lookups run in order, and a miss breaks out before any later id is searched.
    missingId: {
      id = R.id.svgaLock;
      UiKitSVGARecycledImageView svgaLock = ViewBindings.findChildViewById(rootView, id);
      if (svgaLock == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails if the layout's root is not a
      // LinearLayout.
      return new ViewMiningGameItemNormalLockBinding((LinearLayout) rootView, svgaLock, tvText, viewClick);
    }
    // The message uses the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
