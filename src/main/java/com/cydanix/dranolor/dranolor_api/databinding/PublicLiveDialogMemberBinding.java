/*
 * Holds typed references to the views of the layout named by
 * LiveResourceIds.publicLiveDialogMember, so callers can reach each child without their own
 * findViewById calls. Callers enter through inflate, which inflates that layout and may attach it
 * to a parent, or through bind when a view tree already exists; both paths end in bind. bind looks
 * up each child id in a fixed order, first ids from ViewIds2 and then ids from com.cydanix.R.id,
 * and stops at the first one it cannot find by throwing a NullPointerException that names that id.
 * When every lookup succeeds, the found views go to the constructor, which stores them in final
 * fields, and getRoot then returns the scrolling root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCloseRelationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.view.LiveCrystalCountdownView;
import com.cydanix.dranolor.dranolor_api.view.LiveRelationAreaView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.valrivia.charm.CharmLevelView;

/**
 * Implements the androidx ViewBinding contract, whose only method is getRoot. Every other member
 * is a final view reference set once in the constructor, so an instance stays tied to one view
 * tree; a newly inflated tree needs a new instance from bind.
 */
public final class PublicLiveDialogMemberBinding implements ViewBinding {

  /**
   * Filled by the com.cydanix.R.id.avatarView lookup, one of the last three in bind. Every field
   * declared above scrollView comes from com.cydanix.R.id, not from ViewIds2.
   */
  @NonNull
  public final UiKitAvatarView avatarView;

  /**
   * The declared class is what checks the view's type. A view under this id with an unrelated
   * class makes bind fail with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PublicLiveCPBlindTimeView cpBlindTimeView;

  /**
   * Found by the very last lookup in bind. If this is the only absent view, every earlier lookup
   * succeeds and the exception still names this id.
   */
  @NonNull
  public final PublicLiveCloseRelationView closeRelationView;

  /**
   * Declared among the fields at the top, yet it is the first com.cydanix.R.id lookup in bind and
   * comes only after all the ViewIds2 lookups.
   */
  @NonNull
  public final FrameLayout flAgent;

  /**
   * Has the same class as giftVideo but is found under com.cydanix.R.id.gtvMount instead of
   * ViewIds2.giftVideo, so each field is bound through its own id.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 gtvMount;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFamilyArrow;

  @NonNull
  public final ImageView ivFamilyFightingLevel;

  @NonNull
  public final ImageView ivGuardAvatar;

  @NonNull
  public final ImageView ivGuardStatus;

  @NonNull
  public final ImageView ivHonorStar;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMount;

  @NonNull
  public final ImageView ivMountBg;

  @NonNull
  public final ImageView ivMountEffectBg;

  @NonNull
  public final ImageView ivNameCardBg;

  @NonNull
  public final ImageView ivVipTitleBg;

  @NonNull
  public final ImageView ivWealthLevel;

  /**
   * Like the other FrameLayout fields, this one only holds the found view. This class sets no
   * listeners, content or visibility on it; callers do that.
   */
  @NonNull
  public final FrameLayout layoutFamily;

  @NonNull
  public final FrameLayout layoutFamilyNameplate;

  @NonNull
  public final FrameLayout layoutGiftWall;

  @NonNull
  public final FrameLayout layoutGuard;

  @NonNull
  public final FrameLayout layoutOperation;

  @NonNull
  public final FrameLayout layoutWealth;

  /**
   * Declared as a plain View, so any view class found under com.cydanix.R.id.lineAddPlaymate is
   * accepted without a type failure.
   */
  @NonNull
  public final View lineAddPlaymate;

  @NonNull
  public final LinearLayout llGiftGuardLayout;

  /**
   * The binding only finds this list. It sets no adapter, so a caller has to attach one before any
   * items can appear.
   */
  @NonNull
  public final RecyclerView rvGiftWall;

  @NonNull
  public final TextView tvAddPlaymate;

  @NonNull
  public final TextView tvFamilyHint;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyNameplate;

  @NonNull
  public final TextView tvFamilyRank;

  @NonNull
  public final TextView tvFamilyRankLabel;

  @NonNull
  public final TextView tvFamilyRole;

