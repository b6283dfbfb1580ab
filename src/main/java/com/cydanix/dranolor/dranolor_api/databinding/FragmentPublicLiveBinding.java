/*
 * Holds typed references to the views of the LiveResourceIds.fragment_public_live layout, so
 * callers reach them through fields instead of repeated findViewById calls. The inflate overloads
 * inflate that layout, attach it to a parent if asked, and pass the root to bind. bind looks up
 * each required child by id in a fixed order and checks each result for null. Only when all are
 * present does it call the constructor, which copies each reference into a final field. A missing
 * id ends the chain, and bind throws a NullPointerException naming the first absent resource. The
 * view under ViewIds2.entrance_include is wrapped in its own
 * FragmentPublicLiveIncludeEntranceBinding, and getRoot returns the RelativeLayout that bind was
 * given.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.danmu.DanmuContainerView;
import com.cydanix.dranolor.dranolor_api.game.view.GameCustomOverlayView;
import com.cydanix.dranolor.dranolor_api.game.view.TTGameOverlayView;
import com.cydanix.dranolor.dranolor_api.pk.view.PKFamilyCountDownView;
import com.cydanix.dranolor.dranolor_api.view.FamilyMiningActivityView;
import com.cydanix.dranolor.dranolor_api.view.FamilyRoomListEnterView;
import com.cydanix.dranolor.dranolor_api.view.OnlineMemberView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBottomGameView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEnterViewContainer;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveHeartQuickRewardView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMemberListView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMountEffectView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedEnvelopeView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTaskInfoEnterView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTopView;
import com.cydanix.dranolor.dranolor_api.view.SuperStarRelegationTaskView;
import com.cydanix.dranolor.dranolor_api.view.ktvrain.PublicLiveKtvPopularRankView;
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainCountDownScreenView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.velneto.game.mining.view.MiningGameFlyAnimRedPackageFullScreenView;
import com.velneto.game.mining.view.MiningGameNotifyViewForLiveStealView;

/**
 * Implements ViewBinding by returning the root RelativeLayout from getRoot. An instance cannot
 * change once built, because every field is final and is assigned exactly once in the constructor.
 */
