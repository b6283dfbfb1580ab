/*
 * Gives typed access to the five child views of one msg_item_holder_task_left tree, two ImageViews
 * and three TextViews below a LinearLayout root. The inflate overloads create the tree and pass it
 * to bind, which must find every id before the private constructor runs. A missing id ends in
 * NullPointerException instead of a partly filled holder.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_task_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderTaskLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvBtn;

  /**
   * Called only from bind with views already checked for null; the parameter order matches the
   * lookup order there.
   */
  private MsgItemHolderTaskLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock, @NonNull TextView tvTaskDesc, @NonNull ImageView ivRewardIcon, @NonNull TextView tvRewardDesc, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvTaskDesc = tvTaskDesc;
    this.ivRewardIcon = ivRewardIcon;
    this.tvRewardDesc = tvRewardDesc;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderTaskLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderTaskLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps LayoutInflater from attaching and makes it return the layout
    // root. The attachToParent flag is honored separately and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.msg_item_holder_task_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderTaskLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.tvRewardDesc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // All five ids resolved; the cast requires the layout root to be a LinearLayout.
      return new MsgItemHolderTaskLeftBinding((LinearLayout) rootView, ivLock, tvTaskDesc, ivRewardIcon, tvRewardDesc, tvBtn);
    }
    // Only the first missing id in lookup order is named; for example, tvRewardDesc is reported
    // when it and tvBtn are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

