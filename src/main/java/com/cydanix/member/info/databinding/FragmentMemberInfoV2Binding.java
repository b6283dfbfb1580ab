package com.cydanix.member.info.databinding;

import member.route.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberEmptyView;
import com.cydanix.member.info.view.MemberInfoBadgeView;
import com.cydanix.member.info.view.MemberInfoBffBarView;
import com.cydanix.member.info.view.MemberInfoFamilyView;
import com.cydanix.member.info.view.MemberInfoGuardView;
import com.cydanix.member.info.view.MemberInfoItemView;
import com.cydanix.member.info.view.MemberInfoSkillView;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.valrivia.charm.CharmLevelView;

/**
 * Holds one final reference per id'd view of the V2 member info layout. The concrete subclass
 * supplies each view through the constructor.
 */
public abstract class FragmentMemberInfoV2Binding extends ViewDataBinding {

  /**
   * This is the only ConstraintLayout Barrier among the fields. sexBarrier below is an ImageView.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MemberInfoBffBarView bffBar;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final CharmLevelView lvCharm;

  @NonNull
  public final RelativeLayout memberCardLayout;

  @NonNull
  public final UiKitEmojiconTextView memberEmojiconText;

  @NonNull
  public final LinearLayout memberInfoLayout;

  @NonNull
  public final MemberEmptyView memberInfoV2Empty;

  @NonNull
  public final FrameLayout rankFirstAvatar;

  @NonNull
  public final FrameLayout rankSecondAvatar;

  @NonNull
  public final FrameLayout rankThirdAvatar;

  @NonNull
  public final LinearLayout rankWrapperLayout;

  @NonNull
  public final FrameLayout roomJoinAvatar;

  @NonNull
  public final FrameLayout roomMovieIv;

  @NonNull
  public final FrameLayout roomRankIv;

  @NonNull
  public final FrameLayout roomReadyAvatar;

  @NonNull
  public final FrameLayout roomReadyV11rnIv;

  @NonNull
  public final FrameLayout roomReadyV11rpSvga;

  /**
   * Typed as GiftTransparentVideoViewV2, unlike the roomReady fields above, which are
   * FrameLayouts.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 roomRewardSvga;

  /**
   * Typed as UiKitAvatarView despite the Layout suffix, so it exposes no ViewGroup methods.
   */
  @NonNull
  public final UiKitAvatarView roomWrapLayout;

  @NonNull
  public final ImageView sexBarrier;

  @NonNull
  public final TextView userNicknameText;

  /**
   * An ImageView despite the Text suffix; it takes images, not text.
   */
  @NonNull
  public final ImageView userPositionText;

  @NonNull
  public final UiKitAvatarView viewPkFirst;

  @NonNull
  public final UiKitAvatarView viewPkSecond;

  /**
   * The layout fixes ten medal slots, vpIMedal1 to vpIMedal10. Showing more than ten needs new
   * views there, and code that picks a slot by number must stay within 1 to 10.
   */
  @NonNull
  public final ImageView vpIMedal1;

  @NonNull
  public final ImageView vpIMedal2;

  @NonNull
  public final ImageView vpIMedal3;

  @NonNull
  public final ImageView vpIMedal4;

  @NonNull
  public final ImageView vpIMedal5;

  @NonNull
  public final ImageView vpIMedal6;

  @NonNull
  public final ImageView vpIMedal7;

  @NonNull
  public final ImageView vpIMedal8;

  @NonNull
  public final ImageView vpIMedal9;

  @NonNull
  public final ImageView vpIMedal10;

  @NonNull
  public final TextView vpTvCharm;

  @NonNull
  public final ImageView vpTvIsElite;

  @NonNull
  public final ImageView vpTvIsSv;

  @NonNull
  public final MemberInfoFamilyView vvFamilyView;

  /**
   * xLayoutInfo1 and xLayoutInfo3 are ConstraintLayouts, while 2 and 4 to 7 are LinearLayouts.
   * Layout params built in code must match the type of the container they go into.
   */
  @NonNull
  public final ConstraintLayout xLayoutInfo1;

  @NonNull
  public final LinearLayout xLayoutInfo2;

  @NonNull
  public final ConstraintLayout xLayoutInfo3;

  @NonNull
  public final LinearLayout xLayoutInfo4;

  @NonNull
  public final LinearLayout xLayoutInfo5;

  @NonNull
  public final LinearLayout xLayoutInfo6;

  @NonNull
  public final LinearLayout xLayoutInfo7;

  @NonNull
  public final MemberInfoBadgeView xvBadgeView;

