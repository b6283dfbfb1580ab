/*
 * Gives typed, final references to the views of the V2 member info layout, inflated from
 * R.layout.fragment_member_info_v2. The inflate methods hand the layout to the data binding
 * library, which returns a concrete subclass. That subclass collects the views and passes them
 * into the protected constructor, which stores each one once. No binding variables are declared,
 * so callers fill the views directly through these fields. The fields stay bound to the one
 * inflated tree for the life of the binding.
 */
package com.cydanix.member.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.R;

/**
 * Holds one final reference per id'd view of the V2 member info layout (R.layout.fragment_member_info_v2),
 * named as MemberInfoFragmentV2 reads them. The concrete subclass supplies each view through the constructor.
 */
public abstract class FragmentMemberInfoV2Binding extends ViewDataBinding {

  /**
   * Three avatar fields of the same type; the constructor takes them guest, main, partner, so a
   * subclass passing them by position must keep that order.
   */
  @NonNull
  public final com.alrivio.core.uikit.view.UiKitAvatarView avatarGuest;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitAvatarView avatarMain;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitAvatarView avatarPartner;

  @NonNull
  public final com.cydanix.member.info.view.MemberInfoBadgeView badgeView;

  @NonNull
  public final com.cydanix.member.info.view.MemberInfoBffBarView bffBar;

  @NonNull
  public final com.valrivia.charm.CharmLevelView charmLevel;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final android.view.View dividerView;

  @NonNull
  public final com.cydanix.member.common.view.MemberEmptyView emptyView;

  @NonNull
  public final com.cydanix.member.info.view.MemberInfoFamilyView familyView;

  /**
   * Seven FrameLayout fields follow, frameBack through frameTop. Because they share one type,
   * their constructor positions can be mixed up without a compile error, so keep each name and
   * position matched.
   */
  @NonNull
  public final android.widget.FrameLayout frameBack;

  @NonNull
  public final android.widget.FrameLayout frameBorder;

  @NonNull
  public final android.widget.FrameLayout frameCover;

  @NonNull
  public final android.widget.FrameLayout frameLeft;

  @NonNull
  public final android.widget.FrameLayout frameRank;

  @NonNull
  public final android.widget.FrameLayout frameRight;

  @NonNull
  public final android.widget.FrameLayout frameRing;

  @NonNull
  public final android.widget.FrameLayout frameTop;

  @NonNull
  public final com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2 giftVideo;

  @NonNull
  public final com.cydanix.member.info.view.MemberInfoGuardView guardView;

  @NonNull
  public final android.widget.ImageView imageEmptyMenu;

  @NonNull
  public final android.widget.ImageView imageHonor;

  /**
   * The medal fields are numbered 1, 2, 4, 5, 6, 8 and 9. Code that picks a medal view by number
   * has no field for 3 or 7 and must handle those numbers itself.
   */
  @NonNull
  public final android.widget.ImageView imageMedal1;

  @NonNull
  public final android.widget.ImageView imageMedal2;

  @NonNull
  public final android.widget.ImageView imageMedal4;

  @NonNull
  public final android.widget.ImageView imageMedal5;

  @NonNull
  public final android.widget.ImageView imageMedal6;

  @NonNull
  public final android.widget.ImageView imageMedal8;

  @NonNull
  public final android.widget.ImageView imageMedal9;

  @NonNull
  public final android.widget.ImageView imageStar;

  /**
   * Three MemberInfoItemView fields that differ only by name and constructor position.
   */
  @NonNull
  public final com.cydanix.member.info.view.MemberInfoItemView itemGift;

  @NonNull
  public final com.cydanix.member.info.view.MemberInfoItemView itemRoom;

  @NonNull
  public final com.cydanix.member.info.view.MemberInfoItemView itemView;

  @NonNull
  public final android.widget.ImageView ivStarAnchor;

  /**
   * Seven LinearLayout containers, layoutBottom through layoutTitle, again adjacent and
   * interchangeable by type in the constructor.
   */
  @NonNull
  public final android.widget.LinearLayout layoutBottom;

  @NonNull
  public final android.widget.LinearLayout layoutFansTip;

  @NonNull
  public final android.widget.LinearLayout layoutFooter;

  @NonNull
  public final android.widget.LinearLayout layoutHobby;

  @NonNull
  public final android.widget.LinearLayout layoutInfo;

  @NonNull
  public final android.widget.LinearLayout layoutSkills;

  @NonNull
  public final android.widget.LinearLayout layoutTitle;

  /**
   * Declared as a FrameLayout, not a Toolbar, so Toolbar methods are not available on it.
   */
  @NonNull
  public final android.widget.FrameLayout navToolbar;

  @NonNull
  public final com.cydanix.member.info.view.MemberInfoSkillView skillView;

  /**
   * Starts the longest same-type run: twelve TextViews from textAlias to textWeight, then
   * tvTraineeLabel, thirteen in a row in the constructor.
   */
  @NonNull
  public final android.widget.TextView textAlias;

  @NonNull
  public final android.widget.TextView textBirthday;

  @NonNull
  public final android.widget.TextView textCharm;

  @NonNull
  public final android.widget.TextView textCount;

  @NonNull
  public final android.widget.TextView textEmoji;

  @NonNull
  public final android.widget.TextView textExtra;

  @NonNull
  public final android.widget.TextView textNickname;

  @NonNull
  public final android.widget.TextView textNote;

  @NonNull
  public final android.widget.TextView textPrice;

  @NonNull
  public final android.widget.TextView textRelationButton;

  @NonNull
  public final android.widget.TextView textScore;

  @NonNull
  public final android.widget.TextView textWeight;

  @NonNull
  public final android.widget.TextView tvTraineeLabel;

