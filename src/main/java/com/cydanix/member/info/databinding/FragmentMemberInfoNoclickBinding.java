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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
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
 * Holds one final reference per id'd view of the layout, so callers reach views directly instead
 * of calling findViewById. The concrete subclass supplies every view through the constructor.
 */
public abstract class FragmentMemberInfoNoclickBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout avQuickHammer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout gameWrapper;

  @NonNull
  public final MemberEmptyView infoEmptyView;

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
  public final UiKitAvatarView memberInfoAvatar;

  @NonNull
  public final ImageView memberInfoGender;

  @NonNull
  public final TextView memberInfoNickname;

  @NonNull
  public final ImageView memberInfoRankLevel;

  /**
   * The rank and SVIP "Value", "Level", "Up", "Special" and "CanAlias" fields are ImageViews, not
   * TextViews, so they take images rather than text.
   */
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
  public final LinearLayout memberInfoTags;

  @NonNull
  public final LinearLayout memberInfoTopLayout2;

  /**
   * Typed as StateLinearLayout, not a TextView, despite the Tv suffix.
   */
  @NonNull
  public final StateLinearLayout memberInfoTv;

  @NonNull
  public final LinearLayout memberLayoutAttitude;

  @NonNull
  public final LinearLayout memberLayoutOnlineStatus;

  @NonNull
  public final BaseFlowLayout memberTagsLayout;

  @NonNull
  public final MemberVipView memberVipView;

  @NonNull
  public final UiKitTabLayout membercardTab;

  @NonNull
  public final ViewPager membercardViewpager;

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
   * Fans, Hobby, Old, Province and Work each appear as a Label/Value pair of TextViews. The pairs
   * are separate fields, so updating one half leaves the other untouched.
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

  /**
   * The subclass passes views here by position from its bindings array. Many parameters share a
   * type (seven FrameLayouts, many TextViews), so reordering or inserting one still compiles and
   * silently hands the wrong view to a field. _localFieldCount is the number of observable objects
   * the binding watches.
   */
  public FragmentMemberInfoNoclickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FrameLayout avQuickHammer,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorRoot,
      LinearLayout gameWrapper, MemberEmptyView infoEmptyView, FrameLayout layoutAdditional,
      FrameLayout layoutBaseInfo1, FrameLayout layoutBaseInfoEmotion,
      FrameLayout layoutBaseInfoHobby, FrameLayout layoutBaseInfoMedal,
      FrameLayout layoutBaseInfoTfService, FrameLayout layoutBaseInfoVerifySkill,
      UiKitAvatarView memberInfoAvatar, ImageView memberInfoGender, TextView memberInfoNickname,
      ImageView memberInfoRankLevel, ImageView memberInfoRankValue,
      ImageView memberInfoSvipCanAlias, ImageView memberInfoSvipRankLevel,
      ImageView memberInfoSvipRankUp, ImageView memberInfoSvipRankValue,
      ImageView memberInfoSvipSpecial, LinearLayout memberInfoTags,
      LinearLayout memberInfoTopLayout2, StateLinearLayout memberInfoTv,
      LinearLayout memberLayoutAttitude, LinearLayout memberLayoutOnlineStatus,
      BaseFlowLayout memberTagsLayout, MemberVipView memberVipView, UiKitTabLayout membercardTab,
      ViewPager membercardViewpager, RecyclerView recyclerView, RelativeLayout relNumberLabel,
      RelativeLayout relYourNumber, Toolbar toolbar, LinearLayout toolbarRoot,
      TextView tvBaseInfo1FansLabel, TextView tvBaseInfo1FansValue,
      TextView tvBaseInfo1HobbyLabel, TextView tvBaseInfo1HobbyValue,
      TextView tvBaseInfo1OldLabel, TextView tvBaseInfo1OldValue,
      TextView tvBaseInfo1ProvinceLabel, TextView tvBaseInfo1ProvinceValue,
      TextView tvBaseInfo1WorkLabel, TextView tvBaseInfo1WorkValue,
      TextView tvBaseInfoEmotionDesc, TextView tvBaseInfoEmotionEditTip) {
    // The base must be initialised first, because it records the root and the watched-field count
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avQuickHammer = avQuickHammer;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorRoot = coordinatorRoot;
    this.gameWrapper = gameWrapper;
    this.infoEmptyView = infoEmptyView;
    this.layoutAdditional = layoutAdditional;
    this.layoutBaseInfo1 = layoutBaseInfo1;
    this.layoutBaseInfoEmotion = layoutBaseInfoEmotion;
    this.layoutBaseInfoHobby = layoutBaseInfoHobby;
    this.layoutBaseInfoMedal = layoutBaseInfoMedal;
    this.layoutBaseInfoTfService = layoutBaseInfoTfService;
    this.layoutBaseInfoVerifySkill = layoutBaseInfoVerifySkill;
    this.memberInfoAvatar = memberInfoAvatar;
    this.memberInfoGender = memberInfoGender;
    this.memberInfoNickname = memberInfoNickname;
    this.memberInfoRankLevel = memberInfoRankLevel;
    this.memberInfoRankValue = memberInfoRankValue;
    this.memberInfoSvipCanAlias = memberInfoSvipCanAlias;
    this.memberInfoSvipRankLevel = memberInfoSvipRankLevel;
    this.memberInfoSvipRankUp = memberInfoSvipRankUp;
    this.memberInfoSvipRankValue = memberInfoSvipRankValue;
    this.memberInfoSvipSpecial = memberInfoSvipSpecial;
    this.memberInfoTags = memberInfoTags;
    this.memberInfoTopLayout2 = memberInfoTopLayout2;
    this.memberInfoTv = memberInfoTv;
    this.memberLayoutAttitude = memberLayoutAttitude;
    this.memberLayoutOnlineStatus = memberLayoutOnlineStatus;
    this.memberTagsLayout = memberTagsLayout;
    this.memberVipView = memberVipView;
    this.membercardTab = membercardTab;
    this.membercardViewpager = membercardViewpager;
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
  }

  /**
   * Uses the process-wide default component, which stays null unless the app set one with
   * DataBindingUtil.setDefaultComponent. attachToRoot follows LayoutInflater rules: passing true
   * needs a non-null root.
   */
  @NonNull
  public static FragmentMemberInfoNoclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the three-argument form, which picks the default component itself.
   */
  @Deprecated
  @NonNull
  public static FragmentMemberInfoNoclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. The concrete binding class returned is whichever one the data binding
    // mapper registers for that id.
    return ViewDataBinding.<FragmentMemberInfoNoclickBinding>inflateInternal(inflater, LayoutIds.fragment_member_info_noclick, root, attachToRoot, component);
  }
}
