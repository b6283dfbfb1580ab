/*
 * Binds the top bar layout of the room screen, resolving eighteen child views by id: eight image
 * views, a BorderAvatarImageView, a RoomTransactionFlowView, two ConstraintLayouts, a LinearLayout
 * and five text views. Either inflate overload produces the root and passes it to bind, which
 * checks the children one at a time and throws NullPointerException naming the first id not found.
 * Only a fully resolved set of views reaches the private constructor, which stores them in final
 * public fields for the screen's code to set up.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.view.BorderAvatarImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.view.RoomTransactionFlowView;

/**
 * Binds R.layout.public_live_rich_man_six_top_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveRichManSixTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared first but looked up last in bind and passed as the constructor's final argument.
   */
  @NonNull
  public final ImageView dotIvMore;

  @NonNull
  public final ImageView ivFamilyApply;

  @NonNull
  public final ImageView ivFollowRoom;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as BorderAvatarImageView, so findChildViewById returns it with that type; a plain
   * ImageView under this id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final BorderAvatarImageView ivRoomAvatar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSuperStarDiamond;

  @NonNull
  public final ImageView ivSuperStarTask;

  @NonNull
  public final ConstraintLayout layoutSuperStarDiamond;

  @NonNull
  public final ConstraintLayout layoutSuperStarRank;

  @NonNull
  public final LinearLayout llRank;

  /**
   * Like ivRoomAvatar, the view under this id must be a RoomTransactionFlowView, or bind fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoomTransactionFlowView transactionFlowView;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomLevel;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSuperStarRank;

  @NonNull
  public final TextView tvSuperStarScore;

  /**
   * Parameter order differs from field declaration order, with dotIvMore last, so the call in bind
   * must follow this parameter list, not the field list.
   */
  private PublicLiveRichManSixTopViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFamilyApply, @NonNull ImageView ivFollowRoom, @NonNull ImageView ivLock, @NonNull ImageView ivMore, @NonNull BorderAvatarImageView ivRoomAvatar, @NonNull ImageView ivShare, @NonNull ImageView ivSuperStarDiamond, @NonNull ImageView ivSuperStarTask, @NonNull ConstraintLayout layoutSuperStarDiamond, @NonNull ConstraintLayout layoutSuperStarRank, @NonNull LinearLayout llRank, @NonNull RoomTransactionFlowView transactionFlowView, @NonNull TextView tvRoomId, @NonNull TextView tvRoomLevel, @NonNull TextView tvRoomName, @NonNull TextView tvSuperStarRank, @NonNull TextView tvSuperStarScore, @NonNull ImageView dotIvMore) {
    // Assignment order has no effect; every final field is set exactly once before the constructor
    // returns.
    this.dotIvMore = dotIvMore;
    this.rootView = rootView;
    this.ivFamilyApply = ivFamilyApply;
    this.ivFollowRoom = ivFollowRoom;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivShare = ivShare;
    this.ivSuperStarDiamond = ivSuperStarDiamond;
    this.ivSuperStarTask = ivSuperStarTask;
    this.layoutSuperStarDiamond = layoutSuperStarDiamond;
    this.layoutSuperStarRank = layoutSuperStarRank;
    this.llRank = llRank;
    this.transactionFlowView = transactionFlowView;
    this.tvRoomId = tvRoomId;
    this.tvRoomLevel = tvRoomLevel;
    this.tvRoomName = tvRoomName;
    this.tvSuperStarRank = tvSuperStarRank;
    this.tvSuperStarScore = tvSuperStarScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRichManSixTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveRichManSixTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the single addView below decides whether
    // the root joins parent.
    View root = inflater.inflate(R.layout.public_live_rich_man_six_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveRichManSixTopViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The eighteen checks form one chain; the first null breaks out, so later children are not
    // looked up at all once one is missing.
    missingId: {
      id = R.id.ivFamilyApply;
      ImageView ivFamilyApply = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyApply == null) {
        break missingId;
      }

      id = R.id.ivFollowRoom;
      ImageView ivFollowRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowRoom == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      BorderAvatarImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSuperStarDiamond;
      ImageView ivSuperStarDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperStarDiamond == null) {
        break missingId;
      }

      id = R.id.ivSuperStarTask;
      ImageView ivSuperStarTask = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperStarTask == null) {
        break missingId;
      }

      id = R.id.layoutSuperStarDiamond;
      ConstraintLayout layoutSuperStarDiamond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperStarDiamond == null) {
        break missingId;
      }

      id = R.id.layoutSuperStarRank;
      ConstraintLayout layoutSuperStarRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperStarRank == null) {
        break missingId;
      }

      id = R.id.llRank;
      // llRank is a LinearLayout child, distinct from the LinearLayout root returned by getRoot.
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.transactionFlowView;
      RoomTransactionFlowView transactionFlowView = ViewBindings.findChildViewById(rootView, id);
      if (transactionFlowView == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvRoomLevel;
      TextView tvRoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLevel == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvSuperStarRank;
      TextView tvSuperStarRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperStarRank == null) {
        break missingId;
      }

      id = R.id.tvSuperStarScore;
      TextView tvSuperStarScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperStarScore == null) {
        break missingId;
      }

      // The qualified R is the same com.cydanix.R class imported above, so this id comes from the
      // same resource table as the others.
      id = com.cydanix.R.id.dotIvMore;
      ImageView dotIvMore = ViewBindings.findChildViewById(rootView, id);
      if (dotIvMore == null) {
        break missingId;
      }

      // Argument order here matches the constructor's parameter list, with dotIvMore last;
      // swapping two same-typed views such as ivLock and ivMore would still compile but put each
      // view in the wrong field.
      return new PublicLiveRichManSixTopViewBinding((LinearLayout) rootView, ivFamilyApply, ivFollowRoom, ivLock, ivMore, ivRoomAvatar, ivShare, ivSuperStarDiamond, ivSuperStarTask, layoutSuperStarDiamond, layoutSuperStarRank, llRank, transactionFlowView, tvRoomId, tvRoomLevel, tvRoomName, tvSuperStarRank, tvSuperStarScore, dotIvMore);
    }
    // If, for example, both tvRoomLevel and dotIvMore are missing, id holds R.id.tvRoomLevel here,
    // since that lookup comes first and ends the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