  @NonNull
  public final MemberInfoItemView xvGarageView;

  @NonNull
  public final MemberInfoGuardView xvGuardView;

  /**
   * xvGarageView, xvItemHat and xvItemRoom share MemberInfoItemView. Swapping their constructor
   * arguments compiles and only shows wrong content at runtime.
   */
  @NonNull
  public final MemberInfoItemView xvItemHat;

  @NonNull
  public final MemberInfoItemView xvItemRoom;

  @NonNull
  public final MemberInfoSkillView xvSkillView;

  @NonNull
  public final RelativeLayout xraFooter;

  @NonNull
  public final RelativeLayout xraHeader;

  @NonNull
  public final Toolbar xraNavToolbar;

  @NonNull
  public final TextView xtvAlias;

  @NonNull
  public final TextView xtvBeanPrice;

  @NonNull
  public final TextView xtvBeanRoom;

  @NonNull
  public final TextView xtvBeanUid;

  @NonNull
  public final TextView xtvInfo1Address;

  @NonNull
  public final TextView xtvInfo2Arm;

  @NonNull
  public final TextView xtvInfo2Birthday;

  @NonNull
  public final TextView xtvInfo2Body;

  @NonNull
  public final TextView xtvInfo3Score;

  @NonNull
  public final TextView xtvInfo4Rank;

  @NonNull
  public final TextView xtvInfo5Status;

  @NonNull
  public final TextView xtvInfo5Waist;

  @NonNull
  public final TextView xtvInfo6Remark;

  @NonNull
  public final TextView xtvInfo7Notice;

  @NonNull
  public final TextView xtvInfoExtra;

