/*
 * Declares the typed view references for the fragment_member_mine layout and the inflate entry
 * points that create them. Each field is a final, non-null view set once by the constructor.
 * FragmentMemberMineBindingImpl supplies the views by casting entries of the bindings array it
 * builds from its view id table. The constructor's parameter order, not the field order, decides
 * which array slot lands in which field, so the two classes must change together. The inflate
 * overloads pass this module's layout id to ViewDataBinding.inflateInternal.
 */
package com.cydanix.member.api.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydanix.member.common.view.BaseFlowLayout;
import com.cydanix.member.common.view.MemberFriendsCountView;
import com.cydanix.member.common.view.MemberVipView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;

public abstract class FragmentMemberMineBinding extends ViewDataBinding {

    /**
     * Supplied from bindings[1], the slot the Impl assigns to appBarLayoutId.
     */
    @NonNull
    public final AppBarLayout appbarLayout;
    /**
     * Supplied from bindings[2], keyed by collapsingToolbarId.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Supplied from bindings[38], keyed by svgaImageViewId.
     */
    @NonNull
    public final UiKitSVGAImageView intimacySvga;
    /**
     * The last constructor parameter, supplied from bindings[52] and typed as a plain View.
     */
    @NonNull
    public final View secondDividerView;
    /**
     * Supplied from bindings[48]. As a plain View it offers only View methods without a cast.
     */
    @NonNull
    public final View firstDividerView;
    /**
     * Supplied from bindings[36], keyed by flowLayoutId in the Impl.
     */
    @NonNull
    public final BaseFlowLayout tagsFlow;
    /**
     * Supplied from bindings[16]; the top, second and third frame layouts come from slots 6, 27
     * and 56.
     */
    @NonNull
    public final FrameLayout bottomFrameLayout;
    @NonNull
    public final FrameLayout secondFrameLayout;
    /**
     * The text view fields are declared out of numeric order. twentiethTextView comes from
     * bindings[18] and firstTextView from bindings[14].
     */
    @NonNull
    public final TextView twentiethTextView;
    @NonNull
    public final TextView nineteenthTextView;
    @NonNull
    public final TextView eleventhTextView;
    @NonNull
    public final TextView tenthTextView;
    @NonNull
    public final TextView ninthTextView;
    @NonNull
    public final TextView twelfthTextView;
    @NonNull
    public final TextView eighthTextView;
    @NonNull
    public final TextView eighteenthTextView;
    @NonNull
    public final TextView thirteenthTextView;
    @NonNull
    public final TextView seventeenthTextView;
    @NonNull
    public final TextView sixteenthTextView;
    @NonNull
    public final TextView fifteenthTextView;
    @NonNull
    public final TextView fourteenthTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView firstTextView;
    /**
     * Supplied from bindings[25]; the second and third constraint layouts come from slots 5 and
     * 37.
     */
    @NonNull
    public final ConstraintLayout firstConstraintLayout;
    /**
     * The image view fields also appear out of numeric order: ninthImageView is bindings[44] and
     * fourthImageView is bindings[19].
     */
    @NonNull
    public final ImageView ninthImageView;
    @NonNull
    public final ImageView fourthImageView;
    @NonNull
    public final ImageView fifthImageView;
    @NonNull
    public final ImageView sixthImageView;
    @NonNull
    public final ImageView seventhImageView;
    /**
     * Supplied from bindings[61]. The seven info linear layouts reach the constructor in
     * first-to-seventh order, interleaved with the constraint layouts and the friends count view.
     */
    @NonNull
    public final LinearLayout sixthInfoLinearLayout;
    @NonNull
    public final LinearLayout fifthInfoLinearLayout;
    /**
     * Supplied from bindings[7], the slot for avatarViewId.
     */
    @NonNull
    public final UiKitAvatarView ivMemberAvatarMine;
    @NonNull
    public final LinearLayout secondInfoLinearLayout;
    /**
     * Supplied from bindings[50], keyed by relativeLayoutId.
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final LinearLayout firstInfoLinearLayout;
    /**
     * The second constructor parameter, supplied from bindings[49].
     */
    @NonNull
    public final LinearLayout headerLinearLayout;
    /**
     * Supplied from bindings[45], the slot for videoViewId.
     */
    @NonNull
    public final GiftTransparentVideoViewV2 ltvMount;
    @NonNull
    public final FrameLayout topFrameLayout;
    /**
     * Supplied from bindings[24], keyed by friendsCountViewId.
     */
    @NonNull
    public final MemberFriendsCountView friendsCountView;
    @NonNull
    public final FrameLayout thirdFrameLayout;
    /**
     * Supplied from bindings[23], keyed by vipViewId.
     */
    @NonNull
    public final MemberVipView vipView;
    @NonNull
    public final ConstraintLayout secondConstraintLayout;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final LinearLayout fourthInfoLinearLayout;
    /**
     * Supplied from bindings[59], keyed by tabLayoutId; vpMemberContainer next to it comes from
     * slot 60.
     */
    @NonNull
    public final UiKitTabLayout tabMember;
    @NonNull
    public final ViewPager vpMemberContainer;
    @NonNull
    public final ImageView tenthImageView;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final LinearLayout thirdInfoLinearLayout;
    /**
     * Supplied from bindings[47], keyed by toolbarId.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout thirdConstraintLayout;
    @NonNull
    public final ImageView eleventhImageView;
    /**
     * A TextView placed among the image view parameters, between eleventhImageView and
     * twelfthImageView; supplied from bindings[57].
     */
    @NonNull
    public final TextView headerTextView;
    /**
     * Supplied from bindings[0], the root slot; the Impl clears this view's tag after binding.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView twelfthImageView;
    @NonNull
    public final ImageView eighthImageView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView sixthTextView;
    @NonNull
    public final LinearLayout seventhInfoLinearLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * Parameter order must match the casts in FragmentMemberMineBindingImpl one for one. Swapping
     * two parameters of the same type binds views to the wrong fields with no error, while a type
     * mismatch fails with ClassCastException at the cast.
     */
    public FragmentMemberMineBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, LinearLayout headerLinearLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, FrameLayout topFrameLayout, FrameLayout secondFrameLayout, FrameLayout thirdFrameLayout, FrameLayout bottomFrameLayout, GiftTransparentVideoViewV2 ltvMount, UiKitAvatarView ivMemberAvatarMine, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView, ImageView fifthImageView, ImageView sixthImageView, ImageView seventhImageView, ImageView eighthImageView, ImageView ninthImageView, ImageView tenthImageView, ImageView eleventhImageView, TextView headerTextView, ImageView twelfthImageView, ConstraintLayout firstConstraintLayout, LinearLayout firstInfoLinearLayout, LinearLayout secondInfoLinearLayout, LinearLayout thirdInfoLinearLayout, ConstraintLayout secondConstraintLayout, LinearLayout fourthInfoLinearLayout, ConstraintLayout thirdConstraintLayout, LinearLayout fifthInfoLinearLayout, LinearLayout sixthInfoLinearLayout, MemberFriendsCountView friendsCountView, LinearLayout seventhInfoLinearLayout, BaseFlowLayout tagsFlow, MemberVipView vipView, UiKitTabLayout tabMember, ViewPager vpMemberContainer, View firstDividerView, UiKitSVGAImageView intimacySvga, RelativeLayout relativeLayout, Toolbar toolbar, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView, TextView ninthTextView, TextView tenthTextView, TextView eleventhTextView, TextView twelfthTextView, TextView thirteenthTextView, TextView fourteenthTextView, TextView fifteenthTextView, TextView sixteenthTextView, TextView seventeenthTextView, TextView eighteenthTextView, TextView nineteenthTextView, TextView twentiethTextView, View secondDividerView) {
        // _localFieldCount is the number of observable fields the base tracks; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored unchanged; no view is looked up here.
        this.appbarLayout = appbarLayout;
        this.headerLinearLayout = headerLinearLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.topFrameLayout = topFrameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.thirdFrameLayout = thirdFrameLayout;
        this.bottomFrameLayout = bottomFrameLayout;
        this.ltvMount = ltvMount;
        this.ivMemberAvatarMine = ivMemberAvatarMine;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.sixthImageView = sixthImageView;
        this.seventhImageView = seventhImageView;
        this.eighthImageView = eighthImageView;
        this.ninthImageView = ninthImageView;
        this.tenthImageView = tenthImageView;
        this.eleventhImageView = eleventhImageView;
        this.headerTextView = headerTextView;
        this.twelfthImageView = twelfthImageView;
        this.firstConstraintLayout = firstConstraintLayout;
        this.firstInfoLinearLayout = firstInfoLinearLayout;
        this.secondInfoLinearLayout = secondInfoLinearLayout;
        this.thirdInfoLinearLayout = thirdInfoLinearLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.fourthInfoLinearLayout = fourthInfoLinearLayout;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.fifthInfoLinearLayout = fifthInfoLinearLayout;
        this.sixthInfoLinearLayout = sixthInfoLinearLayout;
        this.friendsCountView = friendsCountView;
        this.seventhInfoLinearLayout = seventhInfoLinearLayout;
        this.tagsFlow = tagsFlow;
        this.vipView = vipView;
        this.tabMember = tabMember;
        this.vpMemberContainer = vpMemberContainer;
        // The two divider views are separate parameters: firstDividerView comes after vpMemberContainer,
        // and secondDividerView comes last.
        this.firstDividerView = firstDividerView;
        this.intimacySvga = intimacySvga;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.fourteenthTextView = fourteenthTextView;
        this.fifteenthTextView = fifteenthTextView;
        this.sixteenthTextView = sixteenthTextView;
        this.seventeenthTextView = seventeenthTextView;
        this.eighteenthTextView = eighteenthTextView;
        this.nineteenthTextView = nineteenthTextView;
        this.twentiethTextView = twentiethTextView;
        this.secondDividerView = secondDividerView;
    }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentMemberMineBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root may be null, and attachToRoot decides whether the inflated view
   * is added to it.
   */
  @NonNull
  public static FragmentMemberMineBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The layout id is the one this module's data binding mapper registers, so the mapper
    // returns the Impl for it.
    return ViewDataBinding.<FragmentMemberMineBinding>inflateInternal(inflater, resid.secondary.SecondaryValueIds.fragmentMemberMine, root, attachToRoot, component);
  }
}
