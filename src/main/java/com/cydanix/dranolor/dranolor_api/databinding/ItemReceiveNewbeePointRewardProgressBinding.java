/*
 * Binds the item_receive_newbee_point_reward_progress layout to a LinearLayout root plus nine
 * views: an avatar, a ProgressBar, a nickname text, and three ImageViews and three TextViews
 * numbered 1 to 3. inflate creates the tree and calls bind, which looks the views up by id one
 * after another and only then builds the instance through the private constructor. The first id
 * not found stops the chain and is named in a NullPointerException, so a returned binding has
 * every field set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_receive_newbee_point_reward_progress: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemReceiveNewbeePointRewardProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * ivRp1 to ivRp3 and tvRp1 to tvRp3 are separate fields found by separate ids; bind checks all
   * three images before the progress bar and the texts.
   */
  @NonNull
  public final ImageView ivRp1;

  @NonNull
  public final ImageView ivRp2;

  @NonNull
  public final ImageView ivRp3;

  /**
   * Typed android.widget.ProgressBar; bind's assignment casts the looked-up view to it, so another
   * view class under this id throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRp1;

  @NonNull
  public final TextView tvRp2;

  @NonNull
  public final TextView tvRp3;

  private ItemReceiveNewbeePointRewardProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivRp1, @NonNull ImageView ivRp2, @NonNull ImageView ivRp3, @NonNull ProgressBar progressBar, @NonNull TextView tvNickname, @NonNull TextView tvRp1, @NonNull TextView tvRp2, @NonNull TextView tvRp3) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRp1 = ivRp1;
    this.ivRp2 = ivRp2;
    this.ivRp3 = ivRp3;
    this.progressBar = progressBar;
    this.tvNickname = tvNickname;
    this.tvRp1 = tvRp1;
    this.tvRp2 = tvRp2;
    this.tvRp3 = tvRp3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveNewbeePointRewardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated from the root's layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveNewbeePointRewardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the parent, if any, only supplies
    // layout params; addView below attaches when asked, and asking with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_receive_newbee_point_reward_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveNewbeePointRewardProgressBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each check breaks to the throw below with id still set to the id just tried. For example, if
    // tvRp2 is absent, ivAvatar through tvRp1 are found first, the message names tvRp2, and tvRp3
    // is never searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRp1;
      ImageView ivRp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRp1 == null) {
        break missingId;
      }

      id = R.id.ivRp2;
      ImageView ivRp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRp2 == null) {
        break missingId;
      }

      id = R.id.ivRp3;
      ImageView ivRp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRp3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRp1;
      TextView tvRp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRp1 == null) {
        break missingId;
      }

      id = R.id.tvRp2;
      TextView tvRp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRp2 == null) {
        break missingId;
      }

      id = R.id.tvRp3;
      TextView tvRp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRp3 == null) {
        break missingId;
      }

      return new ItemReceiveNewbeePointRewardProgressBinding((LinearLayout) rootView, ivAvatar, ivRp1, ivRp2, ivRp3, progressBar, tvNickname, tvRp1, tvRp2, tvRp3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