public final class FragmentPublicLiveBinding implements ViewBinding {
    public FragmentPublicLiveBinding(RelativeLayout rootView,
                                      FrameLayout topFrame,
                                      FrameLayout centerFrame,
                                      PublicLiveBottomGameView bottomGameView,
                                      UiKitSVGAImageView svgaImageView,
                                      ConstraintLayout constraintContainer,
                                      FrameLayout leftFrame,
                                      FrameLayout rightFrame,
                                      DanmuContainerView danmuContainer,
                                      PublicLiveEnterViewContainer enterContainer,
                                      FamilyRoomListEnterView familyRoomListEnter,
                                      FrameLayout frameOne,
                                      FamilyMiningActivityView familyMiningActivity,
                                      FrameLayout frameTwo,
                                      FrameLayout frameThree,
                                      FrameLayout frameFour,
                                      FrameLayout frameFive,
                                      FrameLayout frameSix,
                                      FrameLayout frameSeven,
                                      FrameLayout frameEight,
                                      GameCustomOverlayView gameOverlay,
                                      FrameLayout frameNine,
                                      FrameLayout frameTen,
                                      FrameLayout frameEleven,
                                      FragmentPublicLiveIncludeEntranceBinding entranceBinding,
                                      PublicLiveInputView inputView,
                                      ImageView topIconImage,
                                      ImageView secondIconImage,
                                      ImageView thirdIconImage,
                                      ImageView fourthIconImage,
                                      FrameLayout frameTwelve,
                                      PublicLiveKtvPopularRankView ktvPopularRank,
                                      FrameLayout frameThirteen,
                                      FrameLayout frameFourteen,
                                      FamilyRoomListEnterView familyRoomListEnterAlt,
                                      PublicLiveTaskInfoEnterView taskInfoEnter,
                                      LinearLayout linearContainer,
                                      View dividerView,
                                      PublicLiveMemberListView memberListView,
                                      PublicLiveMessageView messageView,
                                      MiningGameFlyAnimRedPackageFullScreenView miningRedPackageFullScreen,
                                      FrameLayout frameFifteen,
                                      PublicLiveMountEffectView mountEffectView,
                                      TextView titleText,
                                      OnlineMemberView onlineMemberView,
                                      PublicLivePacketRainCountDownScreenView packetRainCountDown,
                                      PKFamilyCountDownView familyCountDown,
                                      LinearLayout linearContainerTwo,
                                      ViewStub lazyStub0,
                                      PublicLiveHeartQuickRewardView heartQuickReward,
                                      TextView captionText,
                                      PublicLiveRedEnvelopeView redEnvelopeView,
                                      PublicLiveRedPackageView redPackageView,
                                      RelativeLayout overlayLayout,
                                      FrameLayout frameSixteen,
                                      MiningGameNotifyViewForLiveStealView miningStealNotify,
                                      SuperStarRelegationTaskView superStarTask,
                                      PublicLiveTopView topView,
                                      TTGameOverlayView ttGameOverlay,
                                      StateTextView stateText,
                                      TextView secondaryText,
                                      ViewStub lazyStub1,
                                      ViewStub lazyStub2,
                                      ViewStub lazyStub3,
                                      ViewStub lazyStub4,
                                      ViewStub lazyStub5,
                                      ViewStub lazyStub6,
                                      ViewStub lazyStub7,
                                      ViewStub lazyStub8,
                                      ViewStub lazyStub9,
                                      ViewStub lazyStub10,
                                      ViewStub lazyStub11,
                                      ViewStub lazyStub12,
                                      ViewStub lazyStub13,
                                      ViewStub lazyStub14,
                                      ViewStub lazyStub15,
                                      ViewStub lazyStub16,
                                      ViewStub lazyStub17,
                                      ViewStub lazyStub18,
                                      ViewStub lazyStub19,
                                      ViewStub lazyStub20,
                                      ViewStub lazyStub21,
                                      FrameLayout flWithdrawGuide) {
        // rootView becomes rootLayout, which getRoot returns. bind passes the very view it was
        // given, cast to RelativeLayout.
        this.rootLayout = rootView;
        this.topFrame = topFrame;
        this.centerFrame = centerFrame;
        this.bottomGameView = bottomGameView;
        this.svgaImageView = svgaImageView;
        this.constraintContainer = constraintContainer;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.danmuContainer = danmuContainer;
        this.enterContainer = enterContainer;
        this.familyRoomListEnter = familyRoomListEnter;
        this.frameOne = frameOne;
        this.familyMiningActivity = familyMiningActivity;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.frameEight = frameEight;
        this.gameOverlay = gameOverlay;
        this.frameNine = frameNine;
        this.frameTen = frameTen;
        this.frameEleven = frameEleven;
        // Stores the nested binding object, not the raw included view. bind builds it from the
        // view under ViewIds2.entrance_include before it looks up inputView.
        this.entranceBinding = entranceBinding;
        this.inputView = inputView;
        this.topIconImage = topIconImage;
        this.secondIconImage = secondIconImage;
        this.thirdIconImage = thirdIconImage;
        this.fourthIconImage = fourthIconImage;
        this.frameTwelve = frameTwelve;
        this.ktvPopularRank = ktvPopularRank;
        this.frameThirteen = frameThirteen;
        this.frameFourteen = frameFourteen;
        this.familyRoomListEnterAlt = familyRoomListEnterAlt;
        this.taskInfoEnter = taskInfoEnter;
        this.linearContainer = linearContainer;
        this.dividerView = dividerView;
        this.memberListView = memberListView;
        this.messageView = messageView;
        this.miningRedPackageFullScreen = miningRedPackageFullScreen;
        this.frameFifteen = frameFifteen;
        this.mountEffectView = mountEffectView;
        this.titleText = titleText;
        this.onlineMemberView = onlineMemberView;
        this.packetRainCountDown = packetRainCountDown;
        this.familyCountDown = familyCountDown;
        this.linearContainerTwo = linearContainerTwo;
        // lazyStub0 is assigned among the ordinary views because bind looks it up between
        // linearContainerTwo and heartQuickReward, not in the later run of lazyStub1 to
        // lazyStub21.
        this.lazyStub0 = lazyStub0;
        this.heartQuickReward = heartQuickReward;
        this.captionText = captionText;
        this.redEnvelopeView = redEnvelopeView;
        this.redPackageView = redPackageView;
        // When the binding is built by bind, overlayLayout receives the same RelativeLayout object
        // as rootLayout, because bind passes its cast root for this argument.
        this.overlayLayout = overlayLayout;
        this.frameSixteen = frameSixteen;
        this.miningStealNotify = miningStealNotify;
        this.superStarTask = superStarTask;
        this.topView = topView;
        this.ttGameOverlay = ttGameOverlay;
        this.stateText = stateText;
        this.secondaryText = secondaryText;
        this.lazyStub1 = lazyStub1;
        this.lazyStub2 = lazyStub2;
        this.lazyStub3 = lazyStub3;
        this.lazyStub4 = lazyStub4;
        this.lazyStub5 = lazyStub5;
        this.lazyStub6 = lazyStub6;
        this.lazyStub7 = lazyStub7;
        this.lazyStub8 = lazyStub8;
        this.lazyStub9 = lazyStub9;
        this.lazyStub10 = lazyStub10;
        this.lazyStub11 = lazyStub11;
        this.lazyStub12 = lazyStub12;
        this.lazyStub13 = lazyStub13;
        this.lazyStub14 = lazyStub14;
        this.lazyStub15 = lazyStub15;
        this.lazyStub16 = lazyStub16;
        this.lazyStub17 = lazyStub17;
        this.lazyStub18 = lazyStub18;
        this.lazyStub19 = lazyStub19;
        this.lazyStub20 = lazyStub20;
        this.lazyStub21 = lazyStub21;
        // flWithdrawGuide is the last argument and the last assignment, which matches its last
        // place in bind's lookup chain.
        this.flWithdrawGuide = flWithdrawGuide;
    }

    /**
     * Root of the inflated layout, that is, the view handed to bind. getRoot returns it, and
     * overlayLayout refers to the same object when the binding comes from bind.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found under ViewIds2.top_frame, the first lookup in bind. A layout without it fails before
     * any other view is searched, and the error names this id.
     */
    @NonNull
    public final FrameLayout topFrame;