  /**
   * The views come in the order of the fields above; FragmentMemberInfoV2BindingImpl passes them in that order.
   */
  protected FragmentMemberInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alrivio.core.uikit.view.UiKitAvatarView avatarGuest,
      com.alrivio.core.uikit.view.UiKitAvatarView avatarMain,
      com.alrivio.core.uikit.view.UiKitAvatarView avatarPartner,
      com.cydanix.member.info.view.MemberInfoBadgeView badgeView,
      com.cydanix.member.info.view.MemberInfoBffBarView bffBar,
      com.valrivia.charm.CharmLevelView charmLevel,
      android.view.View dividerView,
      com.cydanix.member.common.view.MemberEmptyView emptyView,
      com.cydanix.member.info.view.MemberInfoFamilyView familyView,
      android.widget.FrameLayout frameBack,
      android.widget.FrameLayout frameBorder,
      android.widget.FrameLayout frameCover,
      android.widget.FrameLayout frameLeft,
      android.widget.FrameLayout frameRank,
      android.widget.FrameLayout frameRight,
      android.widget.FrameLayout frameRing,
      android.widget.FrameLayout frameTop,
      com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2 giftVideo,
      com.cydanix.member.info.view.MemberInfoGuardView guardView,
      android.widget.ImageView imageEmptyMenu,
      android.widget.ImageView imageHonor,
      android.widget.ImageView imageMedal1,
      android.widget.ImageView imageMedal2,
      android.widget.ImageView imageMedal4,
      android.widget.ImageView imageMedal5,
      android.widget.ImageView imageMedal6,
      android.widget.ImageView imageMedal8,
      android.widget.ImageView imageMedal9,
      android.widget.ImageView imageStar,
      com.cydanix.member.info.view.MemberInfoItemView itemGift,
      com.cydanix.member.info.view.MemberInfoItemView itemRoom,
      com.cydanix.member.info.view.MemberInfoItemView itemView,
      android.widget.ImageView ivStarAnchor,
      android.widget.LinearLayout layoutBottom,
      android.widget.LinearLayout layoutFansTip,
      android.widget.LinearLayout layoutFooter,
      android.widget.LinearLayout layoutHobby,
      android.widget.LinearLayout layoutInfo,
      android.widget.LinearLayout layoutSkills,
      android.widget.LinearLayout layoutTitle,
      android.widget.FrameLayout navToolbar,
      com.cydanix.member.info.view.MemberInfoSkillView skillView,
      android.widget.TextView textAlias,
      android.widget.TextView textBirthday,
      android.widget.TextView textCharm,
      android.widget.TextView textCount,
      android.widget.TextView textEmoji,
      android.widget.TextView textExtra,
      android.widget.TextView textNickname,
      android.widget.TextView textNote,
      android.widget.TextView textPrice,
      android.widget.TextView textRelationButton,
      android.widget.TextView textScore,
      android.widget.TextView textWeight,
      android.widget.TextView tvTraineeLabel) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass supplies it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as passed; nothing checks the @NonNull annotations, so a null
    // from the subclass is kept.
    this.avatarGuest = avatarGuest;
    this.avatarMain = avatarMain;
    this.avatarPartner = avatarPartner;
    this.badgeView = badgeView;
    this.bffBar = bffBar;
    this.charmLevel = charmLevel;
    this.dividerView = dividerView;
    this.emptyView = emptyView;
    this.familyView = familyView;
    this.frameBack = frameBack;
    this.frameBorder = frameBorder;
    this.frameCover = frameCover;
    this.frameLeft = frameLeft;
    this.frameRank = frameRank;
    this.frameRight = frameRight;
    this.frameRing = frameRing;
    this.frameTop = frameTop;
    this.giftVideo = giftVideo;
    this.guardView = guardView;
    this.imageEmptyMenu = imageEmptyMenu;
    this.imageHonor = imageHonor;
    this.imageMedal1 = imageMedal1;
    this.imageMedal2 = imageMedal2;
    this.imageMedal4 = imageMedal4;
    this.imageMedal5 = imageMedal5;
    this.imageMedal6 = imageMedal6;
    this.imageMedal8 = imageMedal8;
    this.imageMedal9 = imageMedal9;
    this.imageStar = imageStar;
    this.itemGift = itemGift;
    this.itemRoom = itemRoom;
    this.itemView = itemView;
    this.ivStarAnchor = ivStarAnchor;
    this.layoutBottom = layoutBottom;
    this.layoutFansTip = layoutFansTip;
    this.layoutFooter = layoutFooter;
    this.layoutHobby = layoutHobby;
    this.layoutInfo = layoutInfo;
    this.layoutSkills = layoutSkills;
    this.layoutTitle = layoutTitle;
    this.navToolbar = navToolbar;
    this.skillView = skillView;
    this.textAlias = textAlias;
    this.textBirthday = textBirthday;
    this.textCharm = textCharm;
    this.textCount = textCount;
    this.textEmoji = textEmoji;
    this.textExtra = textExtra;
    this.textNickname = textNickname;
    this.textNote = textNote;
    this.textPrice = textPrice;
    this.textRelationButton = textRelationButton;
    this.textScore = textScore;
    this.textWeight = textWeight;
    this.tvTraineeLabel = tvTraineeLabel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one has been set. A non-null
   * root with attachToRoot false only supplies layout params, as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentMemberInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form for callers that pass their own component; the three-argument overload calls it with the
   * default one.
   */
  @Deprecated
  @NonNull
  public static FragmentMemberInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here comes from com.cydanix.R, while the no-click binding takes its id from
    // LayoutIds. inflateInternal inflates that resource and returns the library's binding for it
    // as this type.
    return ViewDataBinding.<FragmentMemberInfoV2Binding>inflateInternal(inflater, R.layout.fragment_member_info_v2, root, attachToRoot, component);
  }
}
