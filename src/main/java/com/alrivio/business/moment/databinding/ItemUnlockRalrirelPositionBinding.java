/*
 * Wraps an inflated item_unlock_ralrirel_position layout: a LinearLayout root and the TextView
 * tvRalrirelUnlockPrice beneath it. Both inflate overloads route through bind, so a binding always
 * comes from a root checked to contain that view.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_unlock_ralrirel_position: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemUnlockRalrirelPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRalrirelUnlockPrice;

  private ItemUnlockRalrirelPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRalrirelUnlockPrice) {
    this.rootView = rootView;
    this.tvRalrirelUnlockPrice = tvRalrirelUnlockPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnlockRalrirelPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnlockRalrirelPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unlock_ralrirel_position, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflate call above never attaches, so this is the only
      // place the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnlockRalrirelPositionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // With a single lookup, a failure can only name this id in the exception below.
      id = R.id.tvRalrirelUnlockPrice;
      TextView tvRalrirelUnlockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRalrirelUnlockPrice == null) {
        break missingId;
      }

      // Throws ClassCastException instead if rootView is not a LinearLayout.
      return new ItemUnlockRalrirelPositionBinding((LinearLayout) rootView, tvRalrirelUnlockPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