  @NonNull
  public final TextView tvKickOut;

  @NonNull
  public final TextView tvMention;

  @NonNull
  public final TextView tvMicAction;

  @NonNull
  public final TextView tvMicNature;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReleaseSkill;

  @NonNull
  public final TextView tvRoomOwner;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvSetManager;

  @NonNull
  public final TextView tvWealthLevel;

  /**
   * Another plain View field. Any class found under its id satisfies it, and a missing one stops
   * bind at its turn in the order.
   */
  @NonNull
  public final View viewTargetActions;
  /**
   * The root itself, not a child. bind gets it by casting the rootView argument, never by an id
   * lookup, and getRoot returns it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Its lookup comes first in bind, so a tree that has none of the required ids produces an
   * exception naming this id.
   */
  @NonNull
  public final CharmLevelView charmLevel;

  @NonNull
  public final LiveCrystalCountdownView crystalCountdown;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameFive;

  /**
   * Has the same class as gtvMount. The two are told apart only by their ids, ViewIds2.giftVideo
   * here and com.cydanix.R.id.gtvMount there.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 giftVideo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final UiKitAvatarView avatarOne;

  @NonNull
  public final UiKitAvatarView avatarTwo;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  /**
   * ShapeableImageView is a subclass of ImageView. Giving it a plain ImageView field would also
   * work, but declaring the subclass lets a wrong view class under this id fail at bind time.
   */
  @NonNull
  public final ShapeableImageView shapeImageOne;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ShapeableImageView shapeImageTwo;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final ImageView imageEleven;

  @NonNull
  public final ShapeableImageView shapeImageThree;

  @NonNull
  public final ImageView imageTwelve;

  @NonNull
  public final ImageView imageThirteen;

  @NonNull
  public final UiKitAvatarView avatarThree;

  @NonNull
  public final ImageView imageFourteen;

  @NonNull
  public final ImageView imageFifteen;

  @NonNull
  public final ImageView imageSixteen;

  @NonNull
  public final ImageView imageSeventeen;

  @NonNull
  public final ImageView imageEighteen;

  @NonNull
  public final ImageView imageNineteen;

  @NonNull
  public final ImageView imageTwenty;

  @NonNull
  public final ImageView imageTwentyOne;

  /**
   * The three StateConstraintLayout fields are found one after another in bind, One through Three,
   * straight after imageTwentyOne.
   */
  @NonNull
  public final StateConstraintLayout stateLayoutOne;

  @NonNull
  public final StateConstraintLayout stateLayoutTwo;

  @NonNull
  public final StateConstraintLayout stateLayoutThree;

  @NonNull
  public final View divider;

  @NonNull
  public final LiveRelationAreaView relationArea;

  @NonNull
  public final LinearLayout linearOne;

  /**
   * Found by id like any other child. The binding's root is still scrollView, which getRoot
   * returns, not this layout.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final LinearLayout linearFive;

  @NonNull
  public final LinearLayout linearSix;

  /**
   * Only found and stored here. The binding gives it no adapter or other setup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textSeventeen;

  @NonNull
  public final TextView textEighteen;

  /**
   * Its lookup falls between textEighteen and textNineteen, which sets its place in the order of
   * failure reports.
   */
  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView textNineteen;

  @NonNull
  public final TextView textTwenty;

  @NonNull
  public final TextView textTwentyOne;

  /**
   * Typed as android.widget.Space. A view of any other class under the spacer id fails the cast
   * during bind.
   */
  @NonNull
  public final Space spacer;

  /**
   * Its lookup is the last one that uses ViewIds2; the lookup right after it switches to
   * com.cydanix.R.id.
   */
  @NonNull
  public final View divider2;

