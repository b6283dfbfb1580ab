/*
 * Collects typed references to the views of one inflated layout and builds them in a single pass
 * over its view tree. inflate loads the layout resource SecondaryValueIds.fragmentMemberMineV2,
 * attaches it to a parent if asked, and hands the root to bind. bind looks up each listed child id
 * in a fixed order, stops at the first one it cannot find and throws with that id's resource name;
 * otherwise it passes every found view to the constructor, which only stores them. Callers then
 * reach the root through getRoot and the children through the public final fields, which never
 * change after construction. A layout edit that drops or renames any listed id makes bind fail at
 * runtime instead of leaving a field null.
 */
package com.cydanix.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.info.view.MemberMeMomentItemView;
import com.cydanix.view.ShadowFrameLayout;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UikitProgressBar;
import com.valrivia.charm.CharmLevelView;

import resid.secondary.SecondaryViewIds;
import resid.secondary.SecondaryValueIds;

/**
 * Implements ViewBinding so code written against any binding can call getRoot. Every field is
 * final and marked NonNull, and bind keeps that promise by not constructing an instance until each
 * lookup has succeeded.
 */
public final class FragmentMemberMineV2Binding implements ViewBinding {
  /**
   * The outermost container. bind casts the view it was given to NestedScrollView, so the layout's
   * top element must be that type or construction fails with ClassCastException, and only after
   * all child lookups have passed.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Checked first in bind, so when this id is absent the error names it even if later ids are
   * absent too.
   */
  @NonNull
  public final UiKitAvatarView avatarView;

  /**
   * Unnumbered badge with its own id, separate from badgeImageView1 through badgeImageView15.
   */
  @NonNull
  public final ImageView badgeImageView;

  /**
   * The field name differs from its lookup id: bind finds this view with
   * SecondaryViewIds.charmLevelView. Renaming the field does not change which view is found; the
   * id constant is what has to match the layout.
   */
  @NonNull
  public final CharmLevelView charmLevel;

  @NonNull
  public final LinearLayout infoLinearLayout;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * The shadow layouts each have a distinct id. bind checks Fourth after signInLayout rather than
   * next to the other three; that order only affects which missing id is reported first.
   */
  @NonNull
  public final ShadowFrameLayout shadowLayoutFirst;

  @NonNull
  public final ShadowFrameLayout shadowLayoutSecond;

  @NonNull
  public final ShadowFrameLayout shadowLayoutThird;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView cameraImageView;

  @NonNull
  public final FrameLayout walletFrameLayout;

  @NonNull
  public final FrameLayout giftFrameLayout;

  @NonNull
  public final FrameLayout levelFrameLayout;

  @NonNull
  public final ConstraintLayout signInLayout;

  @NonNull
  public final ShadowFrameLayout shadowLayoutFourth;

  @NonNull
  public final FrameLayout bindFrameLayout;

  /**
   * Holds a child binding object, not a view. bind finds the included root by
   * SecondaryViewIds.loginThirdPartyBinding and wraps it with IncludeLoginBindThirdBinding.bind,
   * so the included layout's inner views are reached through this object.
   */
  @NonNull
  public final IncludeLoginBindThirdBinding loginThirdPartyBinding;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ConstraintLayout couponLayout;

  /**
   * An androidx CardView, so the element with this id must be that class for the typed lookup in
   * bind to succeed.
   */
  @NonNull
  public final CardView vipCardView;

  @NonNull
  public final ConstraintLayout vipCardLayout;

  @NonNull
  public final ConstraintLayout membershipLayout;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final FrameLayout noticeFrameLayout;

  @NonNull
  public final ConstraintLayout albumLayout;

  @NonNull
  public final ConstraintLayout momentLayout;

  @NonNull
  public final ConstraintLayout followLayout;

  /**
   * iconImageView1 to iconImageView13 are separate ids checked in numeric order. Each number ties
   * the field only to the id constant of the same name, not to any position in the layout.
   */
  @NonNull
  public final ImageView iconImageView1;

  @NonNull
  public final ImageView iconImageView2;

