/*
 * Declares the abstract data binding for the fragment_member_info layout: one public final field
 * per view the page reads, each set once by the constructor and never reassigned.
 * FragmentMemberInfoBindingImpl finds the views and passes them in, so the parameter order here
 * has to stay in step with the order of its casts; many parameters share a type, and a swap would
 * still compile while binding the wrong views. The two static inflate methods go through
 * ViewDataBinding.inflateInternal, which asks the registered mapper for the concrete class
 * matching this layout id.
 */
package com.cydanix.member.info.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydanix.member.common.view.MemberEmptyView;
import com.cydanix.member.common.view.MemberFriendsCountView;
import com.cydanix.member.common.view.MemberVipView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;

/**
 * Stores view references only; it declares no binding variables, and subclasses decide which view
 * reaches each field.
 */
public abstract class FragmentMemberInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final MemberEmptyView emptyView;
    @NonNull
    public final FrameLayout frameBackground;
    @NonNull
    public final FrameLayout frameHeader;
    @NonNull
    public final FrameLayout frameAvatarBorder;
    @NonNull
    public final FrameLayout frameTags;
    @NonNull
    public final FrameLayout frameStats;
    @NonNull
    public final FrameLayout frameActions;
    @NonNull
    public final FrameLayout frameInfo;
    @NonNull
    public final FrameLayout frameFooter;
    @NonNull
    public final FrameLayout frameExtra;
    @NonNull
    public final GiftTransparentVideoViewV2 giftVideoView;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final ImageView verifiedIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final ImageView chatIcon;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final ImageView coverIcon;
    @NonNull
    public final ImageView tagIcon;
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final LinearLayout statsLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final LinearLayout giftsLayout;
    @NonNull
    public final LinearLayout levelLayout;
    @NonNull
    public final MemberFriendsCountView friendsCountView;
    @NonNull
    public final LinearLayout vipLayout;
    @NonNull
    public final MemberVipView vipView;
    @NonNull
    public final UiKitTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout topRelativeLayout;
    @NonNull
    public final RelativeLayout bottomRelativeLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView jobText;
    @NonNull
    public final TextView schoolText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView constellationText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView fansCountText;
    @NonNull
    public final TextView followCountText;
    @NonNull
    public final TextView giftCountText;
    @NonNull
    public final TextView visitCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView charmText;
    @NonNull
    public final TextView wealthText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final View divider;
    // Views the page reads beyond the first 73 (slots 73..113).
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView cpAvatarImage;
    @NonNull
    public final android.widget.ImageView cpGiftImage;
    @NonNull
    public final android.widget.ImageView cpIntimacyIcon;
    @NonNull
    public final android.widget.TextView cpIntimacyText;
    /**
     * Slot 79.
     */
    @NonNull
    public final android.widget.FrameLayout cpLayout;
    @NonNull
    public final android.widget.TextView editButton;
    /**
     * Slot 81.
     */
    @NonNull
    public final android.widget.LinearLayout familyLayout;
    @NonNull
    public final android.widget.ImageView familyLevelImage;
    @NonNull
    public final android.widget.TextView familyMemberCountText;
    @NonNull
    public final android.widget.LinearLayout familyNameplateLayout;
    @NonNull
    public final android.widget.TextView familyNameplateText;
    @NonNull
    public final android.widget.TextView familyRankText;
    @NonNull
    public final android.widget.TextView familyRoleText;
    @NonNull
    public final android.widget.TextView familyTitleText;
    /**
     * Slot 89, a LinearLayout, while followText at slot 90 is a TextView.
     */
    @NonNull
    public final android.widget.LinearLayout followButton;
    @NonNull
    public final android.widget.TextView followText;
    @NonNull
    public final com.cydanix.member.common.view.MemberFriendsCountView friendFollowView;
    @NonNull
    public final android.widget.TextView headerNicknameText;
    @NonNull
    public final android.widget.ImageView honorStarImage;
    @NonNull
    public final android.widget.TextView intimacyButton;
    @NonNull
    public final android.widget.FrameLayout intimacyContainer;
    @NonNull
    public final android.widget.LinearLayout intimacyScoreLayout;
    @NonNull
    public final android.widget.TextView intimacyScoreText;
    @NonNull
    public final android.widget.TextView inviteButton;
    @NonNull
    public final android.widget.TextView ipAreaText;
    @NonNull
    public final android.widget.TextView memberIdText;
    @NonNull
    public final android.widget.ImageView moreButton;
    /**
     * Slot 102.
     */
    @NonNull
    public final android.widget.ImageView mountImage;
    /**
     * Slot 103.
     */
    @NonNull
    public final com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2 mountVideoView;
    @NonNull
    public final android.widget.ImageView newMemberIcon;
    @NonNull
    public final android.widget.TextView pledgeText;
    @NonNull
    public final android.widget.LinearLayout relationButtonsLayout;
    @NonNull
    public final android.widget.LinearLayout sayHiLayout;
    @NonNull
    public final android.widget.TextView sayHiText;
    @NonNull
    public final android.widget.ImageView statusView;
    /**
     * Slot 110.
     */
    @NonNull
    public final android.widget.FrameLayout titleBar;
    @NonNull
    public final android.widget.TextView titleNicknameText;
    /**
     * Slot 112; topBackgroundLayer at slot 113 is typed as a plain View.
     */
    @NonNull
    public final android.widget.ImageView topBackgroundImage;
    @NonNull
    public final android.view.View topBackgroundLayer;
    /**
     * Slot 114.
     */
    @NonNull
    public final android.widget.ImageView emptyBackButton;
    /**
     * Slot 115, the last slot, matching the array size of 116 the Impl passes to mapBindings.
     */
    @NonNull
    public final android.widget.ImageView emptyMoreButton;
    public FragmentMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, FrameLayout frameTop, CollapsingToolbarLayout collapsingToolbar
        , CoordinatorLayout coordinator, LinearLayout contentContainer, MemberEmptyView emptyView
        , FrameLayout frameBackground, FrameLayout frameHeader, FrameLayout frameAvatarBorder
        , FrameLayout frameTags, FrameLayout frameStats, FrameLayout frameActions, FrameLayout frameInfo
        , FrameLayout frameFooter, FrameLayout frameExtra
        , GiftTransparentVideoViewV2 giftVideoView, UiKitAvatarView avatarView
        , ImageView backIcon, TextView nameText, ImageView genderIcon, ImageView levelIcon
        , ImageView verifiedIcon, ImageView shareIcon, ImageView moreIcon, ImageView editIcon
        , ImageView giftIcon, ImageView chatIcon, ImageView followIcon, ImageView coverIcon
        , ImageView tagIcon, ImageView rankIcon, ImageView settingIcon, ConstraintLayout headerLayout
        , LinearLayout infoLayout, LinearLayout tagsLayout, LinearLayout statsLayout
        , ConstraintLayout bottomLayout, LinearLayout followLayout, LinearLayout fansLayout
        , LinearLayout giftsLayout, LinearLayout levelLayout
        , MemberFriendsCountView friendsCountView, LinearLayout vipLayout
        , MemberVipView vipView, UiKitTabLayout tabLayout, ViewPager viewPager
        , RecyclerView recyclerView, RelativeLayout topRelativeLayout, RelativeLayout bottomRelativeLayout
        , Toolbar toolbar, LinearLayout emptyLayout, TextView titleText, TextView subtitleText
        , TextView ageText, TextView cityText, TextView signText, TextView heightText
        , TextView weightText, TextView jobText, TextView schoolText, TextView birthdayText
        , TextView constellationText, TextView idText, TextView nicknameText
        , TextView fansCountText, TextView followCountText, TextView giftCountText
        , TextView visitCountText, TextView likeCountText, TextView charmText, TextView wealthText
        , TextView levelText, View divider
        , com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.ImageView backButton, android.widget.ImageView cpAvatarImage, android.widget.ImageView cpGiftImage, android.widget.ImageView cpIntimacyIcon, android.widget.TextView cpIntimacyText, android.widget.FrameLayout cpLayout, android.widget.TextView editButton, android.widget.LinearLayout familyLayout, android.widget.ImageView familyLevelImage, android.widget.TextView familyMemberCountText, android.widget.LinearLayout familyNameplateLayout, android.widget.TextView familyNameplateText, android.widget.TextView familyRankText, android.widget.TextView familyRoleText, android.widget.TextView familyTitleText, android.widget.LinearLayout followButton, android.widget.TextView followText, com.cydanix.member.common.view.MemberFriendsCountView friendFollowView, android.widget.TextView headerNicknameText, android.widget.ImageView honorStarImage, android.widget.TextView intimacyButton, android.widget.FrameLayout intimacyContainer, android.widget.LinearLayout intimacyScoreLayout, android.widget.TextView intimacyScoreText, android.widget.TextView inviteButton, android.widget.TextView ipAreaText, android.widget.TextView memberIdText, android.widget.ImageView moreButton, android.widget.ImageView mountImage, com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2 mountVideoView, android.widget.ImageView newMemberIcon, android.widget.TextView pledgeText, android.widget.LinearLayout relationButtonsLayout, android.widget.LinearLayout sayHiLayout, android.widget.TextView sayHiText, android.widget.ImageView statusView, android.widget.FrameLayout titleBar, android.widget.TextView titleNicknameText, android.widget.ImageView topBackgroundImage, android.view.View topBackgroundLayer, android.widget.ImageView emptyBackButton, android.widget.ImageView emptyMoreButton) {
        // The base class receives the component, root and field count before any view reference is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameter list one to one; adding a view means adding the field,
        // the parameter, this assignment and the matching cast in the Impl together.
        this.appBar = appBar;
        this.frameTop = frameTop;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.contentContainer = contentContainer;
        this.emptyView = emptyView;
        this.frameBackground = frameBackground;
        this.frameHeader = frameHeader;
        this.frameAvatarBorder = frameAvatarBorder;
        this.frameTags = frameTags;
        this.frameStats = frameStats;
        this.frameActions = frameActions;
        this.frameInfo = frameInfo;
        this.frameFooter = frameFooter;
        this.frameExtra = frameExtra;
        this.giftVideoView = giftVideoView;
        this.avatarView = avatarView;
        this.backIcon = backIcon;
        this.nameText = nameText;
        this.genderIcon = genderIcon;
        this.levelIcon = levelIcon;
        this.verifiedIcon = verifiedIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.editIcon = editIcon;
        this.giftIcon = giftIcon;
        this.chatIcon = chatIcon;
        this.followIcon = followIcon;
        this.coverIcon = coverIcon;
        this.tagIcon = tagIcon;
        this.rankIcon = rankIcon;
        this.settingIcon = settingIcon;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.tagsLayout = tagsLayout;
        this.statsLayout = statsLayout;
        this.bottomLayout = bottomLayout;
        this.followLayout = followLayout;
        this.fansLayout = fansLayout;
        this.giftsLayout = giftsLayout;
        this.levelLayout = levelLayout;
        this.friendsCountView = friendsCountView;
        this.vipLayout = vipLayout;
        this.vipView = vipView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.topRelativeLayout = topRelativeLayout;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.toolbar = toolbar;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.signText = signText;
        this.heightText = heightText;
        this.weightText = weightText;
        this.jobText = jobText;
        this.schoolText = schoolText;
        this.birthdayText = birthdayText;
        this.constellationText = constellationText;
        this.idText = idText;
        this.nicknameText = nicknameText;
        this.fansCountText = fansCountText;
        this.followCountText = followCountText;
        this.giftCountText = giftCountText;
        this.visitCountText = visitCountText;
        this.likeCountText = likeCountText;
        this.charmText = charmText;
        this.wealthText = wealthText;
        this.levelText = levelText;
        this.divider = divider;
        // From here on, the fields are the ones filled from slots 73 to 115.
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.cpAvatarImage = cpAvatarImage;
        this.cpGiftImage = cpGiftImage;
        this.cpIntimacyIcon = cpIntimacyIcon;
        this.cpIntimacyText = cpIntimacyText;
        this.cpLayout = cpLayout;
        this.editButton = editButton;
        this.familyLayout = familyLayout;
        this.familyLevelImage = familyLevelImage;
        this.familyMemberCountText = familyMemberCountText;
        this.familyNameplateLayout = familyNameplateLayout;
        this.familyNameplateText = familyNameplateText;
        this.familyRankText = familyRankText;
        this.familyRoleText = familyRoleText;
        this.familyTitleText = familyTitleText;
        this.followButton = followButton;
        this.followText = followText;
        this.friendFollowView = friendFollowView;
        this.headerNicknameText = headerNicknameText;
        this.honorStarImage = honorStarImage;
        this.intimacyButton = intimacyButton;
        this.intimacyContainer = intimacyContainer;
        this.intimacyScoreLayout = intimacyScoreLayout;
        this.intimacyScoreText = intimacyScoreText;
        this.inviteButton = inviteButton;
        this.ipAreaText = ipAreaText;
        this.memberIdText = memberIdText;
        this.moreButton = moreButton;
        this.mountImage = mountImage;
        this.mountVideoView = mountVideoView;
        this.newMemberIcon = newMemberIcon;
        this.pledgeText = pledgeText;
        this.relationButtonsLayout = relationButtonsLayout;
        this.sayHiLayout = sayHiLayout;
        this.sayHiText = sayHiText;
        this.statusView = statusView;
        this.titleBar = titleBar;
        this.titleNicknameText = titleNicknameText;
        this.topBackgroundImage = topBackgroundImage;
        this.topBackgroundLayer = topBackgroundLayer;
        this.emptyBackButton = emptyBackButton;
        this.emptyMoreButton = emptyMoreButton;
    }

  /**
   * Same as the four-argument form with DataBindingUtil.getDefaultComponent() supplied as the
   * component.
   */
  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped; the mapper builds FragmentMemberInfoBindingImpl for
   * this id only after the root's tag check in getDataBinder passes.
   */
  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The layout id is the one this module's data binding mapper registers, so the mapper
    // returns the Impl for it.
    return ViewDataBinding.<FragmentMemberInfoBinding>inflateInternal(inflater, member.route.LayoutIds.fragment_member_info, root, attachToRoot, component);
  }
}
