package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_task: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskReward;

  private ViewMiningGameTaskBinding(@NonNull View rootView, @NonNull TextView taskDesc, @NonNull TextView taskReward) {
    this.rootView = rootView;
    this.taskDesc = taskDesc;
    this.taskReward = taskReward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameTaskBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_task, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.taskDesc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.taskReward;
      TextView taskReward = ViewBindings.findChildViewById(rootView, id);
      if (taskReward == null) {
        break missingId;
      }

      return new ViewMiningGameTaskBinding(rootView, taskDesc, taskReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