    /**
     * Found under ViewIds2.center_frame, the second check. The cast to FrameLayout throws
     * ClassCastException if the view with that id has a different type.
     */
    @NonNull
    public final FrameLayout centerFrame;

    /**
     * Found under ViewIds2.bottom_game_view and cast to PublicLiveBottomGameView. The layout must
     * declare that type, or a subclass of it, at this id.
     */
    @NonNull
    public final PublicLiveBottomGameView bottomGameView;

    /**
     * Found under ViewIds2.svga_image_view and held as the UiKitSVGAImageView type imported from
     * the uikit view package.
     */
    @NonNull
    public final UiKitSVGAImageView svgaImageView;

    /**
     * Found under ViewIds2.constraint_container and typed as the androidx ConstraintLayout. The
     * layout must use that class, or a subclass, for this id, or the cast in bind fails.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;

    /**
     * Found under ViewIds2.left_frame. bind checks it right after constraintContainer and just
     * before rightFrame.
     */
    @NonNull
    public final FrameLayout leftFrame;

    /**
     * Found under ViewIds2.right_frame. bind searches the whole tree beneath the root, so this
     * frame need not be a direct child of it.
     */
    @NonNull
    public final FrameLayout rightFrame;

    /**
     * Found under ViewIds2.danmu_container and cast to DanmuContainerView. It is the eighth lookup
     * in bind's order.
     */
    @NonNull
    public final DanmuContainerView danmuContainer;

    /**
     * Found under ViewIds2.enter_container and cast to PublicLiveEnterViewContainer, right after
     * danmuContainer.
     */
    @NonNull
    public final PublicLiveEnterViewContainer enterContainer;

    /**
     * Found under ViewIds2.family_room_list_enter. A second FamilyRoomListEnterView is held in
     * familyRoomListEnterAlt, looked up later under its own id constant.
     */
    @NonNull
    public final FamilyRoomListEnterView familyRoomListEnter;

    /**
     * Found under ViewIds2.frame_one. The numbered frames are checked in numeric order, but other
     * views are interleaved between them.
     */
    @NonNull
    public final FrameLayout frameOne;

    /**
     * Found under ViewIds2.family_mining_activity and cast to FamilyMiningActivityView. It is
     * checked between frameOne and frameTwo.
     */
    @NonNull
    public final FamilyMiningActivityView familyMiningActivity;

    /**
     * Found under ViewIds2.frame_two. It starts a run of seven plain FrameLayout lookups,
     * frame_two through frame_eight, with nothing between them.
     */
    @NonNull
    public final FrameLayout frameTwo;

    /**
     * Found under ViewIds2.frame_three and checked right after frameTwo.
     */
    @NonNull
    public final FrameLayout frameThree;

    /**
     * Found under ViewIds2.frame_four. Like every FrameLayout field here, a subclass of
     * FrameLayout at this id also passes the cast.
     */
    @NonNull
    public final FrameLayout frameFour;

    /**
     * Found under ViewIds2.frame_five, the middle of the consecutive frame lookups.
     */
    @NonNull
    public final FrameLayout frameFive;

    /**
     * Found under ViewIds2.frame_six and checked after frameFive.
     */
    @NonNull
    public final FrameLayout frameSix;

    /**
     * Found under ViewIds2.frame_seven and checked after frameSix.
     */
    @NonNull
    public final FrameLayout frameSeven;

    /**
     * Found under ViewIds2.frame_eight, the last of the consecutive frames before gameOverlay.
     */
    @NonNull
    public final FrameLayout frameEight;

    /**
     * Found under ViewIds2.game_overlay and cast to GameCustomOverlayView. It is separate from
     * ttGameOverlay, which has its own id and its own type.
     */
    @NonNull
    public final GameCustomOverlayView gameOverlay;

    /**
     * Found under ViewIds2.frame_nine. It begins a run of three frames checked back to back.
     */
    @NonNull
    public final FrameLayout frameNine;

    /**
     * Found under ViewIds2.frame_ten and checked between frameNine and frameEleven.
     */
    @NonNull
    public final FrameLayout frameTen;

    /**
     * Found under ViewIds2.frame_eleven, the last lookup before the include is fetched and bound.
     */
    @NonNull
    public final FrameLayout frameEleven;

    /**
     * Built by FragmentPublicLiveIncludeEntranceBinding.bind from the view under
     * ViewIds2.entrance_include. Reach the included views through this object; this class has no
     * fields for them.
     */
    @NonNull
    public final FragmentPublicLiveIncludeEntranceBinding entranceBinding;

    /**
     * Found under ViewIds2.input_view, the first lookup after the include is bound. The nested
     * bind has therefore already run even when this view turns out to be missing.
     */
    @NonNull
    public final PublicLiveInputView inputView;

    /**
     * Found under ViewIds2.top_icon_image. It is the first of four ImageView lookups done back to
     * back.
     */
    @NonNull
    public final ImageView topIconImage;

    /**
     * Found under ViewIds2.second_icon_image and checked right after topIconImage.
     */
    @NonNull
    public final ImageView secondIconImage;

    /**
     * Found under ViewIds2.third_icon_image and checked right after secondIconImage.
     */
    @NonNull
    public final ImageView thirdIconImage;

    /**
     * Found under ViewIds2.fourth_icon_image, the last of the four image lookups.
     */
    @NonNull
    public final ImageView fourthIconImage;