  public PublicLiveDialogMemberBinding(@NonNull NestedScrollView scrollView,
      @NonNull CharmLevelView charmLevel, @NonNull LiveCrystalCountdownView crystalCountdown,
      @NonNull CardView card, @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
      @NonNull FrameLayout frameThree, @NonNull FrameLayout frameFour,
      @NonNull FrameLayout frameFive, @NonNull GiftTransparentVideoViewV2 giftVideo,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull UiKitAvatarView avatarOne, @NonNull UiKitAvatarView avatarTwo,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull ShapeableImageView shapeImageOne, @NonNull ImageView imageSix,
      @NonNull ImageView imageSeven, @NonNull ShapeableImageView shapeImageTwo,
      @NonNull ImageView imageEight, @NonNull ImageView imageNine, @NonNull ImageView imageTen,
      @NonNull ImageView imageEleven, @NonNull ShapeableImageView shapeImageThree,
      @NonNull ImageView imageTwelve, @NonNull ImageView imageThirteen,
      @NonNull UiKitAvatarView avatarThree, @NonNull ImageView imageFourteen,
      @NonNull ImageView imageFifteen, @NonNull ImageView imageSixteen,
      @NonNull ImageView imageSeventeen, @NonNull ImageView imageEighteen,
      @NonNull ImageView imageNineteen, @NonNull ImageView imageTwenty,
      @NonNull ImageView imageTwentyOne, @NonNull StateConstraintLayout stateLayoutOne,
      @NonNull StateConstraintLayout stateLayoutTwo,
      @NonNull StateConstraintLayout stateLayoutThree, @NonNull View divider,
      @NonNull LiveRelationAreaView relationArea, @NonNull LinearLayout linearOne,
      @NonNull ConstraintLayout constraintRoot, @NonNull LinearLayout linearTwo,
      @NonNull LinearLayout linearThree, @NonNull LinearLayout linearFour,
      @NonNull LinearLayout linearFive, @NonNull LinearLayout linearSix,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
      @NonNull TextView textTwelve, @NonNull TextView textThirteen,
      @NonNull TextView textFourteen, @NonNull TextView textFifteen,
      @NonNull TextView textSixteen, @NonNull TextView textSeventeen,
      @NonNull TextView textEighteen, @NonNull StateTextView stateText,
      @NonNull TextView textNineteen, @NonNull TextView textTwenty,
      @NonNull TextView textTwentyOne, @NonNull Space spacer, @NonNull View divider2, @NonNull FrameLayout flAgent, @NonNull GiftTransparentVideoViewV2 gtvMount, @NonNull ImageView ivChat, @NonNull ImageView ivFamilyArrow, @NonNull ImageView ivFamilyFightingLevel, @NonNull ImageView ivGuardAvatar, @NonNull ImageView ivGuardStatus, @NonNull ImageView ivHonorStar, @NonNull ImageView ivMic, @NonNull ImageView ivMount, @NonNull ImageView ivMountBg, @NonNull ImageView ivMountEffectBg, @NonNull ImageView ivNameCardBg, @NonNull ImageView ivVipTitleBg, @NonNull ImageView ivWealthLevel, @NonNull FrameLayout layoutFamily, @NonNull FrameLayout layoutFamilyNameplate, @NonNull FrameLayout layoutGiftWall, @NonNull FrameLayout layoutGuard, @NonNull FrameLayout layoutOperation, @NonNull FrameLayout layoutWealth, @NonNull View lineAddPlaymate, @NonNull LinearLayout llGiftGuardLayout, @NonNull RecyclerView rvGiftWall, @NonNull TextView tvAddPlaymate, @NonNull TextView tvFamilyHint, @NonNull TextView tvFamilyName, @NonNull TextView tvFamilyNameplate, @NonNull TextView tvFamilyRank, @NonNull TextView tvFamilyRankLabel, @NonNull TextView tvFamilyRole, @NonNull TextView tvKickOut, @NonNull TextView tvMention, @NonNull TextView tvMicAction, @NonNull TextView tvMicNature, @NonNull TextView tvNickname, @NonNull TextView tvReleaseSkill, @NonNull TextView tvRoomOwner, @NonNull TextView tvSendGift, @NonNull TextView tvSetManager, @NonNull TextView tvWealthLevel, @NonNull View viewTargetActions, @NonNull UiKitAvatarView avatarView, @NonNull PublicLiveCPBlindTimeView cpBlindTimeView, @NonNull PublicLiveCloseRelationView closeRelationView) {
    // The order of these assignments has no effect. Each field is final and written exactly once,
    // and no assignment reads another field.
    this.avatarView = avatarView;
    this.cpBlindTimeView = cpBlindTimeView;
    this.closeRelationView = closeRelationView;
    this.flAgent = flAgent;
    this.gtvMount = gtvMount;
    this.ivChat = ivChat;
    this.ivFamilyArrow = ivFamilyArrow;
    this.ivFamilyFightingLevel = ivFamilyFightingLevel;
    this.ivGuardAvatar = ivGuardAvatar;
    this.ivGuardStatus = ivGuardStatus;
    this.ivHonorStar = ivHonorStar;
    this.ivMic = ivMic;
    this.ivMount = ivMount;
    this.ivMountBg = ivMountBg;
    this.ivMountEffectBg = ivMountEffectBg;
    this.ivNameCardBg = ivNameCardBg;
    this.ivVipTitleBg = ivVipTitleBg;
    this.ivWealthLevel = ivWealthLevel;
    this.layoutFamily = layoutFamily;
    this.layoutFamilyNameplate = layoutFamilyNameplate;
    this.layoutGiftWall = layoutGiftWall;
    this.layoutGuard = layoutGuard;
    this.layoutOperation = layoutOperation;
    this.layoutWealth = layoutWealth;
    this.lineAddPlaymate = lineAddPlaymate;
    this.llGiftGuardLayout = llGiftGuardLayout;
    this.rvGiftWall = rvGiftWall;
    this.tvAddPlaymate = tvAddPlaymate;
    this.tvFamilyHint = tvFamilyHint;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNameplate = tvFamilyNameplate;
    this.tvFamilyRank = tvFamilyRank;
    this.tvFamilyRankLabel = tvFamilyRankLabel;
    this.tvFamilyRole = tvFamilyRole;
    this.tvKickOut = tvKickOut;
    this.tvMention = tvMention;
    this.tvMicAction = tvMicAction;
    this.tvMicNature = tvMicNature;
    this.tvNickname = tvNickname;
    this.tvReleaseSkill = tvReleaseSkill;
    this.tvRoomOwner = tvRoomOwner;
    this.tvSendGift = tvSendGift;
    this.tvSetManager = tvSetManager;
    this.tvWealthLevel = tvWealthLevel;
    this.viewTargetActions = viewTargetActions;
    // Receives the root that bind has cast to NestedScrollView; getRoot returns exactly this
    // reference.
    this.scrollView = scrollView;
    this.charmLevel = charmLevel;
    this.crystalCountdown = crystalCountdown;
    this.card = card;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    // Both GiftTransparentVideoViewV2 fields are filled in this constructor, gtvMount further up
    // and giftVideo here, each from its own parameter.
    this.giftVideo = giftVideo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.shapeImageOne = shapeImageOne;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.shapeImageTwo = shapeImageTwo;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.shapeImageThree = shapeImageThree;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    this.avatarThree = avatarThree;
    this.imageFourteen = imageFourteen;
    this.imageFifteen = imageFifteen;
    this.imageSixteen = imageSixteen;
    this.imageSeventeen = imageSeventeen;
    this.imageEighteen = imageEighteen;
    this.imageNineteen = imageNineteen;
    this.imageTwenty = imageTwenty;
    this.imageTwentyOne = imageTwentyOne;
    this.stateLayoutOne = stateLayoutOne;
    this.stateLayoutTwo = stateLayoutTwo;
    this.stateLayoutThree = stateLayoutThree;
    this.divider = divider;
    this.relationArea = relationArea;
    this.linearOne = linearOne;
    this.constraintRoot = constraintRoot;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.linearFive = linearFive;
    this.linearSix = linearSix;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.stateText = stateText;
    this.textNineteen = textNineteen;
    this.textTwenty = textTwenty;
    this.textTwentyOne = textTwentyOne;
    this.spacer = spacer;
    // After this last store the binding is complete. Because every field is final, none of them
    // can point at a different view later.
    this.divider2 = divider2;
  }