  @NonNull
  public final ImageView iconImageView3;

  @NonNull
  public final ImageView iconImageView4;

  @NonNull
  public final ImageView iconImageView5;

  @NonNull
  public final ImageView iconImageView6;

  @NonNull
  public final ImageView iconImageView7;

  @NonNull
  public final ImageView iconImageView8;

  @NonNull
  public final ImageView iconImageView9;

  @NonNull
  public final ImageView iconImageView10;

  @NonNull
  public final ImageView iconImageView11;

  @NonNull
  public final ImageView iconImageView12;

  @NonNull
  public final ImageView iconImageView13;

  /**
   * badgeImageView1 to badgeImageView15 follow the same pattern and are checked right after the
   * thirteenth icon, also in numeric order.
   */
  @NonNull
  public final ImageView badgeImageView1;

  @NonNull
  public final ImageView badgeImageView2;

  @NonNull
  public final ImageView badgeImageView3;

  @NonNull
  public final ImageView badgeImageView4;

  @NonNull
  public final ImageView badgeImageView5;

  @NonNull
  public final ImageView badgeImageView6;

  @NonNull
  public final ImageView badgeImageView7;

  @NonNull
  public final ImageView badgeImageView8;

  @NonNull
  public final ImageView badgeImageView9;

  @NonNull
  public final ImageView badgeImageView10;

  @NonNull
  public final ImageView badgeImageView11;

  @NonNull
  public final ImageView badgeImageView12;

  @NonNull
  public final ImageView badgeImageView13;

  @NonNull
  public final ImageView badgeImageView14;

  @NonNull
  public final ImageView badgeImageView15;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final ConstraintLayout momentContainerLayout;

  @NonNull
  public final ImageView momentImageView;

  @NonNull
  public final ConstraintLayout progressContainerLayout;

  /**
   * Custom view type. The lookup result is cast to MemberMeMomentItemView when it is assigned in
   * bind, so an element of another class with this id fails there with ClassCastException.
   */
  @NonNull
  public final MemberMeMomentItemView momentItemView;

  /**
   * Custom progress bar type; the same class rule as for momentItemView applies to its id.
   */
  @NonNull
  public final UikitProgressBar progressBar;

  /**
   * Typed as plain View, like firstDividerView and secondDividerView, so any element carrying this
   * id passes and only its presence is checked.
   */
  @NonNull
  public final View dividerView;

  /**
   * This is the androidx appcompat Toolbar, a different class from android.widget.Toolbar, so the
   * layout must declare the appcompat one or the typed lookup fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The TextView fields from here through noticeTextView are each found by a SecondaryViewIds
   * constant of the same name; bind checks only that each is present and is a TextView.
   */
  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final TextView followCountTextView;

  @NonNull
  public final TextView fansCountTextView;

  @NonNull
  public final TextView likeCountTextView;

  @NonNull
  public final TextView visitorCountTextView;

  @NonNull
  public final TextView coinTextView;

  @NonNull
  public final TextView diamondTextView;

  @NonNull
  public final TextView levelTextView;

  @NonNull
  public final TextView signInTextView;

  @NonNull
  public final TextView couponTextView;

  @NonNull
  public final TextView orderTextView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final TextView taskTextView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final ImageView moreImageView;

  /**
   * This field and the six after it are found with ids from com.cydanix.R.id instead of
   * SecondaryViewIds. Both sources supply plain int resource ids, and bind handles them the same
   * way.
   */
  @NonNull
  public final ConstraintLayout itemFaceAuth;

  /**
   * Looked up under its own name in com.cydanix.R.id and must be a TextView.
   */
  @NonNull
  public final TextView tvWalletTip;

  @NonNull
  public final ConstraintLayout itemInviteFriend;

  @NonNull
  public final ConstraintLayout itemCoinAgent;

  @NonNull
  public final CardView cvDiamondTask;

  @NonNull
  public final ImageView ivStarAnchor;

  @NonNull
  public final ConstraintLayout itemBeStar;

