/*
 * Holds direct references to the views of the room transaction flow layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up the eight child views in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. bind can also be called on its own for a tree
 * inflated elsewhere, as long as that tree's root is a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.room_transaction_flow_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class RoomTransactionFlowViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivRoomTransactionNo1;

  @NonNull
  public final ImageView ivRoomTransactionNo2;

  @NonNull
  public final ImageView ivRoomTransactionNo3;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without casting.
   */
  @NonNull
  public final View rankEntry;

  @NonNull
  public final TextView tvTotalScore;

  private RoomTransactionFlowViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivRoomTransactionNo1, @NonNull ImageView ivRoomTransactionNo2, @NonNull ImageView ivRoomTransactionNo3, @NonNull View rankEntry, @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivRoomTransactionNo1 = ivRoomTransactionNo1;
    this.ivRoomTransactionNo2 = ivRoomTransactionNo2;
    this.ivRoomTransactionNo3 = ivRoomTransactionNo3;
    this.rankEntry = rankEntry;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTransactionFlowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTransactionFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, while
    // parent still supplies layout params; attaching is then done by hand. With attachToParent
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.room_transaction_flow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTransactionFlowViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivRoomTransactionNo1;
      ImageView ivRoomTransactionNo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTransactionNo1 == null) {
        break missingId;
      }

      id = R.id.ivRoomTransactionNo2;
      ImageView ivRoomTransactionNo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTransactionNo2 == null) {
        break missingId;
      }

      id = R.id.ivRoomTransactionNo3;
      ImageView ivRoomTransactionNo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTransactionNo3 == null) {
        break missingId;
      }

      id = R.id.rankEntry;
      View rankEntry = ViewBindings.findChildViewById(rootView, id);
      if (rankEntry == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new RoomTransactionFlowViewBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, ivAvatar3, ivRoomTransactionNo1, ivRoomTransactionNo2, ivRoomTransactionNo3, rankEntry, tvTotalScore);
    }
    // Example: if ivAvatar1 through ivRoomTransactionNo2 are found but ivRoomTransactionNo3 is
    // not, id still holds R.id.ivRoomTransactionNo3 here, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
