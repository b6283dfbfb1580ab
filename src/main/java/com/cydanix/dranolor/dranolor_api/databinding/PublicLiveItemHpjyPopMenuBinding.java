/*
 * Binds the public_live_item_hpjy_pop_menu layout: a LinearLayout root holding a single TextView,
 * tvOption. Both inflate overloads end in bind, which returns a binding only after tvOption is
 * found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_item_hpjy_pop_menu: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveItemHpjyPopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, since bind throws before calling the constructor if the view is
   * missing.
   */
  @NonNull
  public final TextView tvOption;

  private PublicLiveItemHpjyPopMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemHpjyPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveItemHpjyPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_item_hpjy_pop_menu, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemHpjyPopMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.tvOption;
      // Returns null when no view under the root has this id, which sends control to the exception
      // below.
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new PublicLiveItemHpjyPopMenuBinding((LinearLayout) rootView, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