  /**
   * Only assigns; it does no lookup or null check of its own, so the NonNull contract holds only
   * when callers pass real views, as bind does. Many neighbouring parameters share a type: all the
   * numbered icons and badges are ImageView. Swapping two of them in a call still compiles and
   * silently wires a field to the wrong view, so the argument order in bind must match this list
   * exactly.
   */
  public FragmentMemberMineV2Binding(@NonNull NestedScrollView rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView badgeImageView,
      @NonNull CharmLevelView charmLevel, @NonNull LinearLayout infoLinearLayout,
      @NonNull ConstraintLayout profileLayout, @NonNull ConstraintLayout statsLayout,
      @NonNull ConstraintLayout menuLayout, @NonNull ImageView bannerImageView,
      @NonNull ShadowFrameLayout shadowLayoutFirst, @NonNull ShadowFrameLayout shadowLayoutSecond,
      @NonNull ShadowFrameLayout shadowLayoutThird, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView cameraImageView, @NonNull FrameLayout walletFrameLayout,
      @NonNull FrameLayout giftFrameLayout, @NonNull FrameLayout levelFrameLayout,
      @NonNull ConstraintLayout signInLayout, @NonNull ShadowFrameLayout shadowLayoutFourth,
      @NonNull FrameLayout bindFrameLayout, @NonNull IncludeLoginBindThirdBinding loginThirdPartyBinding,
      @NonNull ImageView settingsImageView, @NonNull ConstraintLayout orderLayout,
      @NonNull ConstraintLayout couponLayout, @NonNull CardView vipCardView,
      @NonNull ConstraintLayout vipCardLayout, @NonNull ConstraintLayout membershipLayout,
      @NonNull ConstraintLayout rewardLayout, @NonNull ConstraintLayout taskLayout,
      @NonNull ConstraintLayout giftLayout, @NonNull FrameLayout noticeFrameLayout,
      @NonNull ConstraintLayout albumLayout, @NonNull ConstraintLayout momentLayout,
      @NonNull ConstraintLayout followLayout, @NonNull ImageView iconImageView1,
      @NonNull ImageView iconImageView2, @NonNull ImageView iconImageView3,
      @NonNull ImageView iconImageView4, @NonNull ImageView iconImageView5,
      @NonNull ImageView iconImageView6, @NonNull ImageView iconImageView7,
      @NonNull ImageView iconImageView8, @NonNull ImageView iconImageView9,
      @NonNull ImageView iconImageView10, @NonNull ImageView iconImageView11,
      @NonNull ImageView iconImageView12, @NonNull ImageView iconImageView13,
      @NonNull ImageView badgeImageView1, @NonNull ImageView badgeImageView2,
      @NonNull ImageView badgeImageView3, @NonNull ImageView badgeImageView4,
      @NonNull ImageView badgeImageView5, @NonNull ImageView badgeImageView6,
      @NonNull ImageView badgeImageView7, @NonNull ImageView badgeImageView8,
      @NonNull ImageView badgeImageView9, @NonNull ImageView badgeImageView10,
      @NonNull ImageView badgeImageView11, @NonNull ImageView badgeImageView12,
      @NonNull ImageView badgeImageView13, @NonNull ImageView badgeImageView14,
      @NonNull ImageView badgeImageView15, @NonNull LinearLayout topLinearLayout,
      @NonNull LinearLayout bottomLinearLayout, @NonNull ConstraintLayout momentContainerLayout,
      @NonNull ImageView momentImageView, @NonNull ConstraintLayout progressContainerLayout,
      @NonNull MemberMeMomentItemView momentItemView, @NonNull UikitProgressBar progressBar,
      @NonNull View dividerView, @NonNull Toolbar toolbar, @NonNull TextView nicknameTextView,
      @NonNull TextView idTextView, @NonNull TextView genderTextView, @NonNull TextView ageTextView,
      @NonNull TextView followCountTextView, @NonNull TextView fansCountTextView,
      @NonNull TextView likeCountTextView, @NonNull TextView visitorCountTextView,
      @NonNull TextView coinTextView, @NonNull TextView diamondTextView,
      @NonNull TextView levelTextView, @NonNull TextView signInTextView,
      @NonNull TextView couponTextView, @NonNull TextView orderTextView,
      @NonNull TextView rewardTextView, @NonNull TextView taskTextView,
      @NonNull TextView progressTextView, @NonNull TextView noticeTextView,
      @NonNull View firstDividerView, @NonNull View secondDividerView,
      @NonNull ImageView moreImageView, @NonNull ConstraintLayout itemFaceAuth,
      @NonNull TextView tvWalletTip, @NonNull ConstraintLayout itemInviteFriend,
      @NonNull ConstraintLayout itemCoinAgent, @NonNull CardView cvDiamondTask,
      @NonNull ImageView ivStarAnchor, @NonNull ConstraintLayout itemBeStar) {
    // Assigned once, in parameter order; being final, none of these can be rebound later.
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeImageView = badgeImageView;
    this.charmLevel = charmLevel;
    this.infoLinearLayout = infoLinearLayout;
    this.profileLayout = profileLayout;
    this.statsLayout = statsLayout;
    this.menuLayout = menuLayout;
    this.bannerImageView = bannerImageView;
    this.shadowLayoutFirst = shadowLayoutFirst;
    this.shadowLayoutSecond = shadowLayoutSecond;
    this.shadowLayoutThird = shadowLayoutThird;
    this.headerLayout = headerLayout;
    this.cameraImageView = cameraImageView;
    this.walletFrameLayout = walletFrameLayout;
    this.giftFrameLayout = giftFrameLayout;
    this.levelFrameLayout = levelFrameLayout;
    this.signInLayout = signInLayout;
    this.shadowLayoutFourth = shadowLayoutFourth;
    this.bindFrameLayout = bindFrameLayout;
    this.loginThirdPartyBinding = loginThirdPartyBinding;
    this.settingsImageView = settingsImageView;
    this.orderLayout = orderLayout;
    this.couponLayout = couponLayout;
    this.vipCardView = vipCardView;
    this.vipCardLayout = vipCardLayout;
    this.membershipLayout = membershipLayout;
    this.rewardLayout = rewardLayout;
    this.taskLayout = taskLayout;
    this.giftLayout = giftLayout;
    this.noticeFrameLayout = noticeFrameLayout;
    this.albumLayout = albumLayout;
    this.momentLayout = momentLayout;
    this.followLayout = followLayout;
    this.iconImageView1 = iconImageView1;
    this.iconImageView2 = iconImageView2;
    this.iconImageView3 = iconImageView3;
    this.iconImageView4 = iconImageView4;
    this.iconImageView5 = iconImageView5;
    this.iconImageView6 = iconImageView6;
    this.iconImageView7 = iconImageView7;
    this.iconImageView8 = iconImageView8;
    this.iconImageView9 = iconImageView9;
    this.iconImageView10 = iconImageView10;
    this.iconImageView11 = iconImageView11;
    this.iconImageView12 = iconImageView12;
    this.iconImageView13 = iconImageView13;
    this.badgeImageView1 = badgeImageView1;
    this.badgeImageView2 = badgeImageView2;
    this.badgeImageView3 = badgeImageView3;
    this.badgeImageView4 = badgeImageView4;
    this.badgeImageView5 = badgeImageView5;
    this.badgeImageView6 = badgeImageView6;
    this.badgeImageView7 = badgeImageView7;
    this.badgeImageView8 = badgeImageView8;
    this.badgeImageView9 = badgeImageView9;
    this.badgeImageView10 = badgeImageView10;
    this.badgeImageView11 = badgeImageView11;
    this.badgeImageView12 = badgeImageView12;
    this.badgeImageView13 = badgeImageView13;
    this.badgeImageView14 = badgeImageView14;
    this.badgeImageView15 = badgeImageView15;
    this.topLinearLayout = topLinearLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.momentContainerLayout = momentContainerLayout;
    this.momentImageView = momentImageView;
    this.progressContainerLayout = progressContainerLayout;
    this.momentItemView = momentItemView;
    this.progressBar = progressBar;
    this.dividerView = dividerView;
    this.toolbar = toolbar;
    this.nicknameTextView = nicknameTextView;
    this.idTextView = idTextView;
    this.genderTextView = genderTextView;
    this.ageTextView = ageTextView;
    this.followCountTextView = followCountTextView;
    this.fansCountTextView = fansCountTextView;
    this.likeCountTextView = likeCountTextView;
    this.visitorCountTextView = visitorCountTextView;
    this.coinTextView = coinTextView;
    this.diamondTextView = diamondTextView;
    this.levelTextView = levelTextView;
    this.signInTextView = signInTextView;
    this.couponTextView = couponTextView;
    this.orderTextView = orderTextView;
    this.rewardTextView = rewardTextView;
    this.taskTextView = taskTextView;
    this.progressTextView = progressTextView;
    this.noticeTextView = noticeTextView;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.moreImageView = moreImageView;
    this.itemFaceAuth = itemFaceAuth;
    this.tvWalletTip = tvWalletTip;
    this.itemInviteFriend = itemInviteFriend;
    this.itemCoinAgent = itemCoinAgent;
    this.cvDiamondTask = cvDiamondTask;
    this.ivStarAnchor = ivStarAnchor;
    this.itemBeStar = itemBeStar;
  }

