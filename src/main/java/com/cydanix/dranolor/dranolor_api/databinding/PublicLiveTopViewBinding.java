/*
 * Holds typed references to the required child views of the layout that
 * LiveResourceIds.publicLiveTopView names, so callers reach them through final fields instead of
 * repeated lookups. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, and hands the new root to bind. bind looks up each required child by ID in a fixed
 * order, casts the root to ConstraintLayout, and passes everything positionally to the
 * constructor, which only stores the values. If any lookup finds nothing, binding stops and a
 * NullPointerException names the first absent ID. The binding keeps no state beyond these view
 * references.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.dranolor.dranolor_api.view.BorderAvatarImageView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds;
import com.cydanix.dranolor.dranolor_api.view.LiveRoomMiningRewardView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveAddApplyView;
import com.cydanix.dranolor.dranolor_api.view.RoomTransactionFlowView;
import com.alrivio.core.uikit.view.RoundCornerImageView;
import com.alrivio.core.uikit.view.rtl.RtlUiKitSVGAImageView;

/**
 * Every field is public and final and is set exactly once in the constructor; getRoot returns the
 * same object that contentLayout holds, because bind passes the cast root for both.
 */
public final class PublicLiveTopViewBinding implements ViewBinding {
  /**
   * Same object as contentLayout: bind casts the root once and passes that reference into both
   * constructor slots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared first among the fields but taken as the last constructor argument, so field order and
   * constructor order differ here; find a field by name, never by position.
   */
  @NonNull
  public final ImageView dotIvMore;

  /**
   * This field and the others through vSuperStarTaskStartSpace, plus dotIvMore, are resolved in
   * bind through com.cydanix.R.id, while addApplyView through loadingStub are resolved through
   * ViewIds.
   */
  @NonNull
  public final ImageView ivCloseRoom;

  @NonNull
  public final ImageView ivFamilyApply;

  @NonNull
  public final ImageView ivFollowRoom;

  @NonNull
  public final TextView tvApplyJoin;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final BorderAvatarImageView ivRoomAvatar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSuperStarDiamond;

  @NonNull
  public final ImageView ivSuperStarRank;

  @NonNull
  public final ImageView ivSuperStarTask;

  @NonNull
  public final ImageView ivSuperStarTaskBg;

  @NonNull
  public final UiKitSVGAImageView ivWithdrawBanner;

  @NonNull
  public final ImageView ivWithdrawRp;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomLevel;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSuperStarDiamond;

  @NonNull
  public final TextView tvSuperStarRank;

  @NonNull
  public final TextView tvWithdrawCount;

  @NonNull
  public final TextView tvWithdrawTitle;

  /**
   * Typed as plain View, so bind only checks that something carries this ID; any View subclass
   * there satisfies the lookup.
   */
  @NonNull
  public final View vSpaceMiningGameStart;

  @NonNull
  public final View vSuperStarTaskEndSpace;

  @NonNull
  public final View vSuperStarTaskStartSpace;

  @NonNull
  public final PublicLiveAddApplyView addApplyView;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  /**
   * Not looked up by ID: bind casts the root view itself into this slot, so contentLayout and
   * rootView always refer to the same instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final RoundCornerImageView coverImage;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final RtlUiKitSVGAImageView effectSvgView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LiveRoomMiningRewardView miningRewardView;

  @NonNull
  public final RoomTransactionFlowView transactionFlowView;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View topDivider;

  /**
   * Holds the stub as found at bind time; once the stub is inflated Android removes it from the
   * hierarchy, so this reference stays pointing at the stub rather than at the view that replaced
   * it.
   */
  @NonNull
  public final ViewStub loadingStub;

