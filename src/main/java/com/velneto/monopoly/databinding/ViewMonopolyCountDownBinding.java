/*
 * Binds a countdown strip made of three included item layouts. bind finds each item's root by its
 * include id, then hands that root to ViewMonopolyCountdownItemBinding.bind, which resolves the
 * item's own tvTime. All three items contain a view with the same id without clashing, because
 * each inner search is confined to its own item root.
 */
package com.velneto.monopoly.databinding;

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
 * Binds R.layout.view_monopoly_count_down: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMonopolyCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An item binding rather than a bare view; its tvTime is the text inside the item found under
   * R.id.countdown0.
   */
  @NonNull
  public final ViewMonopolyCountdownItemBinding countdown0;

  @NonNull
  public final ViewMonopolyCountdownItemBinding countdown1;

  @NonNull
  public final ViewMonopolyCountdownItemBinding countdown2;

  private ViewMonopolyCountDownBinding(@NonNull LinearLayout rootView, @NonNull ViewMonopolyCountdownItemBinding countdown0, @NonNull ViewMonopolyCountdownItemBinding countdown1, @NonNull ViewMonopolyCountdownItemBinding countdown2) {
    this.rootView = rootView;
    this.countdown0 = countdown0;
    this.countdown1 = countdown1;
    this.countdown2 = countdown2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonopolyCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonopolyCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_monopoly_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonopolyCountDownBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.countdown0;
      // Only the item root is checked here; a missing tvTime inside the item is reported by the
      // nested bind, with tvTime's name instead of countdown0's.
      View countdown0_ = ViewBindings.findChildViewById(rootView, id);
      if (countdown0_ == null) {
        break missingId;
      }
      // The nested bind runs before countdown1 is looked up, so a broken first item throws even if
      // later items are also missing.
      ViewMonopolyCountdownItemBinding countdown0 = ViewMonopolyCountdownItemBinding.bind(countdown0_);

      id = R.id.countdown1;
      View countdown1_ = ViewBindings.findChildViewById(rootView, id);
      if (countdown1_ == null) {
        break missingId;
      }
      ViewMonopolyCountdownItemBinding countdown1 = ViewMonopolyCountdownItemBinding.bind(countdown1_);

      id = R.id.countdown2;
      View countdown2_ = ViewBindings.findChildViewById(rootView, id);
      if (countdown2_ == null) {
        break missingId;
      }
      ViewMonopolyCountdownItemBinding countdown2 = ViewMonopolyCountdownItemBinding.bind(countdown2_);

      return new ViewMonopolyCountDownBinding((LinearLayout) rootView, countdown0, countdown1, countdown2);
    }
    // Only the three outer ids reach this line; exceptions from the nested binds propagate
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