  /**
   * Returns the same view bind received, already typed as NestedScrollView. When built through
   * inflate, this is the freshly inflated root, and it is also the child added to parent when
   * attachToParent is true.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentMemberMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view yet. The call then returns the inflated root rather than
    // parent, and that root can go straight to bind.
    View root = inflater.inflate(SecondaryValueIds.fragmentMemberMineV2, parent, false);
    // Attaching happens before bind, so if an id is missing the root is already added to parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks live in bind, so inflate and a direct bind on an existing view give
    // the same result for the same tree.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout elsewhere. rootView must be a
   * NestedScrollView, and every listed id must appear among its descendants.
   */
  @NonNull
  public static FragmentMemberMineV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, and the code below the block can name it.
    int id;
    // The labeled block lets every failed check share one error path through break. The block ends
    // in a return, so control reaches the code after it only by a break.
    missingId: {
      // Each step sets id before its lookup, which keeps the error name correct.
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and assigning its result to a typed local casts it. For example, if a layout edit removes
      // both avatarView and toolbar, this first check breaks and the exception names the
      // avatarView id; the toolbar problem shows up only once that one is fixed.
      id = SecondaryViewIds.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      // The id constant is charmLevelView, but the local and field are called charmLevel.
      id = SecondaryViewIds.charmLevelView;
      CharmLevelView charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = SecondaryViewIds.infoLinearLayout;
      LinearLayout infoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLinearLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.profileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.statsLayout;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.menuLayout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      // The first three shadow layouts are checked together here; the fourth is checked later,
      // after signInLayout.
      id = SecondaryViewIds.shadowLayoutFirst;
      ShadowFrameLayout shadowLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutFirst == null) {
        break missingId;
      }

