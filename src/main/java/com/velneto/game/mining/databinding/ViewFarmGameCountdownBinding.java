/*
 * Binds view_farm_game_countdown, a LinearLayout holding six countdown item views with ids
 * countdown0 to countdown5. bind finds each item's root by id and at once binds it with
 * ViewFarmGameCountdownItemBinding.bind. The outer binding therefore exposes six nested bindings,
 * each giving access to that item's digit TextView. Each nested bind runs before the next id is
 * looked up, so a broken item stops the whole bind at that slot.
 */
package com.velneto.game.mining.databinding;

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
 * Binds R.layout.view_farm_game_countdown: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFarmGameCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the item at index 0. countdown1 to countdown5 follow the same pattern, each
   * wrapping its own item root.
   */
  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown0;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown1;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown2;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown3;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown4;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown5;

  private ViewFarmGameCountdownBinding(@NonNull LinearLayout rootView, @NonNull ViewFarmGameCountdownItemBinding countdown0, @NonNull ViewFarmGameCountdownItemBinding countdown1, @NonNull ViewFarmGameCountdownItemBinding countdown2, @NonNull ViewFarmGameCountdownItemBinding countdown3, @NonNull ViewFarmGameCountdownItemBinding countdown4, @NonNull ViewFarmGameCountdownItemBinding countdown5) {
    this.rootView = rootView;
    this.countdown0 = countdown0;
    this.countdown1 = countdown1;
    this.countdown2 = countdown2;
    this.countdown3 = countdown3;
    this.countdown4 = countdown4;
    this.countdown5 = countdown5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmGameCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The six items are created as part of this one layout, so no separate inflate of the item
    // binding is needed.
    View root = inflater.inflate(R.layout.view_farm_game_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmGameCountdownBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.countdown0;
      // The found view is held as a plain View only until the nested bind checks it. It must
      // itself be a LinearLayout with a digit child.
      View countdown0_ = ViewBindings.findChildViewById(rootView, id);
      if (countdown0_ == null) {
        break missingId;
      }
      // If this item lacks its digit view, the nested bind throws its own NullPointerException
      // naming R.id.digit rather than R.id.countdown0, and the outer error path is skipped.
      ViewFarmGameCountdownItemBinding countdown0 = ViewFarmGameCountdownItemBinding.bind(countdown0_);

      id = R.id.countdown1;
      View countdown1_ = ViewBindings.findChildViewById(rootView, id);
      if (countdown1_ == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding countdown1 = ViewFarmGameCountdownItemBinding.bind(countdown1_);

      id = R.id.countdown2;
      View countdown2_ = ViewBindings.findChildViewById(rootView, id);
      if (countdown2_ == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding countdown2 = ViewFarmGameCountdownItemBinding.bind(countdown2_);

      id = R.id.countdown3;
      View countdown3_ = ViewBindings.findChildViewById(rootView, id);
      if (countdown3_ == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding countdown3 = ViewFarmGameCountdownItemBinding.bind(countdown3_);

      id = R.id.countdown4;
      View countdown4_ = ViewBindings.findChildViewById(rootView, id);
      if (countdown4_ == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding countdown4 = ViewFarmGameCountdownItemBinding.bind(countdown4_);

      id = R.id.countdown5;
      // A missing countdown5 still ends at the shared error path, but only after the five earlier
      // items have been found and bound.
      View countdown5_ = ViewBindings.findChildViewById(rootView, id);
      if (countdown5_ == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding countdown5 = ViewFarmGameCountdownItemBinding.bind(countdown5_);

      return new ViewFarmGameCountdownBinding((LinearLayout) rootView, countdown0, countdown1, countdown2, countdown3, countdown4, countdown5);
    }
    // Only failed lookups of the countdown ids reach here; failures inside a nested bind have
    // already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