  /**
   * Returns the same object on every call: the root that inflate produced, or the view passed to
   * bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return scrollView;
  }

  /**
   * Inflates with attachToRoot set to false and then attaches the root by hand.
   * LayoutInflater.inflate returns the parent instead of the new view when it attaches, and bind
   * needs the new root. With attachToParent true, parent.addView is called, so that case needs a
   * non-null parent; with false, parent may be null.
   */
  @NonNull
  public static PublicLiveDialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for the root
    // that match the parent's type. With a null parent, the root's layout attributes from the
    // layout file are not turned into params.
    View root = inflater.inflate(LiveResourceIds.publicLiveDialogMember, parent, false);
    // Example: inflate(inflater, container, true) adds the root as container's last child before
    // binding. inflate(inflater, container, false) leaves that to the caller, who can add
    // getRoot() later.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a required view is missing, the exception is thrown
    // while the new root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a NestedScrollView and that holds every required id,
   * whether it came from inflate or from elsewhere. Each findChildViewById call is generic, so the
   * declared type of the local variable decides the cast. A view that is present but has an
   * unrelated class fails with ClassCastException at that assignment, not with the missing-view
   * error.
   */
  @NonNull
  public static PublicLiveDialogMemberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Breaking out of this labeled block skips every later lookup and the return, and continues at
    // the error code after the block. The only way to leave the block normally is the return
    // statement.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // carried only by the root does not satisfy a lookup.
      id = ViewIds2.charmLevel;
      CharmLevelView charmLevel = ViewBindings.findChildViewById(rootView, id);
      // On null, the break leaves id unchanged, so the error path still sees ViewIds2.charmLevel.
      if (charmLevel == null) {
        break missingId;
      }