    /**
     * Found under ViewIds2.frame_twelve and checked just before ktvPopularRank.
     */
    @NonNull
    public final FrameLayout frameTwelve;

    /**
     * Found under ViewIds2.ktv_popular_rank. Its type, PublicLiveKtvPopularRankView, comes from
     * the ktvrain view package.
     */
    @NonNull
    public final PublicLiveKtvPopularRankView ktvPopularRank;

    /**
     * Found under ViewIds2.frame_thirteen and checked after ktvPopularRank.
     */
    @NonNull
    public final FrameLayout frameThirteen;

    /**
     * Found under ViewIds2.frame_fourteen and checked just before familyRoomListEnterAlt.
     */
    @NonNull
    public final FrameLayout frameFourteen;

    /**
     * Found under ViewIds2.family_room_list_enter_alt. It has the same type as familyRoomListEnter
     * but is looked up under a different id constant.
     */
    @NonNull
    public final FamilyRoomListEnterView familyRoomListEnterAlt;

    /**
     * Found under ViewIds2.task_info_enter and cast to PublicLiveTaskInfoEnterView.
     */
    @NonNull
    public final PublicLiveTaskInfoEnterView taskInfoEnter;

    /**
     * Found under ViewIds2.linear_container. A second LinearLayout, linearContainerTwo, is looked
     * up later under its own id.
     */
    @NonNull
    public final LinearLayout linearContainer;

    /**
     * Found under ViewIds2.divider_view and kept as a plain View. No cast is applied, so a view of
     * any type with this id satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * Found under ViewIds2.member_list_view and cast to PublicLiveMemberListView, right after the
     * divider.
     */
    @NonNull
    public final PublicLiveMemberListView memberListView;

    /**
     * Found under ViewIds2.message_view and cast to PublicLiveMessageView.
     */
    @NonNull
    public final PublicLiveMessageView messageView;

    /**
     * Found under ViewIds2.mining_red_package_full_screen. Its type comes from the mining game
     * view package, not from this module's view package.
     */
    @NonNull
    public final MiningGameFlyAnimRedPackageFullScreenView miningRedPackageFullScreen;

    /**
     * Found under ViewIds2.frame_fifteen and checked between miningRedPackageFullScreen and
     * mountEffectView.
     */
    @NonNull
    public final FrameLayout frameFifteen;

    /**
     * Found under ViewIds2.mount_effect_view and cast to PublicLiveMountEffectView.
     */
    @NonNull
    public final PublicLiveMountEffectView mountEffectView;

    /**
     * Found under ViewIds2.title_text. The cast is to TextView, so TextView subclasses such as
     * Button or EditText at this id would also pass.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found under ViewIds2.online_member_view and cast to OnlineMemberView.
     */
    @NonNull
    public final OnlineMemberView onlineMemberView;

    /**
     * Found under ViewIds2.packet_rain_count_down. Its type comes from the packetrain view
     * package.
     */
    @NonNull
    public final PublicLivePacketRainCountDownScreenView packetRainCountDown;

    /**
     * Found under ViewIds2.family_count_down. Its type comes from the pk view package.
     */
    @NonNull
    public final PKFamilyCountDownView familyCountDown;

    /**
     * Found under ViewIds2.linear_container_two, the lookup just before lazyStub0.
     */
    @NonNull
    public final LinearLayout linearContainerTwo;

    /**
     * ViewStub found under ViewIds2.lazy_stub_0. ViewStub.inflate replaces the stub in its parent
     * and fails if called a second time, so after inflation this field still points at the
     * detached stub, not at the inflated view.
     */
    @NonNull
    public final ViewStub lazyStub0;

    /**
     * Found under ViewIds2.heart_quick_reward and checked right after lazyStub0.
     */
    @NonNull
    public final PublicLiveHeartQuickRewardView heartQuickReward;

    /**
     * Found under ViewIds2.caption_text and typed as TextView, like titleText and secondaryText.
     */
    @NonNull
    public final TextView captionText;

    /**
     * Found under ViewIds2.red_envelope_view and cast to PublicLiveRedEnvelopeView.
     */
    @NonNull
    public final PublicLiveRedEnvelopeView redEnvelopeView;

    /**
     * Found under ViewIds2.red_package_view. It is the last lookup before bind casts the root to
     * RelativeLayout.
     */
    @NonNull
    public final PublicLiveRedPackageView redPackageView;

    /**
     * Not looked up by id. bind passes the root RelativeLayout for this argument, so it is the
     * same object as rootLayout and as getRoot's result.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * Found under ViewIds2.frame_sixteen, the first lookup after the root cast.
     */
    @NonNull
    public final FrameLayout frameSixteen;

    /**
     * Found under ViewIds2.mining_steal_notify. Its type comes from the mining game view package.
     */
    @NonNull
    public final MiningGameNotifyViewForLiveStealView miningStealNotify;

    /**
     * Found under ViewIds2.super_star_task and cast to SuperStarRelegationTaskView.
     */
    @NonNull
    public final SuperStarRelegationTaskView superStarTask;

    /**
     * Found under ViewIds2.top_view and cast to PublicLiveTopView. It is a different view from
     * topFrame, which has its own id.
     */
    @NonNull
    public final PublicLiveTopView topView;

