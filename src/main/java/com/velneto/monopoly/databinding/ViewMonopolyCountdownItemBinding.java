/*
 * Binds a single countdown item with one TextView. It is used both through inflate and by
 * ViewMonopolyCountDownBinding, which calls bind on each included item root.
 */
package com.velneto.monopoly.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_monopoly_countdown_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMonopolyCountdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  private ViewMonopolyCountdownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime) {
    this.tvTime = tvTime;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonopolyCountdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonopolyCountdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_monopoly_countdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonopolyCountdownItemBinding bind(@NonNull View rootView) {
    // An explicit guard with the parameter name as message, so a null root is reported as
    // "rootView" rather than failing inside the lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // With only one view, the id is used directly and no labeled block is needed.
    TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
    if (tvTime == null) {
      // Builds the same message form as the other bindings, so a missing tvTime reads alike
      // whether the item is bound alone or through the strip.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTime)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewMonopolyCountdownItemBinding((LinearLayout) rootView, tvTime);
  }
}