      id = SecondaryViewIds.shadowLayoutSecond;
      ShadowFrameLayout shadowLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutSecond == null) {
        break missingId;
      }

      id = SecondaryViewIds.shadowLayoutThird;
      ShadowFrameLayout shadowLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutThird == null) {
        break missingId;
      }

      id = SecondaryViewIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.cameraImageView;
      ImageView cameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      id = SecondaryViewIds.walletFrameLayout;
      FrameLayout walletFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletFrameLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.giftFrameLayout;
      FrameLayout giftFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftFrameLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.levelFrameLayout;
      FrameLayout levelFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelFrameLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.signInLayout;
      ConstraintLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }

      // Checked apart from the other shadow layouts; moving it would only change which missing id
      // is reported first.
      id = SecondaryViewIds.shadowLayoutFourth;
      ShadowFrameLayout shadowLayoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutFourth == null) {
        break missingId;
      }

      id = SecondaryViewIds.bindFrameLayout;
      FrameLayout bindFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindFrameLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.loginThirdPartyBinding;
      // The included layout's root is fetched as a plain View, because its own binding, not this
      // class, knows the views inside it.
      View loginThirdPartyBinding = ViewBindings.findChildViewById(rootView, id);
      if (loginThirdPartyBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the included binding
      // surfaces ahead of a missing id later in this list. The binding_ prefix keeps this local
      // distinct from the View variable with the same base name.
      IncludeLoginBindThirdBinding binding_loginThirdPartyBinding = IncludeLoginBindThirdBinding.bind(loginThirdPartyBinding);

      id = SecondaryViewIds.settingsImageView;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = SecondaryViewIds.orderLayout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.couponLayout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.vipCardView;
      CardView vipCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      id = SecondaryViewIds.vipCardLayout;
      ConstraintLayout vipCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipCardLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.membershipLayout;
      ConstraintLayout membershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.rewardLayout;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.taskLayout;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.giftLayout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.noticeFrameLayout;
      FrameLayout noticeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeFrameLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.albumLayout;
      ConstraintLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.momentLayout;
      ConstraintLayout momentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.followLayout;
      ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      // Adding another numbered icon or badge needs a new field, constructor parameter, lookup
      // here and constructor argument, each placed in the same relative position.
      id = SecondaryViewIds.iconImageView1;
      ImageView iconImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView1 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView2;
      ImageView iconImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView2 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView3;
      ImageView iconImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView3 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView4;
      ImageView iconImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView4 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView5;
      ImageView iconImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView5 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView6;
      ImageView iconImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView6 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView7;
      ImageView iconImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView7 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView8;
      ImageView iconImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView8 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView9;
      ImageView iconImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView9 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView10;
      ImageView iconImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView10 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView11;
      ImageView iconImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView11 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView12;
      ImageView iconImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView12 == null) {
        break missingId;
      }

      id = SecondaryViewIds.iconImageView13;
      ImageView iconImageView13 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView13 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView1;
      ImageView badgeImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView1 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView2;
      ImageView badgeImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView2 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView3;
      ImageView badgeImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView3 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView4;
      ImageView badgeImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView4 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView5;
      ImageView badgeImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView5 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView6;
      ImageView badgeImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView6 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView7;
      ImageView badgeImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView7 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView8;
      ImageView badgeImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView8 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView9;
      ImageView badgeImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView9 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView10;
      ImageView badgeImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView10 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView11;
      ImageView badgeImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView11 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView12;
      ImageView badgeImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView12 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView13;
      ImageView badgeImageView13 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView13 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView14;
      ImageView badgeImageView14 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView14 == null) {
        break missingId;
      }

      id = SecondaryViewIds.badgeImageView15;
      ImageView badgeImageView15 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView15 == null) {
        break missingId;
      }

      id = SecondaryViewIds.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.bottomLinearLayout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.momentContainerLayout;
      ConstraintLayout momentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentContainerLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.momentImageView;
      ImageView momentImageView = ViewBindings.findChildViewById(rootView, id);
      if (momentImageView == null) {
        break missingId;
      }

      id = SecondaryViewIds.progressContainerLayout;
      ConstraintLayout progressContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressContainerLayout == null) {
        break missingId;
      }

      id = SecondaryViewIds.momentItemView;
      MemberMeMomentItemView momentItemView = ViewBindings.findChildViewById(rootView, id);
      if (momentItemView == null) {
        break missingId;
      }

      id = SecondaryViewIds.progressBar;
      UikitProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Typed as View, so any element with this id passes; only its presence matters.
      id = SecondaryViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = SecondaryViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = SecondaryViewIds.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.idTextView;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.followCountTextView;
      TextView followCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followCountTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.fansCountTextView;
      TextView fansCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.likeCountTextView;
      TextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.visitorCountTextView;
      TextView visitorCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.coinTextView;
      TextView coinTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.diamondTextView;
      TextView diamondTextView = ViewBindings.findChildViewById(rootView, id);
      if (diamondTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.levelTextView;
      TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.signInTextView;
      TextView signInTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.couponTextView;
      TextView couponTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.rewardTextView;
      TextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.taskTextView;
      TextView taskTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.noticeTextView;
      TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = SecondaryViewIds.firstDividerView;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = SecondaryViewIds.secondDividerView;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = SecondaryViewIds.moreImageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      // From here on the ids come from com.cydanix.R.id. id still holds an int resource id, so the
      // break and the name lookup below work the same as for the SecondaryViewIds constants.
      id = com.cydanix.R.id.itemFaceAuth;
      ConstraintLayout itemFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (itemFaceAuth == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvWalletTip;
      TextView tvWalletTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTip == null) {
        break missingId;
      }

      id = com.cydanix.R.id.itemInviteFriend;
      ConstraintLayout itemInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteFriend == null) {
        break missingId;
      }

      id = com.cydanix.R.id.itemCoinAgent;
      ConstraintLayout itemCoinAgent = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinAgent == null) {
        break missingId;
      }

      id = com.cydanix.R.id.cvDiamondTask;
      CardView cvDiamondTask = ViewBindings.findChildViewById(rootView, id);
      if (cvDiamondTask == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivStarAnchor;
      ImageView ivStarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivStarAnchor == null) {
        break missingId;
      }

      // Last check. If it passes, no break has happened, and control falls through to the return
      // below.
      id = com.cydanix.R.id.itemBeStar;
      ConstraintLayout itemBeStar = ViewBindings.findChildViewById(rootView, id);
      if (itemBeStar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView runs after all child
      // lookups, so a root of the wrong class is reported as ClassCastException even when every
      // child id was found. Arguments follow the constructor's parameter order one for one.
      return new FragmentMemberMineV2Binding((NestedScrollView) rootView, avatarView, badgeImageView,
          charmLevel, infoLinearLayout, profileLayout, statsLayout, menuLayout, bannerImageView,
          shadowLayoutFirst, shadowLayoutSecond, shadowLayoutThird, headerLayout, cameraImageView,
          walletFrameLayout, giftFrameLayout, levelFrameLayout, signInLayout, shadowLayoutFourth,
          bindFrameLayout, binding_loginThirdPartyBinding, settingsImageView, orderLayout,
          couponLayout, vipCardView, vipCardLayout, membershipLayout, rewardLayout, taskLayout,
          giftLayout, noticeFrameLayout, albumLayout, momentLayout, followLayout, iconImageView1,
          iconImageView2, iconImageView3, iconImageView4, iconImageView5, iconImageView6,
          iconImageView7, iconImageView8, iconImageView9, iconImageView10, iconImageView11,
          iconImageView12, iconImageView13, badgeImageView1, badgeImageView2, badgeImageView3,
          badgeImageView4, badgeImageView5, badgeImageView6, badgeImageView7, badgeImageView8,
          badgeImageView9, badgeImageView10, badgeImageView11, badgeImageView12, badgeImageView13,
          badgeImageView14, badgeImageView15, topLinearLayout, bottomLinearLayout,
          momentContainerLayout, momentImageView, progressContainerLayout, momentItemView,
          progressBar, dividerView, toolbar, nicknameTextView, idTextView, genderTextView,
          ageTextView, followCountTextView, fansCountTextView, likeCountTextView,
          visitorCountTextView, coinTextView, diamondTextView, levelTextView, signInTextView,
          couponTextView, orderTextView, rewardTextView, taskTextView, progressTextView,
          noticeTextView, firstDividerView, secondDividerView, moreImageView, itemFaceAuth,
          tvWalletTip, itemInviteFriend, itemCoinAgent, cvDiamondTask, ivStarAnchor, itemBeStar);
    }
    // Reached only through a break. getResourceName turns the failed int id into its full name in
    // package:type/entry form, for instance <package>:id/toolbar, which is easier to match against
    // the layout than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning null, so callers never receive a partly
    // filled binding. The message is the fixed prefix followed by the name above, such as "Missing
    // required view with ID: <package>:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