    /**
     * Found under ViewIds2.tt_game_overlay and cast to TTGameOverlayView. It is checked
     * independently of gameOverlay.
     */
    @NonNull
    public final TTGameOverlayView ttGameOverlay;

    /**
     * Found under ViewIds2.state_text and cast to StateTextView from the uikit stateview package.
     */
    @NonNull
    public final StateTextView stateText;

    /**
     * Found under ViewIds2.secondary_text, the last ordinary view before the run of stubs.
     */
    @NonNull
    public final TextView secondaryText;

    /**
     * ViewStub found under ViewIds2.lazy_stub_1. It starts the consecutive run of lazyStub1 to
     * lazyStub21, and every stub in that run must exist even if it is never inflated.
     */
    @NonNull
    public final ViewStub lazyStub1;

    /**
     * Found under ViewIds2.lazy_stub_2. It follows the same inflate-once rule as lazyStub0.
     */
    @NonNull
    public final ViewStub lazyStub2;

    /**
     * Found under ViewIds2.lazy_stub_3. The field still refers to the stub itself after it is
     * inflated.
     */
    @NonNull
    public final ViewStub lazyStub3;

    /**
     * Found under ViewIds2.lazy_stub_4 and checked after lazyStub3.
     */
    @NonNull
    public final ViewStub lazyStub4;

    /**
     * Found under ViewIds2.lazy_stub_5. The cast requires a ViewStub at this id.
     */
    @NonNull
    public final ViewStub lazyStub5;

    /**
     * Found under ViewIds2.lazy_stub_6 and checked after lazyStub5.
     */
    @NonNull
    public final ViewStub lazyStub6;

    /**
     * Found under ViewIds2.lazy_stub_7 and checked after lazyStub6.
     */
    @NonNull
    public final ViewStub lazyStub7;

    /**
     * Found under ViewIds2.lazy_stub_8 and checked after lazyStub7.
     */
    @NonNull
    public final ViewStub lazyStub8;

    /**
     * Found under ViewIds2.lazy_stub_9 and checked after lazyStub8.
     */
    @NonNull
    public final ViewStub lazyStub9;

    /**
     * Found under ViewIds2.lazy_stub_10 and checked after lazyStub9.
     */
    @NonNull
    public final ViewStub lazyStub10;

    /**
     * Found under ViewIds2.lazy_stub_11 and checked after lazyStub10.
     */
    @NonNull
    public final ViewStub lazyStub11;

    /**
     * Found under ViewIds2.lazy_stub_12 and checked after lazyStub11.
     */
    @NonNull
    public final ViewStub lazyStub12;

    /**
     * Found under ViewIds2.lazy_stub_13 and checked after lazyStub12.
     */
    @NonNull
    public final ViewStub lazyStub13;

    /**
     * Found under ViewIds2.lazy_stub_14 and checked after lazyStub13.
     */
    @NonNull
    public final ViewStub lazyStub14;

    /**
     * Found under ViewIds2.lazy_stub_15 and checked after lazyStub14.
     */
    @NonNull
    public final ViewStub lazyStub15;

    /**
     * Found under ViewIds2.lazy_stub_16 and checked after lazyStub15.
     */
    @NonNull
    public final ViewStub lazyStub16;

    /**
     * Found under ViewIds2.lazy_stub_17 and checked after lazyStub16.
     */
    @NonNull
    public final ViewStub lazyStub17;

    /**
     * Found under ViewIds2.lazy_stub_18 and checked after lazyStub17.
     */
    @NonNull
    public final ViewStub lazyStub18;

    /**
     * Found under ViewIds2.lazy_stub_19 and checked after lazyStub18.
     */
    @NonNull
    public final ViewStub lazyStub19;

    /**
     * Found under ViewIds2.lazy_stub_20 and checked after lazyStub19.
     */
    @NonNull
    public final ViewStub lazyStub20;

    /**
     * Found under ViewIds2.lazy_stub_21, the last stub and the lookup just before flWithdrawGuide.
     */
    @NonNull
    public final ViewStub lazyStub21;

    /** The frame of the withdraw guide (entry + tips), shown over the room. */
    @NonNull
    public final FrameLayout flWithdrawGuide;

