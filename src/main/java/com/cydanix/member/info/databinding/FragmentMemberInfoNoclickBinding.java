/*
 * Gives typed, final references to every id'd view of the member info layout inflated from
 * LayoutIds.fragment_member_info_noclick, so callers reach views through fields instead of
 * findViewById. The class is abstract: the inflate methods hand the layout to the data binding
 * library, which returns a concrete subclass such as FragmentMemberInfoNoclickBindingImpl. That
 * subclass looks each view up by its slot and passes it into the long constructor here. Every
 * field is assigned once in that constructor, so a binding stays tied to one inflated view tree.
 * No binding variables are declared, so callers set text, images and listeners on the fields
 * directly.
 */
package com.cydanix.member.info.databinding;

import member.route.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydanix.member.common.view.BaseFlowLayout;
import com.cydanix.member.common.view.MemberEmptyView;
import com.cydanix.member.common.view.MemberVipView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

/**
 * Field names do not always match the view ids they are filled from. The Impl fills ablBaseInfo
 * from the appBar slot, civAvatar from memberInfoAvatar and vTags from memberInfoTags. vVipWallet
 * comes from memberVipView, vTabLayout and viewPager from the membercard tab and view pager,
 * clEmptyView from infoEmptyView and applyButton from memberInfoTv. When tracing a view, follow
 * the Impl's slot numbers rather than the id names.
 */
public abstract class FragmentMemberInfoNoclickBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout ablBaseInfo;

  @NonNull
  public final FrameLayout avQuickHammer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The root of the inflated tree: the Impl fills it from slot 0, the slot mapBindings reserves
   * for the root. It is therefore the same view the binding was constructed with.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout gameWrapper;

  @NonNull
  public final MemberEmptyView clEmptyView;

  @NonNull
  public final FrameLayout layoutAdditional;

  @NonNull
  public final FrameLayout layoutBaseInfo1;

  @NonNull
  public final FrameLayout layoutBaseInfoEmotion;

  @NonNull
  public final FrameLayout layoutBaseInfoHobby;

  @NonNull
  public final FrameLayout layoutBaseInfoMedal;

  @NonNull
  public final FrameLayout layoutBaseInfoTfService;

  @NonNull
  public final FrameLayout layoutBaseInfoVerifySkill;

  @NonNull
  public final UiKitAvatarView civAvatar;

  @NonNull
  public final ImageView memberInfoGender;

  @NonNull
  public final TextView memberInfoNickname;

  @NonNull
  public final ImageView memberInfoRankLevel;

  @NonNull
  public final ImageView memberInfoRankValue;

  @NonNull
  public final ImageView memberInfoSvipCanAlias;

  @NonNull
  public final ImageView memberInfoSvipRankLevel;

  @NonNull
  public final ImageView memberInfoSvipRankUp;

  @NonNull
  public final ImageView memberInfoSvipRankValue;

  @NonNull
  public final ImageView memberInfoSvipSpecial;

  @NonNull
  public final LinearLayout vTags;

  @NonNull
  public final LinearLayout memberInfoTopLayout2;

  @NonNull
  public final StateLinearLayout applyButton;

  @NonNull
  public final LinearLayout memberLayoutAttitude;

  @NonNull
  public final LinearLayout memberLayoutOnlineStatus;

  @NonNull
  public final BaseFlowLayout memberTagsLayout;

  @NonNull
  public final MemberVipView vVipWallet;

  @NonNull
  public final UiKitTabLayout vTabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relNumberLabel;

  @NonNull
  public final RelativeLayout relYourNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarRoot;

  /**
   * The ten TextViews from here to tvBaseInfo1WorkValue come in label/value pairs, five pairs in
   * all (fans, hobby, old, province, work), each label directly before its value.
   */
  @NonNull
  public final TextView tvBaseInfo1FansLabel;

  @NonNull
  public final TextView tvBaseInfo1FansValue;

  @NonNull
  public final TextView tvBaseInfo1HobbyLabel;

  @NonNull
  public final TextView tvBaseInfo1HobbyValue;

  @NonNull
  public final TextView tvBaseInfo1OldLabel;

  @NonNull
  public final TextView tvBaseInfo1OldValue;

  @NonNull
  public final TextView tvBaseInfo1ProvinceLabel;

  @NonNull
  public final TextView tvBaseInfo1ProvinceValue;

  @NonNull
  public final TextView tvBaseInfo1WorkLabel;

  @NonNull
  public final TextView tvBaseInfo1WorkValue;

  @NonNull
  public final TextView tvBaseInfoEmotionDesc;

  @NonNull
  public final TextView tvBaseInfoEmotionEditTip;

  // The views below are the ones NoClickMemberInfoFragment reads (header, top bar, say-hi and
  // apply buttons, empty state); they follow the first-commit fields in the constructor.
  @NonNull
  public final LinearLayout topBg;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final ImageView ivBe;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMotto;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView tvDetailFollow;

  @NonNull
  public final TextView vBefollowed;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvIntimacyPrompt;

  @NonNull
  public final TextView tvIntimacyScore;

  @NonNull
  public final ImageView ivHeartRed;

  @NonNull
  public final TextView tvUpgradeIntimacy;

  @NonNull
  public final ScrollView svEmpty;

  @NonNull
  public final ImageView ivEmptyBack;

  @NonNull
  public final ImageView ivEmptyEdit;

  @NonNull
  public final LinearLayout llSayHi;

  @NonNull
  public final TextView appleBean;

  @NonNull
  public final ImageView beanImage;

  @NonNull
  public final TextView beanText;

  /**
   * Parameter order is the contract with FragmentMemberInfoNoclickBindingImpl, which passes its
   * casts of bindings[n] by position. Long runs of neighbouring parameters share a type, such as
   * TextView and ImageView. Swapping two of those still compiles but wires a field to the wrong
   * view. If the view found in a slot is not of the class the Impl casts it to, inflation fails
   * with ClassCastException instead.
   */
  public FragmentMemberInfoNoclickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout ablBaseInfo, FrameLayout avQuickHammer,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorRoot,
      LinearLayout gameWrapper, MemberEmptyView clEmptyView, FrameLayout layoutAdditional,
      FrameLayout layoutBaseInfo1, FrameLayout layoutBaseInfoEmotion,
      FrameLayout layoutBaseInfoHobby, FrameLayout layoutBaseInfoMedal,
      FrameLayout layoutBaseInfoTfService, FrameLayout layoutBaseInfoVerifySkill,
      UiKitAvatarView civAvatar, ImageView memberInfoGender, TextView memberInfoNickname,
      ImageView memberInfoRankLevel, ImageView memberInfoRankValue,
      ImageView memberInfoSvipCanAlias, ImageView memberInfoSvipRankLevel,
      ImageView memberInfoSvipRankUp, ImageView memberInfoSvipRankValue,
      ImageView memberInfoSvipSpecial, LinearLayout vTags,
      LinearLayout memberInfoTopLayout2, StateLinearLayout applyButton,
      LinearLayout memberLayoutAttitude, LinearLayout memberLayoutOnlineStatus,
      BaseFlowLayout memberTagsLayout, MemberVipView vVipWallet, UiKitTabLayout vTabLayout,
      ViewPager viewPager, RecyclerView recyclerView, RelativeLayout relNumberLabel,
      RelativeLayout relYourNumber, Toolbar toolbar, LinearLayout toolbarRoot,
      TextView tvBaseInfo1FansLabel, TextView tvBaseInfo1FansValue,
      TextView tvBaseInfo1HobbyLabel, TextView tvBaseInfo1HobbyValue,
      TextView tvBaseInfo1OldLabel, TextView tvBaseInfo1OldValue,
      TextView tvBaseInfo1ProvinceLabel, TextView tvBaseInfo1ProvinceValue,
      TextView tvBaseInfo1WorkLabel, TextView tvBaseInfo1WorkValue,
      TextView tvBaseInfoEmotionDesc, TextView tvBaseInfoEmotionEditTip, LinearLayout topBg, TextView vTitle, ImageView ivBack, ImageView ivEdit, ImageView ivEditAvatar, ImageView ivInvite, TextView tvNickname, TextView tvNick, ImageView ivBe, TextView tvId, TextView tvMotto, LinearLayout followLayout, TextView tvDetailFollow, TextView vBefollowed, ImageView ivAvatarBg, SwipeRefreshLayout swipeRefreshLayout, TextView tvIntimacyPrompt, TextView tvIntimacyScore, ImageView ivHeartRed, TextView tvUpgradeIntimacy, ScrollView svEmpty, ImageView ivEmptyBack, ImageView ivEmptyEdit, LinearLayout llSayHi, TextView appleBean, ImageView beanImage, TextView beanText) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields. The Impl passes 0 because
    // it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments in parameter order with no checks, so a null passed by the caller is
    // stored in a field marked @NonNull.
    this.ablBaseInfo = ablBaseInfo;
    this.avQuickHammer = avQuickHammer;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorRoot = coordinatorRoot;
    this.gameWrapper = gameWrapper;
    this.clEmptyView = clEmptyView;
    this.layoutAdditional = layoutAdditional;
    this.layoutBaseInfo1 = layoutBaseInfo1;
    this.layoutBaseInfoEmotion = layoutBaseInfoEmotion;
    this.layoutBaseInfoHobby = layoutBaseInfoHobby;
    this.layoutBaseInfoMedal = layoutBaseInfoMedal;
    this.layoutBaseInfoTfService = layoutBaseInfoTfService;
    this.layoutBaseInfoVerifySkill = layoutBaseInfoVerifySkill;
    this.civAvatar = civAvatar;
    this.memberInfoGender = memberInfoGender;
    this.memberInfoNickname = memberInfoNickname;
    this.memberInfoRankLevel = memberInfoRankLevel;
    this.memberInfoRankValue = memberInfoRankValue;
    this.memberInfoSvipCanAlias = memberInfoSvipCanAlias;
    this.memberInfoSvipRankLevel = memberInfoSvipRankLevel;
    this.memberInfoSvipRankUp = memberInfoSvipRankUp;
    this.memberInfoSvipRankValue = memberInfoSvipRankValue;
    this.memberInfoSvipSpecial = memberInfoSvipSpecial;
    this.vTags = vTags;
    this.memberInfoTopLayout2 = memberInfoTopLayout2;
    this.applyButton = applyButton;
    this.memberLayoutAttitude = memberLayoutAttitude;
    this.memberLayoutOnlineStatus = memberLayoutOnlineStatus;
    this.memberTagsLayout = memberTagsLayout;
    this.vVipWallet = vVipWallet;
    this.vTabLayout = vTabLayout;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.relNumberLabel = relNumberLabel;
    this.relYourNumber = relYourNumber;
    this.toolbar = toolbar;
    this.toolbarRoot = toolbarRoot;
    this.tvBaseInfo1FansLabel = tvBaseInfo1FansLabel;
    this.tvBaseInfo1FansValue = tvBaseInfo1FansValue;
    this.tvBaseInfo1HobbyLabel = tvBaseInfo1HobbyLabel;
    this.tvBaseInfo1HobbyValue = tvBaseInfo1HobbyValue;
    this.tvBaseInfo1OldLabel = tvBaseInfo1OldLabel;
    this.tvBaseInfo1OldValue = tvBaseInfo1OldValue;
    this.tvBaseInfo1ProvinceLabel = tvBaseInfo1ProvinceLabel;
    this.tvBaseInfo1ProvinceValue = tvBaseInfo1ProvinceValue;
    this.tvBaseInfo1WorkLabel = tvBaseInfo1WorkLabel;
    this.tvBaseInfo1WorkValue = tvBaseInfo1WorkValue;
    this.tvBaseInfoEmotionDesc = tvBaseInfoEmotionDesc;
    this.tvBaseInfoEmotionEditTip = tvBaseInfoEmotionEditTip;
    this.topBg = topBg;
    this.vTitle = vTitle;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivEditAvatar = ivEditAvatar;
    this.ivInvite = ivInvite;
    this.tvNickname = tvNickname;
    this.tvNick = tvNick;
    this.ivBe = ivBe;
    this.tvId = tvId;
    this.tvMotto = tvMotto;
    this.followLayout = followLayout;
    this.tvDetailFollow = tvDetailFollow;
    this.vBefollowed = vBefollowed;
    this.ivAvatarBg = ivAvatarBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvIntimacyPrompt = tvIntimacyPrompt;
    this.tvIntimacyScore = tvIntimacyScore;
    this.ivHeartRed = ivHeartRed;
    this.tvUpgradeIntimacy = tvUpgradeIntimacy;
    this.svEmpty = svEmpty;
    this.ivEmptyBack = ivEmptyBack;
    this.ivEmptyEdit = ivEmptyEdit;
    this.llSayHi = llSayHi;
    this.appleBean = appleBean;
    this.beanImage = beanImage;
    this.beanText = beanText;
  }

  /**
   * Convenience form that uses DataBindingUtil's default component, which is null unless one has
   * been set. root and attachToRoot act as in LayoutInflater.inflate: a non-null root with
   * attachToRoot false only supplies layout params.
   */
  @NonNull
  public static FragmentMemberInfoNoclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component for callers that have their own; the three-argument form routes
   * here with the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentMemberInfoNoclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource under the given parent and flag and returns the
    // binding the data binding library creates for it, typed as this class.
    return ViewDataBinding.<FragmentMemberInfoNoclickBinding>inflateInternal(inflater, LayoutIds.fragment_member_info_noclick, root, attachToRoot, component);
  }
}