      id = ViewIds2.crystalCountdown;
      LiveCrystalCountdownView crystalCountdown = ViewBindings.findChildViewById(rootView, id);
      if (crystalCountdown == null) {
        break missingId;
      }

      // Example: if charmLevel and crystalCountdown are found but card is not, id holds
      // ViewIds2.card when the break fires, and the message names card's resource. No later view
      // is checked, even if many others are also missing.
      id = ViewIds2.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds2.frameOne;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = ViewIds2.frameTwo;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = ViewIds2.frameThree;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = ViewIds2.frameFour;
      FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = ViewIds2.frameFive;
      FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
      if (frameFive == null) {
        break missingId;
      }

      // The two GiftTransparentVideoViewV2 lookups are far apart. This one uses ViewIds2, and
      // gtvMount's lookup near the end uses com.cydanix.R.id.
      id = ViewIds2.giftVideo;
      GiftTransparentVideoViewV2 giftVideo = ViewBindings.findChildViewById(rootView, id);
      if (giftVideo == null) {
        break missingId;
      }

      id = ViewIds2.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds2.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds2.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds2.avatarOne;
      UiKitAvatarView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = ViewIds2.avatarTwo;
      UiKitAvatarView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = ViewIds2.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ViewIds2.imageFive;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      // A view under this id must be a ShapeableImageView or a subclass of it. A plain ImageView
      // passes the null check and then fails the cast.
      id = ViewIds2.shapeImageOne;
      ShapeableImageView shapeImageOne = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageOne == null) {
        break missingId;
      }

      id = ViewIds2.imageSix;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ViewIds2.imageSeven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = ViewIds2.shapeImageTwo;
      ShapeableImageView shapeImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageTwo == null) {
        break missingId;
      }

      id = ViewIds2.imageEight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = ViewIds2.imageNine;
      ImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = ViewIds2.imageTen;
      ImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = ViewIds2.imageEleven;
      ImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = ViewIds2.shapeImageThree;
      ShapeableImageView shapeImageThree = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageThree == null) {
        break missingId;
      }

      id = ViewIds2.imageTwelve;
      ImageView imageTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelve == null) {
        break missingId;
      }

      id = ViewIds2.imageThirteen;
      ImageView imageThirteen = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteen == null) {
        break missingId;
      }

      // The three avatar lookups, One, Two and Three, are spread across this sequence. Each uses
      // its own id, so the order has no effect on which view goes into which field.
      id = ViewIds2.avatarThree;
      UiKitAvatarView avatarThree = ViewBindings.findChildViewById(rootView, id);
      if (avatarThree == null) {
        break missingId;
      }

      id = ViewIds2.imageFourteen;
      ImageView imageFourteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFourteen == null) {
        break missingId;
      }

      id = ViewIds2.imageFifteen;
      ImageView imageFifteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFifteen == null) {
        break missingId;
      }

      id = ViewIds2.imageSixteen;
      ImageView imageSixteen = ViewBindings.findChildViewById(rootView, id);
      if (imageSixteen == null) {
        break missingId;
      }

      id = ViewIds2.imageSeventeen;
      ImageView imageSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventeen == null) {
        break missingId;
      }

      id = ViewIds2.imageEighteen;
      ImageView imageEighteen = ViewBindings.findChildViewById(rootView, id);
      if (imageEighteen == null) {
        break missingId;
      }

      id = ViewIds2.imageNineteen;
      ImageView imageNineteen = ViewBindings.findChildViewById(rootView, id);
      if (imageNineteen == null) {
        break missingId;
      }

      id = ViewIds2.imageTwenty;
      ImageView imageTwenty = ViewBindings.findChildViewById(rootView, id);
      if (imageTwenty == null) {
        break missingId;
      }

      id = ViewIds2.imageTwentyOne;
      ImageView imageTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (imageTwentyOne == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds and this id is absent, the exception names
      // ViewIds2.stateLayoutOne's resource, and stateLayoutTwo and stateLayoutThree are never
      // checked.
      id = ViewIds2.stateLayoutOne;
      StateConstraintLayout stateLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutOne == null) {
        break missingId;
      }

      id = ViewIds2.stateLayoutTwo;
      StateConstraintLayout stateLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutTwo == null) {
        break missingId;
      }

      id = ViewIds2.stateLayoutThree;
      StateConstraintLayout stateLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutThree == null) {
        break missingId;
      }

      // Assigned to a plain View, so a view of any class under ViewIds2.divider passes. Only its
      // absence stops bind.
      id = ViewIds2.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds2.relationArea;
      LiveRelationAreaView relationArea = ViewBindings.findChildViewById(rootView, id);
      if (relationArea == null) {
        break missingId;
      }

      id = ViewIds2.linearOne;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      // A child like the rest. Finding it here says nothing about the root, which the cast at the
      // return still requires to be a NestedScrollView.
      id = ViewIds2.constraintRoot;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = ViewIds2.linearTwo;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = ViewIds2.linearThree;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = ViewIds2.linearFour;
      LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
      if (linearFour == null) {
        break missingId;
      }

      id = ViewIds2.linearFive;
      LinearLayout linearFive = ViewBindings.findChildViewById(rootView, id);
      if (linearFive == null) {
        break missingId;
      }

      id = ViewIds2.linearSix;
      LinearLayout linearSix = ViewBindings.findChildViewById(rootView, id);
      if (linearSix == null) {
        break missingId;
      }

      // Bound to a RecyclerView local, so a view under this id that is not a RecyclerView fails
      // the cast even though it was found.
      id = ViewIds2.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds2.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds2.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds2.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds2.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ViewIds2.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ViewIds2.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ViewIds2.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = ViewIds2.textEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = ViewIds2.textNine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = ViewIds2.textTen;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = ViewIds2.textEleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = ViewIds2.textTwelve;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = ViewIds2.textThirteen;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = ViewIds2.textFourteen;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = ViewIds2.textFifteen;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = ViewIds2.textSixteen;
      TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = ViewIds2.textSeventeen;
      TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = ViewIds2.textEighteen;
      TextView textEighteen = ViewBindings.findChildViewById(rootView, id);
      if (textEighteen == null) {
        break missingId;
      }

      // StateTextView is checked through the declared local type. Its lookup sits between
      // textEighteen and textNineteen, which is where it falls in the failure order.
      id = ViewIds2.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = ViewIds2.textNineteen;
      TextView textNineteen = ViewBindings.findChildViewById(rootView, id);
      if (textNineteen == null) {
        break missingId;
      }

      id = ViewIds2.textTwenty;
      TextView textTwenty = ViewBindings.findChildViewById(rootView, id);
      if (textTwenty == null) {
        break missingId;
      }

      id = ViewIds2.textTwentyOne;
      TextView textTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyOne == null) {
        break missingId;
      }

      // Space is an android.widget class. Any other view class under this id fails the cast, and a
      // missing one breaks out as usual.
      id = ViewIds2.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Last ViewIds2 lookup. If it succeeds, every ViewIds2 view has been found and checked.
      id = ViewIds2.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // From here on the ids come from com.cydanix.R.id instead of ViewIds2. The pattern of
      // assigning id, looking it up and breaking on null stays the same, so the error path still
      // reports whichever id was assigned last.
      id = com.cydanix.R.id.flAgent;
      FrameLayout flAgent = ViewBindings.findChildViewById(rootView, id);
      if (flAgent == null) {
        break missingId;
      }

      // This view's class matches giftVideo's, already found through ViewIds2. This lookup uses a
      // separate id, so a layout needs both ids for bind to succeed.
      id = com.cydanix.R.id.gtvMount;
      GiftTransparentVideoViewV2 gtvMount = ViewBindings.findChildViewById(rootView, id);
      if (gtvMount == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivFamilyArrow;
      ImageView ivFamilyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyArrow == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivFamilyFightingLevel;
      ImageView ivFamilyFightingLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyFightingLevel == null) {
        break missingId;
      }

      // Example: a tree that has every ViewIds2 id and only the first five com.cydanix.R.id ids
      // stops here, with id equal to com.cydanix.R.id.ivGuardAvatar.
      id = com.cydanix.R.id.ivGuardAvatar;
      ImageView ivGuardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardAvatar == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivGuardStatus;
      ImageView ivGuardStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardStatus == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivHonorStar;
      ImageView ivHonorStar = ViewBindings.findChildViewById(rootView, id);
      if (ivHonorStar == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivMount;
      ImageView ivMount = ViewBindings.findChildViewById(rootView, id);
      if (ivMount == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivMountBg;
      ImageView ivMountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMountBg == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivMountEffectBg;
      ImageView ivMountEffectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMountEffectBg == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivNameCardBg;
      ImageView ivNameCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNameCardBg == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivVipTitleBg;
      ImageView ivVipTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitleBg == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivWealthLevel;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      // The six FrameLayout lookups named layout… run one after another. A missing one stops bind
      // before any of the tv… text views are checked.
      id = com.cydanix.R.id.layoutFamily;
      FrameLayout layoutFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamily == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutFamilyNameplate;
      FrameLayout layoutFamilyNameplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyNameplate == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutGiftWall;
      FrameLayout layoutGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftWall == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutGuard;
      FrameLayout layoutGuard = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuard == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutOperation;
      FrameLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutWealth;
      FrameLayout layoutWealth = ViewBindings.findChildViewById(rootView, id);
      if (layoutWealth == null) {
        break missingId;
      }

      // Accepts a plain View, so any class under this id passes. Only its absence can stop bind
      // here.
      id = com.cydanix.R.id.lineAddPlaymate;
      View lineAddPlaymate = ViewBindings.findChildViewById(rootView, id);
      if (lineAddPlaymate == null) {
        break missingId;
      }

      id = com.cydanix.R.id.llGiftGuardLayout;
      LinearLayout llGiftGuardLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGiftGuardLayout == null) {
        break missingId;
      }

      // The second RecyclerView lookup in bind. It uses its own id, so it is not confused with
      // recyclerView, which was found earlier through ViewIds2.
      id = com.cydanix.R.id.rvGiftWall;
      RecyclerView rvGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftWall == null) {
        break missingId;
      }

      // The text-view lookups from here to tvWealthLevel all declare TextView. A view under one of
      // these ids whose class is not a TextView fails the cast.
      id = com.cydanix.R.id.tvAddPlaymate;
      TextView tvAddPlaymate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlaymate == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvFamilyHint;
      TextView tvFamilyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyHint == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvFamilyNameplate;
      TextView tvFamilyNameplate = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyNameplate == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvFamilyRank;
      TextView tvFamilyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRank == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvFamilyRankLabel;
      TextView tvFamilyRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRankLabel == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvFamilyRole;
      TextView tvFamilyRole = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRole == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvKickOut;
      TextView tvKickOut = ViewBindings.findChildViewById(rootView, id);
      if (tvKickOut == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvMention;
      TextView tvMention = ViewBindings.findChildViewById(rootView, id);
      if (tvMention == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvMicAction;
      TextView tvMicAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMicAction == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvMicNature;
      TextView tvMicNature = ViewBindings.findChildViewById(rootView, id);
      if (tvMicNature == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvReleaseSkill;
      TextView tvReleaseSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseSkill == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvRoomOwner;
      TextView tvRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomOwner == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvSendGift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvSetManager;
      TextView tvSetManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSetManager == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvWealthLevel;
      TextView tvWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevel == null) {
        break missingId;
      }

      // Another plain View local. Any class found under com.cydanix.R.id.viewTargetActions
      // satisfies it.
      id = com.cydanix.R.id.viewTargetActions;
      View viewTargetActions = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetActions == null) {
        break missingId;
      }

      // The fourth UiKitAvatarView lookup in bind, after avatarOne, avatarTwo and avatarThree.
      // Each is matched only by its own id.
      id = com.cydanix.R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.cydanix.R.id.cpBlindTimeView;
      PublicLiveCPBlindTimeView cpBlindTimeView = ViewBindings.findChildViewById(rootView, id);
      if (cpBlindTimeView == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, id is not read again, because control goes straight to the
      // return.
      id = com.cydanix.R.id.closeRelationView;
      PublicLiveCloseRelationView closeRelationView = ViewBindings.findChildViewById(rootView, id);
      // Example: a tree that has every required id except this one passes all the earlier checks
      // and still throws, naming closeRelationView's resource.
      if (closeRelationView == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The cast requires rootView to be a
      // NestedScrollView, and any other root class throws ClassCastException here, after all the
      // lookups have already run. The arguments follow the constructor's parameter order, not the
      // field order, starting with the root.
      return new PublicLiveDialogMemberBinding((NestedScrollView) rootView, charmLevel,
          crystalCountdown, card, frameOne, frameTwo, frameThree, frameFour, frameFive, giftVideo,
          imageOne, imageTwo, imageThree, avatarOne, avatarTwo, imageFour, imageFive, shapeImageOne,
          imageSix, imageSeven, shapeImageTwo, imageEight, imageNine, imageTen, imageEleven,
          shapeImageThree, imageTwelve, imageThirteen, avatarThree, imageFourteen, imageFifteen,
          imageSixteen, imageSeventeen, imageEighteen, imageNineteen, imageTwenty, imageTwentyOne,
          stateLayoutOne, stateLayoutTwo, stateLayoutThree, divider, relationArea, linearOne,
          constraintRoot, linearTwo, linearThree, linearFour, linearFive, linearSix, recyclerView,
          textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine,
          textTen, textEleven, textTwelve, textThirteen, textFourteen, textFifteen, textSixteen,
          textSeventeen, textEighteen, stateText, textNineteen, textTwenty, textTwentyOne, spacer,
          divider2, flAgent, gtvMount, ivChat, ivFamilyArrow, ivFamilyFightingLevel, ivGuardAvatar, ivGuardStatus, ivHonorStar, ivMic, ivMount, ivMountBg, ivMountEffectBg, ivNameCardBg, ivVipTitleBg, ivWealthLevel, layoutFamily, layoutFamilyNameplate, layoutGiftWall, layoutGuard, layoutOperation, layoutWealth, lineAddPlaymate, llGiftGuardLayout, rvGiftWall, tvAddPlaymate, tvFamilyHint, tvFamilyName, tvFamilyNameplate, tvFamilyRank, tvFamilyRankLabel, tvFamilyRole, tvKickOut, tvMention, tvMicAction, tvMicNature, tvNickname, tvReleaseSkill, tvRoomOwner, tvSendGift, tvSetManager, tvWealthLevel, viewTargetActions, avatarView, cpBlindTimeView, closeRelationView);
    }
    // id holds the id of the lookup that broke out, because each step sets id before searching.
    // getResourceName turns it into a name of the form package:type/entry, and throws
    // Resources.NotFoundException instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding. Code that wants to recover from a missing view has to catch the
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