    /**
     * Returns rootLayout. The covariant RelativeLayout return type narrows ViewBinding's View, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with a null parent and no attaching. With no parent the inflater has no ViewGroup
     * from which to build LayoutParams out of the root's layout attributes, so whoever adds the
     * root later must supply them.
     */
    @NonNull
    public static FragmentPublicLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates LiveResourceIds.fragment_public_live, adds the result to parent when attachToParent
     * is true, then binds it. Any lookup failure surfaces as the exception thrown by bind.
     */
    @NonNull
    public static FragmentPublicLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is passed as the literal false, so inflate returns this layout's own root
        // rather than the parent. A non-null parent is still used to generate the root's
        // LayoutParams.
        View root = inflater.inflate(LiveResourceIds.fragment_public_live, parent, false);
        // Attaching is done with addView after inflation and before bind. If bind then throws, the
        // view has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind, so a successful inflation does not yet mean a successful
        // binding.
        return bind(root);
    }

    /**
     * Also works on a root inflated elsewhere. The root must be a RelativeLayout and must contain
     * every required id beneath it, or bind throws instead of returning.
     */
    @NonNull
    public static FragmentPublicLiveBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress. When a null check fails, control
        // drops out of the nesting with id still set to that lookup, and the error message after
        // the nesting reports it.
        int id;
        // Lookups go through ViewBindings.findChildViewById, which searches the children of
        // rootView and their descendants but does not match rootView itself.
        id = ViewIds2.top_frame;
        // The cast runs before the null check. A view with the right id but the wrong type
        // therefore throws ClassCastException here, not the missing-view NullPointerException.
        FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        // Each present view opens the next nesting level, and the first null skips everything
        // inside it. For example, if top_frame is present but center_frame is absent, control
        // leaves at the second check with id equal to ViewIds2.center_frame.
        if (topFrame != null) {
            id = ViewIds2.center_frame;
            FrameLayout centerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerFrame != null) {
                id = ViewIds2.bottom_game_view;
                // Custom view types are checked the same way as framework ones. A subclass of
                // PublicLiveBottomGameView at this id also passes the cast.
                PublicLiveBottomGameView bottomGameView = (PublicLiveBottomGameView) ViewBindings.findChildViewById(rootView, id);
                if (bottomGameView != null) {
                    id = ViewIds2.svga_image_view;
                    UiKitSVGAImageView svgaImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
                    if (svgaImageView != null) {
                        id = ViewIds2.constraint_container;
                        ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (constraintContainer != null) {
                            id = ViewIds2.left_frame;
                            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (leftFrame != null) {
                                id = ViewIds2.right_frame;
                                FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (rightFrame != null) {
                                    id = ViewIds2.danmu_container;
                                    DanmuContainerView danmuContainer = (DanmuContainerView) ViewBindings.findChildViewById(rootView, id);
                                    if (danmuContainer != null) {
                                        id = ViewIds2.enter_container;
                                        PublicLiveEnterViewContainer enterContainer = (PublicLiveEnterViewContainer) ViewBindings.findChildViewById(rootView, id);
                                        if (enterContainer != null) {
                                            // This lookup and the later one under
                                            // ViewIds2.family_room_list_enter_alt use separate id
                                            // constants, so each fills its own field.
                                            id = ViewIds2.family_room_list_enter;
                                            FamilyRoomListEnterView familyRoomListEnter = (FamilyRoomListEnterView) ViewBindings.findChildViewById(rootView, id);
                                            if (familyRoomListEnter != null) {
                                                id = ViewIds2.frame_one;
                                                FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (frameOne != null) {
                                                    id = ViewIds2.family_mining_activity;
                                                    FamilyMiningActivityView familyMiningActivity = (FamilyMiningActivityView) ViewBindings.findChildViewById(rootView, id);
                                                    if (familyMiningActivity != null) {
                                                        id = ViewIds2.frame_two;
                                                        FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (frameTwo != null) {
                                                            id = ViewIds2.frame_three;
                                                            FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (frameThree != null) {
                                                                id = ViewIds2.frame_four;
                                                                FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (frameFour != null) {
                                                                    id = ViewIds2.frame_five;
                                                                    FrameLayout frameFive = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (frameFive != null) {
                                                                        id = ViewIds2.frame_six;
                                                                        FrameLayout frameSix = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (frameSix != null) {
                                                                            id = ViewIds2.frame_seven;
                                                                            FrameLayout frameSeven = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (frameSeven != null) {
                                                                                id = ViewIds2.frame_eight;
                                                                                FrameLayout frameEight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (frameEight != null) {
                                                                                    id = ViewIds2.game_overlay;
                                                                                    GameCustomOverlayView gameOverlay = (GameCustomOverlayView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (gameOverlay != null) {
                                                                                        id = ViewIds2.frame_nine;
                                                                                        FrameLayout frameNine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (frameNine != null) {
                                                                                            id = ViewIds2.frame_ten;
                                                                                            FrameLayout frameTen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (frameTen != null) {
                                                                                                id = ViewIds2.frame_eleven;
                                                                                                FrameLayout frameEleven = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameEleven != null) {
                                                                                                // The include is fetched as a plain View, because
                                                                                                // its contents are bound by the nested binding class
                                                                                                // rather than here.
                                                                                                id = ViewIds2.entrance_include;
                                                                                                View entranceBinding = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (entranceBinding != null) {
                                                                                                // Runs before the remaining lookups. The local
                                                                                                // bindEntrance, not the raw view, is what reaches
                                                                                                // the constructor's entranceBinding parameter.
                                                                                                FragmentPublicLiveIncludeEntranceBinding bindEntrance = FragmentPublicLiveIncludeEntranceBinding.bind(entranceBinding);
                                                                                                id = ViewIds2.input_view;
                                                                                                PublicLiveInputView inputView = (PublicLiveInputView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (inputView != null) {
                                                                                                id = ViewIds2.top_icon_image;
                                                                                                ImageView topIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (topIconImage != null) {
                                                                                                id = ViewIds2.second_icon_image;
                                                                                                ImageView secondIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (secondIconImage != null) {
                                                                                                id = ViewIds2.third_icon_image;
                                                                                                ImageView thirdIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (thirdIconImage != null) {
                                                                                                id = ViewIds2.fourth_icon_image;
                                                                                                ImageView fourthIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (fourthIconImage != null) {
                                                                                                id = ViewIds2.frame_twelve;
                                                                                                FrameLayout frameTwelve = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameTwelve != null) {
                                                                                                id = ViewIds2.ktv_popular_rank;
                                                                                                PublicLiveKtvPopularRankView ktvPopularRank = (PublicLiveKtvPopularRankView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ktvPopularRank != null) {
                                                                                                id = ViewIds2.frame_thirteen;
                                                                                                FrameLayout frameThirteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameThirteen != null) {
                                                                                                id = ViewIds2.frame_fourteen;
                                                                                                FrameLayout frameFourteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameFourteen != null) {
                                                                                                id = ViewIds2.family_room_list_enter_alt;
                                                                                                FamilyRoomListEnterView familyRoomListEnterAlt = (FamilyRoomListEnterView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (familyRoomListEnterAlt != null) {
                                                                                                id = ViewIds2.task_info_enter;
                                                                                                PublicLiveTaskInfoEnterView taskInfoEnter = (PublicLiveTaskInfoEnterView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (taskInfoEnter != null) {
                                                                                                id = ViewIds2.linear_container;
                                                                                                LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (linearContainer != null) {
                                                                                                id = ViewIds2.divider_view;
                                                                                                // No cast is applied, so the divider can be a view
                                                                                                // of any type.
                                                                                                View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (dividerView != null) {
                                                                                                id = ViewIds2.member_list_view;
                                                                                                PublicLiveMemberListView memberListView = (PublicLiveMemberListView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (memberListView != null) {
                                                                                                id = ViewIds2.message_view;
                                                                                                PublicLiveMessageView messageView = (PublicLiveMessageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (messageView != null) {
                                                                                                id = ViewIds2.mining_red_package_full_screen;
                                                                                                MiningGameFlyAnimRedPackageFullScreenView miningRedPackageFullScreen = (MiningGameFlyAnimRedPackageFullScreenView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (miningRedPackageFullScreen != null) {
                                                                                                id = ViewIds2.frame_fifteen;
                                                                                                FrameLayout frameFifteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameFifteen != null) {
                                                                                                id = ViewIds2.mount_effect_view;
                                                                                                PublicLiveMountEffectView mountEffectView = (PublicLiveMountEffectView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (mountEffectView != null) {
                                                                                                id = ViewIds2.title_text;
                                                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (titleText != null) {
                                                                                                id = ViewIds2.online_member_view;
                                                                                                OnlineMemberView onlineMemberView = (OnlineMemberView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (onlineMemberView != null) {
                                                                                                id = ViewIds2.packet_rain_count_down;
                                                                                                PublicLivePacketRainCountDownScreenView packetRainCountDown = (PublicLivePacketRainCountDownScreenView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (packetRainCountDown != null) {
                                                                                                id = ViewIds2.family_count_down;
                                                                                                PKFamilyCountDownView familyCountDown = (PKFamilyCountDownView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (familyCountDown != null) {
                                                                                                id = ViewIds2.linear_container_two;
                                                                                                LinearLayout linearContainerTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (linearContainerTwo != null) {
                                                                                                // The first stub is looked up partway through the
                                                                                                // chain. Moving it changes which id is reported when
                                                                                                // several views are missing, but not the result when
                                                                                                // all of them exist.
                                                                                                id = ViewIds2.lazy_stub_0;
                                                                                                ViewStub lazyStub0 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub0 != null) {
                                                                                                id = ViewIds2.heart_quick_reward;
                                                                                                PublicLiveHeartQuickRewardView heartQuickReward = (PublicLiveHeartQuickRewardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (heartQuickReward != null) {
                                                                                                id = ViewIds2.caption_text;
                                                                                                TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (captionText != null) {
                                                                                                id = ViewIds2.red_envelope_view;
                                                                                                PublicLiveRedEnvelopeView redEnvelopeView = (PublicLiveRedEnvelopeView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (redEnvelopeView != null) {
                                                                                                id = ViewIds2.red_package_view;
                                                                                                PublicLiveRedPackageView redPackageView = (PublicLiveRedPackageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (redPackageView != null) {
                                                                                                // The root is cast here, after redPackageView is
                                                                                                // found and before frameSixteen, so a root that is
                                                                                                // not a RelativeLayout throws ClassCastException at
                                                                                                // this point. This local is passed as the
                                                                                                // overlayLayout argument, while the constructor's
                                                                                                // first argument casts rootView again.
                                                                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                                id = ViewIds2.frame_sixteen;
                                                                                                FrameLayout frameSixteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameSixteen != null) {
                                                                                                id = ViewIds2.mining_steal_notify;
                                                                                                MiningGameNotifyViewForLiveStealView miningStealNotify = (MiningGameNotifyViewForLiveStealView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (miningStealNotify != null) {
                                                                                                id = ViewIds2.super_star_task;
                                                                                                SuperStarRelegationTaskView superStarTask = (SuperStarRelegationTaskView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (superStarTask != null) {
                                                                                                id = ViewIds2.top_view;
                                                                                                PublicLiveTopView topView = (PublicLiveTopView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (topView != null) {
                                                                                                id = ViewIds2.tt_game_overlay;
                                                                                                TTGameOverlayView ttGameOverlay = (TTGameOverlayView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ttGameOverlay != null) {
                                                                                                id = ViewIds2.state_text;
                                                                                                StateTextView stateText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (stateText != null) {
                                                                                                id = ViewIds2.secondary_text;
                                                                                                TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (secondaryText != null) {
                                                                                                // From here the twenty-one stubs, lazyStub1 through
                                                                                                // lazyStub21, are checked one after another with no
                                                                                                // other views between them.
                                                                                                id = ViewIds2.lazy_stub_1;
                                                                                                ViewStub lazyStub1 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub1 != null) {
                                                                                                id = ViewIds2.lazy_stub_2;
                                                                                                ViewStub lazyStub2 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub2 != null) {
                                                                                                id = ViewIds2.lazy_stub_3;
                                                                                                ViewStub lazyStub3 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub3 != null) {
                                                                                                id = ViewIds2.lazy_stub_4;
                                                                                                ViewStub lazyStub4 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub4 != null) {
                                                                                                id = ViewIds2.lazy_stub_5;
                                                                                                ViewStub lazyStub5 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub5 != null) {
                                                                                                id = ViewIds2.lazy_stub_6;
                                                                                                ViewStub lazyStub6 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub6 != null) {
                                                                                                id = ViewIds2.lazy_stub_7;
                                                                                                ViewStub lazyStub7 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub7 != null) {
                                                                                                id = ViewIds2.lazy_stub_8;
                                                                                                ViewStub lazyStub8 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub8 != null) {
                                                                                                id = ViewIds2.lazy_stub_9;
                                                                                                ViewStub lazyStub9 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub9 != null) {
                                                                                                id = ViewIds2.lazy_stub_10;
                                                                                                ViewStub lazyStub10 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub10 != null) {
                                                                                                id = ViewIds2.lazy_stub_11;
                                                                                                ViewStub lazyStub11 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub11 != null) {
                                                                                                id = ViewIds2.lazy_stub_12;
                                                                                                ViewStub lazyStub12 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub12 != null) {
                                                                                                id = ViewIds2.lazy_stub_13;
                                                                                                ViewStub lazyStub13 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub13 != null) {
                                                                                                id = ViewIds2.lazy_stub_14;
                                                                                                ViewStub lazyStub14 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub14 != null) {
                                                                                                id = ViewIds2.lazy_stub_15;
                                                                                                ViewStub lazyStub15 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub15 != null) {
                                                                                                id = ViewIds2.lazy_stub_16;
                                                                                                ViewStub lazyStub16 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub16 != null) {
                                                                                                id = ViewIds2.lazy_stub_17;
                                                                                                ViewStub lazyStub17 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub17 != null) {
                                                                                                id = ViewIds2.lazy_stub_18;
                                                                                                ViewStub lazyStub18 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub18 != null) {
                                                                                                id = ViewIds2.lazy_stub_19;
                                                                                                ViewStub lazyStub19 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub19 != null) {
                                                                                                id = ViewIds2.lazy_stub_20;
                                                                                                ViewStub lazyStub20 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub20 != null) {
                                                                                                id = ViewIds2.lazy_stub_21;
                                                                                                ViewStub lazyStub21 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lazyStub21 != null) {
                                                                                                // This id comes from com.cydanix.R, not ViewIds2, so
                                                                                                // its value is resolved from that R class. It must
                                                                                                // still name a view beneath this root.
                                                                                                id = com.cydanix.R.id.flWithdrawGuide;
                                                                                                FrameLayout flWithdrawGuide = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (flWithdrawGuide != null) {
                                                                                                // Reached only when every lookup above returned
                                                                                                // non-null. Arguments follow the constructor's
                                                                                                // parameter order, with bindEntrance for
                                                                                                // entranceBinding and the cast root for
                                                                                                // overlayLayout.
                                                                                                return new FragmentPublicLiveBinding((RelativeLayout) rootView, topFrame, centerFrame, bottomGameView, svgaImageView, constraintContainer, leftFrame, rightFrame, danmuContainer, enterContainer, familyRoomListEnter, frameOne, familyMiningActivity, frameTwo, frameThree, frameFour, frameFive, frameSix, frameSeven, frameEight, gameOverlay, frameNine, frameTen, frameEleven, bindEntrance, inputView, topIconImage, secondIconImage, thirdIconImage, fourthIconImage, frameTwelve, ktvPopularRank, frameThirteen, frameFourteen, familyRoomListEnterAlt, taskInfoEnter, linearContainer, dividerView, memberListView, messageView, miningRedPackageFullScreen, frameFifteen, mountEffectView, titleText, onlineMemberView, packetRainCountDown, familyCountDown, linearContainerTwo, lazyStub0, heartQuickReward, captionText, redEnvelopeView, redPackageView, rootLayout, frameSixteen, miningStealNotify, superStarTask, topView, ttGameOverlay, stateText, secondaryText, lazyStub1, lazyStub2, lazyStub3, lazyStub4, lazyStub5, lazyStub6, lazyStub7, lazyStub8, lazyStub9, lazyStub10, lazyStub11, lazyStub12, lazyStub13, lazyStub14, lazyStub15, lazyStub16, lazyStub17, lazyStub18, lazyStub19, lazyStub20, lazyStub21, flWithdrawGuide);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed, with id set to the first missing view in bind's order.
        // getResourceName turns that id into its full package:type/entry name, and throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding. The message carries the resource name, so the failing id can be
        // found in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
