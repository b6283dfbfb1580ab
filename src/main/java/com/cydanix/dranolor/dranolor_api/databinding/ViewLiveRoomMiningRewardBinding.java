/*
 * Gives typed access to the container, image and countdown text of the live room mining reward
 * layout. Inflation always produces the tree first, and then bind resolves clRoot, ivOnlineMine
 * and tvOnlineMineCountDown in that order. A missing view is therefore reported by the first id in
 * that order that is absent. The root itself is kept separately and must be a LinearLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_live_room_mining_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewLiveRoomMiningRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child ConstraintLayout found by id, distinct from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivOnlineMine;

  @NonNull
  public final TextView tvOnlineMineCountDown;

  private ViewLiveRoomMiningRewardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivOnlineMine, @NonNull TextView tvOnlineMineCountDown) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivOnlineMine = ivOnlineMine;
    this.tvOnlineMineCountDown = tvOnlineMineCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomMiningRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomMiningRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view instead of parent; the addView afterwards
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_room_mining_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomMiningRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Looked up first, so if both clRoot and a later view are absent, the exception names
      // clRoot.
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivOnlineMine;
      ImageView ivOnlineMine = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineMine == null) {
        break missingId;
      }

      id = R.id.tvOnlineMineCountDown;
      TextView tvOnlineMineCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineMineCountDown == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ViewLiveRoomMiningRewardBinding((LinearLayout) rootView, clRoot, ivOnlineMine, tvOnlineMineCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