  public PublicLiveTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLiveAddApplyView addApplyView, @NonNull Barrier barrierEnd,
      @NonNull Barrier barrierStart, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView countText, @NonNull ImageView avatarImage, @NonNull ImageView backButton,
      @NonNull ImageView badgeIcon, @NonNull ImageView bannerImage, @NonNull ImageView closeButton,
      @NonNull ImageView giftButton, @NonNull RoundCornerImageView coverImage,
      @NonNull ImageView lockIcon, @NonNull ImageView micIcon, @NonNull ImageView moreButton,
      @NonNull ImageView rankIcon, @NonNull ImageView settingIcon,
      @NonNull RtlUiKitSVGAImageView effectSvgView, @NonNull ImageView shareButton,
      @NonNull LiveRoomMiningRewardView miningRewardView,
      @NonNull RoomTransactionFlowView transactionFlowView, @NonNull TextView idText,
      @NonNull TextView levelText, @NonNull TextView nameText, @NonNull TextView statusText,
      @NonNull TextView tagText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull View bottomDivider, @NonNull View shadowView, @NonNull View topDivider,
      @NonNull ViewStub loadingStub, @NonNull ImageView ivCloseRoom, @NonNull ImageView ivFamilyApply, @NonNull ImageView ivFollowRoom, @NonNull TextView tvApplyJoin, @NonNull ImageView ivLock, @NonNull ImageView ivMore, @NonNull BorderAvatarImageView ivRoomAvatar, @NonNull ImageView ivShare, @NonNull ImageView ivSuperStarDiamond, @NonNull ImageView ivSuperStarRank, @NonNull ImageView ivSuperStarTask, @NonNull ImageView ivSuperStarTaskBg, @NonNull UiKitSVGAImageView ivWithdrawBanner, @NonNull ImageView ivWithdrawRp, @NonNull TextView tvRoomId, @NonNull TextView tvRoomLevel, @NonNull TextView tvRoomName, @NonNull TextView tvSuperStarDiamond, @NonNull TextView tvSuperStarRank, @NonNull TextView tvWithdrawCount, @NonNull TextView tvWithdrawTitle, @NonNull View vSpaceMiningGameStart, @NonNull View vSuperStarTaskEndSpace, @NonNull View vSuperStarTaskStartSpace, @NonNull ImageView dotIvMore) {
    this.dotIvMore = dotIvMore;
    this.ivCloseRoom = ivCloseRoom;
    this.ivFamilyApply = ivFamilyApply;
    this.ivFollowRoom = ivFollowRoom;
    this.tvApplyJoin = tvApplyJoin;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivShare = ivShare;
    this.ivSuperStarDiamond = ivSuperStarDiamond;
    this.ivSuperStarRank = ivSuperStarRank;
    this.ivSuperStarTask = ivSuperStarTask;
    this.ivSuperStarTaskBg = ivSuperStarTaskBg;
    this.ivWithdrawBanner = ivWithdrawBanner;
    this.ivWithdrawRp = ivWithdrawRp;
    this.tvRoomId = tvRoomId;
    this.tvRoomLevel = tvRoomLevel;
    this.tvRoomName = tvRoomName;
    this.tvSuperStarDiamond = tvSuperStarDiamond;
    this.tvSuperStarRank = tvSuperStarRank;
    this.tvWithdrawCount = tvWithdrawCount;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.vSpaceMiningGameStart = vSpaceMiningGameStart;
    this.vSuperStarTaskEndSpace = vSuperStarTaskEndSpace;
    this.vSuperStarTaskStartSpace = vSuperStarTaskStartSpace;
    // rootView is assigned after the group of R.id-bound fields; assignment order has no effect
    // because every statement writes one independent field.
    this.rootView = rootView;
    this.addApplyView = addApplyView;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.badgeIcon = badgeIcon;
    this.bannerImage = bannerImage;
    this.closeButton = closeButton;
    this.giftButton = giftButton;
    this.coverImage = coverImage;
    this.lockIcon = lockIcon;
    this.micIcon = micIcon;
    this.moreButton = moreButton;
    this.rankIcon = rankIcon;
    this.settingIcon = settingIcon;
    this.effectSvgView = effectSvgView;
    this.shareButton = shareButton;
    this.miningRewardView = miningRewardView;
    this.transactionFlowView = transactionFlowView;
    this.idText = idText;
    this.levelText = levelText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.shadowView = shadowView;
    this.topDivider = topDivider;
    this.loadingStub = loadingStub;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent, when given, only supplies layout params;
    // inflating with true would return the parent instead of the layout root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(LiveResourceIds.publicLiveTopView, parent, false);
    // When attachToParent is true the caller must supply a parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required ID is missing the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing all the required IDs, not
   * only one produced by inflate.
   */
  @NonNull
  public static PublicLiveTopViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still holds the failing ID, which
    // the code below the labeled block turns into the error message.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw, while full success returns from inside. Lookups run strictly
    // in sequence, so only the first missing ID is reported; for example with addApplyView and
    // barrierEnd found but barrierStart absent, id equals ViewIds.barrierStart at the break and
    // later IDs are never checked.
    missingId: {
      id = ViewIds.addApplyView;
      // findChildViewById searches the root's descendants and returns null when none has the ID;
      // its generic result is cast to the declared type, so a view of a different class under this
      // ID fails with ClassCastException instead of the missing-view error.
      PublicLiveAddApplyView addApplyView = ViewBindings.findChildViewById(rootView, id);
      if (addApplyView == null) {
        break missingId;
      }

      id = ViewIds.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = ViewIds.barrierStart;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point, after the first three lookups
      // have already succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.giftButton;
      ImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      RoundCornerImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = ViewIds.micIcon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = ViewIds.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = ViewIds.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = ViewIds.settingIcon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = ViewIds.effectSvgView;
      RtlUiKitSVGAImageView effectSvgView = ViewBindings.findChildViewById(rootView, id);
      if (effectSvgView == null) {
        break missingId;
      }

      id = ViewIds.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Custom view types are matched only by ID; the assignment casts to
      // LiveRoomMiningRewardView, so the layout must declare exactly this class or a subclass at
      // that ID.
      id = ViewIds.miningRewardView;
      LiveRoomMiningRewardView miningRewardView = ViewBindings.findChildViewById(rootView, id);
      if (miningRewardView == null) {
        break missingId;
      }

      id = ViewIds.transactionFlowView;
      RoomTransactionFlowView transactionFlowView = ViewBindings.findChildViewById(rootView, id);
      if (transactionFlowView == null) {
        break missingId;
      }

      id = ViewIds.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = ViewIds.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ViewIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Succeeds only while the stub has not been inflated, because inflating removes the stub
      // from the tree and this ID would then find nothing.
      id = ViewIds.loadingStub;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      // From here the IDs come from com.cydanix.R.id instead of ViewIds; the failure path resolves
      // the name through the same root Resources in both cases.
      id = com.cydanix.R.id.ivCloseRoom;
      ImageView ivCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRoom == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivFamilyApply;
      ImageView ivFamilyApply = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyApply == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivFollowRoom;
      ImageView ivFollowRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowRoom == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvApplyJoin;
      TextView tvApplyJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJoin == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivRoomAvatar;
      BorderAvatarImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivSuperStarDiamond;
      ImageView ivSuperStarDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperStarDiamond == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivSuperStarRank;
      ImageView ivSuperStarRank = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperStarRank == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivSuperStarTask;
      ImageView ivSuperStarTask = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperStarTask == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivSuperStarTaskBg;
      ImageView ivSuperStarTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperStarTaskBg == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivWithdrawBanner;
      UiKitSVGAImageView ivWithdrawBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawBanner == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivWithdrawRp;
      ImageView ivWithdrawRp = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawRp == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvRoomLevel;
      TextView tvRoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLevel == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvSuperStarDiamond;
      TextView tvSuperStarDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperStarDiamond == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvSuperStarRank;
      TextView tvSuperStarRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperStarRank == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvWithdrawCount;
      TextView tvWithdrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCount == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvWithdrawTitle;
      TextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      id = com.cydanix.R.id.vSpaceMiningGameStart;
      View vSpaceMiningGameStart = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceMiningGameStart == null) {
        break missingId;
      }

      id = com.cydanix.R.id.vSuperStarTaskEndSpace;
      View vSuperStarTaskEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSuperStarTaskEndSpace == null) {
        break missingId;
      }

      id = com.cydanix.R.id.vSuperStarTaskStartSpace;
      View vSuperStarTaskStartSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSuperStarTaskStartSpace == null) {
        break missingId;
      }

      // Last lookup, matching dotIvMore's place as the final constructor argument.
      id = com.cydanix.R.id.dotIvMore;
      ImageView dotIvMore = ViewBindings.findChildViewById(rootView, id);
      if (dotIvMore == null) {
        break missingId;
      }

      // contentLayout is passed twice, first as rootView and again as contentLayout. The argument
      // list follows the constructor's parameter order, not the field declaration order.
      return new PublicLiveTopViewBinding(contentLayout, addApplyView, barrierEnd,
          barrierStart, contentLayout, countText, avatarImage, backButton, badgeIcon, bannerImage,
          closeButton, giftButton, coverImage, lockIcon, micIcon, moreButton, rankIcon,
          settingIcon, effectSvgView, shareButton, miningRewardView, transactionFlowView, idText,
          levelText, nameText, statusText, tagText, timeText, titleText, bottomDivider, shadowView,
          topDivider, loadingStub, ivCloseRoom, ivFamilyApply, ivFollowRoom, tvApplyJoin, ivLock, ivMore, ivRoomAvatar, ivShare, ivSuperStarDiamond, ivSuperStarRank, ivSuperStarTask, ivSuperStarTaskBg, ivWithdrawBanner, ivWithdrawRp, tvRoomId, tvRoomLevel, tvRoomName, tvSuperStarDiamond, tvSuperStarRank, tvWithdrawCount, tvWithdrawTitle, vSpaceMiningGameStart, vSuperStarTaskEndSpace, vSuperStarTaskStartSpace, dotIvMore);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a package:type/entry
    // name for the message, and it throws Resources.NotFoundException instead if the ID is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to detect a layout
    // mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
