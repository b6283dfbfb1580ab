/*
 * Wraps the view_fish_entry layout as a holder of four typed children and its LinearLayout root.
 * bind looks them up by id in field order and builds the holder only if all four exist. The first
 * miss throws a NullPointerException carrying that id's resource name. bind sets no text, images
 * or visibility.
 */
package com.velneto.game.fish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_fish_entry: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFishEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout countdownLayout;

  @NonNull
  public final TextView countdownText;

  /**
   * Declared as UiKitSVGARecycledImageView; the lookup casts to that class, so a view of any other
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final UiKitSVGARecycledImageView fishEntrySvga;

  @NonNull
  public final TextView statusText;

  private ViewFishEntryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout countdownLayout, @NonNull TextView countdownText, @NonNull UiKitSVGARecycledImageView fishEntrySvga, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.fishEntrySvga = fishEntrySvga;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFishEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFishEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root reaches bind; attaching happens below, and
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_fish_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFishEntryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.countdownLayout;
      // The search covers the whole tree below the root, so these lookups succeed whether or not
      // countdownText is nested inside countdownLayout.
      ConstraintLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.fishEntrySvga;
      UiKitSVGARecycledImageView fishEntrySvga = ViewBindings.findChildViewById(rootView, id);
      if (fishEntrySvga == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ViewFishEntryBinding((LinearLayout) rootView, countdownLayout, countdownText, fishEntrySvga, statusText);
    }
    // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead of producing the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
