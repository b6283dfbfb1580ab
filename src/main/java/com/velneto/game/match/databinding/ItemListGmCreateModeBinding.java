/*
 * Binds the item_list_gm_create_mode layout and holds its two TextViews, tvModeCost and
 * tvModeName. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * both children and throws on the first missing id, before any instance exists.
 */
package com.velneto.game.match.databinding;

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
 * Binds R.layout.item_list_gm_create_mode: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemListGmCreateModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout because bind casts the inflated root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModeCost;

  @NonNull
  public final TextView tvModeName;

  /**
   * Only bind calls this, once both TextViews have been found.
   */
  private ItemListGmCreateModeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvModeCost, @NonNull TextView tvModeName) {
    this.rootView = rootView;
    this.tvModeCost = tvModeCost;
    this.tvModeName = tvModeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGmCreateModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller gets a detached root whose XML layout params
    // were not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGmCreateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself. Attaching happens
    // manually on the next line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_gm_create_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGmCreateModeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // tvModeCost is searched first, so when both views are missing, the exception names tvModeCost
    // and tvModeName is never looked up.
    missingId: {
      id = R.id.tvModeCost;
      TextView tvModeCost = ViewBindings.findChildViewById(rootView, id);
      if (tvModeCost == null) {
        break missingId;
      }

      id = R.id.tvModeName;
      TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      // Throws ClassCastException rather than NullPointerException when the root is found to be
      // some other ViewGroup.
      return new ItemListGmCreateModeBinding((LinearLayout) rootView, tvModeCost, tvModeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