  /**
   * The same positional contract applies here. Parameters of one type (FrameLayouts, ImageViews,
   * TextViews, MemberInfoItemViews) can trade places with no compile error, so keep this order in
   * step with the subclass call.
   */
  public FragmentMemberInfoV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, MemberInfoBffBarView bffBar, View dividerView,
      FrameLayout frameAvatar, CharmLevelView lvCharm, RelativeLayout memberCardLayout,
      UiKitEmojiconTextView memberEmojiconText, LinearLayout memberInfoLayout,
      MemberEmptyView memberInfoV2Empty, FrameLayout rankFirstAvatar, FrameLayout rankSecondAvatar,
      FrameLayout rankThirdAvatar, LinearLayout rankWrapperLayout, FrameLayout roomJoinAvatar,
      FrameLayout roomMovieIv, FrameLayout roomRankIv, FrameLayout roomReadyAvatar,
      FrameLayout roomReadyV11rnIv, FrameLayout roomReadyV11rpSvga,
      GiftTransparentVideoViewV2 roomRewardSvga, UiKitAvatarView roomWrapLayout,
      ImageView sexBarrier, TextView userNicknameText, ImageView userPositionText,
      UiKitAvatarView viewPkFirst, UiKitAvatarView viewPkSecond, ImageView vpIMedal1,
      ImageView vpIMedal2, ImageView vpIMedal3, ImageView vpIMedal4, ImageView vpIMedal5,
      ImageView vpIMedal6, ImageView vpIMedal7, ImageView vpIMedal8, ImageView vpIMedal9,
      ImageView vpIMedal10, TextView vpTvCharm, ImageView vpTvIsElite, ImageView vpTvIsSv,
      MemberInfoFamilyView vvFamilyView, ConstraintLayout xLayoutInfo1,
      LinearLayout xLayoutInfo2, ConstraintLayout xLayoutInfo3, LinearLayout xLayoutInfo4,
      LinearLayout xLayoutInfo5, LinearLayout xLayoutInfo6, LinearLayout xLayoutInfo7,
      MemberInfoBadgeView xvBadgeView, MemberInfoItemView xvGarageView,
      MemberInfoGuardView xvGuardView, MemberInfoItemView xvItemHat, MemberInfoItemView xvItemRoom,
      MemberInfoSkillView xvSkillView, RelativeLayout xraFooter, RelativeLayout xraHeader,
      Toolbar xraNavToolbar, TextView xtvAlias, TextView xtvBeanPrice, TextView xtvBeanRoom,
      TextView xtvBeanUid, TextView xtvInfo1Address, TextView xtvInfo2Arm,
      TextView xtvInfo2Birthday, TextView xtvInfo2Body, TextView xtvInfo3Score,
      TextView xtvInfo4Rank, TextView xtvInfo5Status, TextView xtvInfo5Waist,
      TextView xtvInfo6Remark, TextView xtvInfo7Notice, TextView xtvInfoExtra) {
    // The base records the root and the watched-field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bffBar = bffBar;
    this.dividerView = dividerView;
    this.frameAvatar = frameAvatar;
    this.lvCharm = lvCharm;
    this.memberCardLayout = memberCardLayout;
    this.memberEmojiconText = memberEmojiconText;
    this.memberInfoLayout = memberInfoLayout;
    this.memberInfoV2Empty = memberInfoV2Empty;
    this.rankFirstAvatar = rankFirstAvatar;
    this.rankSecondAvatar = rankSecondAvatar;
    this.rankThirdAvatar = rankThirdAvatar;
    this.rankWrapperLayout = rankWrapperLayout;
    this.roomJoinAvatar = roomJoinAvatar;
    this.roomMovieIv = roomMovieIv;
    this.roomRankIv = roomRankIv;
    this.roomReadyAvatar = roomReadyAvatar;
    this.roomReadyV11rnIv = roomReadyV11rnIv;
    this.roomReadyV11rpSvga = roomReadyV11rpSvga;
    this.roomRewardSvga = roomRewardSvga;
    this.roomWrapLayout = roomWrapLayout;
    this.sexBarrier = sexBarrier;
    this.userNicknameText = userNicknameText;
    this.userPositionText = userPositionText;
    this.viewPkFirst = viewPkFirst;
    this.viewPkSecond = viewPkSecond;
    this.vpIMedal1 = vpIMedal1;
    this.vpIMedal2 = vpIMedal2;
    this.vpIMedal3 = vpIMedal3;
    this.vpIMedal4 = vpIMedal4;
    this.vpIMedal5 = vpIMedal5;
    this.vpIMedal6 = vpIMedal6;
    this.vpIMedal7 = vpIMedal7;
    this.vpIMedal8 = vpIMedal8;
    this.vpIMedal9 = vpIMedal9;
    this.vpIMedal10 = vpIMedal10;
    this.vpTvCharm = vpTvCharm;
    this.vpTvIsElite = vpTvIsElite;
    this.vpTvIsSv = vpTvIsSv;
    this.vvFamilyView = vvFamilyView;
    this.xLayoutInfo1 = xLayoutInfo1;
    this.xLayoutInfo2 = xLayoutInfo2;
    this.xLayoutInfo3 = xLayoutInfo3;
    this.xLayoutInfo4 = xLayoutInfo4;
    this.xLayoutInfo5 = xLayoutInfo5;
    this.xLayoutInfo6 = xLayoutInfo6;
    this.xLayoutInfo7 = xLayoutInfo7;
    this.xvBadgeView = xvBadgeView;
    this.xvGarageView = xvGarageView;
    this.xvGuardView = xvGuardView;
    this.xvItemHat = xvItemHat;
    this.xvItemRoom = xvItemRoom;
    this.xvSkillView = xvSkillView;
    this.xraFooter = xraFooter;
    this.xraHeader = xraHeader;
    this.xraNavToolbar = xraNavToolbar;
    this.xtvAlias = xtvAlias;
    this.xtvBeanPrice = xtvBeanPrice;
    this.xtvBeanRoom = xtvBeanRoom;
    this.xtvBeanUid = xtvBeanUid;
    this.xtvInfo1Address = xtvInfo1Address;
    this.xtvInfo2Arm = xtvInfo2Arm;
    this.xtvInfo2Birthday = xtvInfo2Birthday;
    this.xtvInfo2Body = xtvInfo2Body;
    this.xtvInfo3Score = xtvInfo3Score;
    this.xtvInfo4Rank = xtvInfo4Rank;
    this.xtvInfo5Status = xtvInfo5Status;
    this.xtvInfo5Waist = xtvInfo5Waist;
    this.xtvInfo6Remark = xtvInfo6Remark;
    this.xtvInfo7Notice = xtvInfo7Notice;
    this.xtvInfoExtra = xtvInfoExtra;
  }

  /**
   * Falls back to the process-wide default component, which is null unless the app set one. With
   * attachToRoot true, root must be non-null.
   */
  @NonNull
  public static FragmentMemberInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the three-argument form, which picks the default component itself.
   */
  @Deprecated
  @NonNull
  public static FragmentMemberInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the fragmentMemberInfoV2 layout id. The mapper decides which concrete subclass
    // is returned.
    return ViewDataBinding.<FragmentMemberInfoV2Binding>inflateInternal(inflater, LayoutIds.fragmentMemberInfoV2, root, attachToRoot, component);
  }
}
