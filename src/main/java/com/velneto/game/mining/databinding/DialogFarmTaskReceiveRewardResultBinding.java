/*
 * Gives typed access to the single list view in the task reward result dialog layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up rv under the root and
 * throws naming the id if it is absent.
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
 * Binds R.layout.dialog_farm_task_receive_reward_result: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFarmTaskReceiveRewardResultBinding implements ViewBinding {
  /**
   * Same object bind received. The cast to LinearLayout in bind fails with ClassCastException for
   * any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so a binding exists only after bind has found rv.
   */
  private DialogFarmTaskReceiveRewardResultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFarmTaskReceiveRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root, not parent. With
   * attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static DialogFarmTaskReceiveRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_farm_task_receive_reward_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFarmTaskReceiveRewardResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // rv is searched among rootView's children only. A rootView that is not a ViewGroup, or has no
    // child with this id, breaks out with id equal to R.id.rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogFarmTaskReceiveRewardResultBinding((LinearLayout) rootView, rv);
    }
    // Only reached through the break, so the message always names rv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
