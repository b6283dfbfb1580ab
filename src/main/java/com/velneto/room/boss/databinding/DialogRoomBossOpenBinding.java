/*
 * Gives typed access to the views of the dialog_room_boss_open layout: either inflate builds the
 * tree and passes its root to bind, or bind is called on a tree inflated elsewhere. bind finds the
 * five required views and hands them with the root to the private constructor, so a returned
 * binding never holds a null view and keeps no other state.
 */
package com.velneto.room.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_room_boss_open: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogRoomBossOpenBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, narrower than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvNeedExp;

  @NonNull
  public final TextView tvRewardExp;

  private DialogRoomBossOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadge, @NonNull ImageView ivClose, @NonNull RecyclerView rvRewards, @NonNull TextView tvNeedExp, @NonNull TextView tvRewardExp) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivClose = ivClose;
    this.rvRewards = rvRewards;
    this.tvNeedExp = tvNeedExp;
    this.tvRewardExp = tvRewardExp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes have nothing to build layout params
   * from, so they take effect only once the view is added to a container.
   */
  @NonNull
  public static DialogRoomBossOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own root, not parent, and
   * parent only shapes the layout params; attaching is done by hand, which needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static DialogRoomBossOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_boss_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBossOpenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup jumps past the return to the throw with id still at that lookup: ivBadge
    // found and ivClose absent leaves id at R.id.ivClose.
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tvNeedExp;
      TextView tvNeedExp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedExp == null) {
        break missingId;
      }

      id = R.id.tvRewardExp;
      TextView tvRewardExp = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardExp == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a LinearLayout.
      return new DialogRoomBossOpenBinding((LinearLayout) rootView, ivBadge, ivClose, rvRewards, tvNeedExp, tvRewardExp);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
