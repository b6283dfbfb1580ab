/*
 * Shows a two-person matchmaking game inside a live room as a full-screen overlay, driven by room
 * messages passed to showUiWithData. Each message first has its members reordered, and then its
 * event type (before-game countdown, game start, live update, lighten, next level, end) picks
 * which views, countdowns and SVGA animations run for game levels 1 to 3. Animation progress is
 * shared through isPlayingAnimation, isPlayingTitleSvga and mBothShot. While a sequence plays, a
 * NextLevelStart message is parked in mNextLevelStart, and a delayed callback replays it with its
 * timestamp moved forward. Pay info, mic switching and heart lighting go through DranoLorApi, and
 * the timeout and exit dialogs are tracked so that hiding or detaching the view dismisses them.
 */
package com.cydanix.dranolor.dranolor_api.view

import analytics.AnalyticsApi
import statistics.BaseEvent
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.model.MatchEventType
import app.dranolor.state.DranoLorState
import app.pelvatec.DranoLorMemberListener
import app.gift3.withLanguageSuffix
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.text.isNullish
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import chat.event.MarkerEvent
import chat.event.PauseEvent
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.TwoPersonChatListAdapter
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.cydanix.dranolor.dranolor_api.databinding.HeartQuickMatchViewBinding
import com.cydanix.dranolor.dranolor_api.dialog.FindCpMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveEvaluateDialog
import com.cydanix.dranolor.dranolor_api.dialog.doublegame.PublicLiveDoubleGameExitMicDialog
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.voice.match.dialog.PublicLiveDoubleGameCommonDialog

class PublicLiveHeartQuickMatchView : ConstraintLayout {

    /**
     * Inflated once in the constructor and attached to this layout. Every access still goes
     * through ?. so each call is a no-op when it is null.
     */
    var mBinding: HeartQuickMatchViewBinding? = null

    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Set to true only when both members have responded in a level-2 Lighten. The single-side shot
     * callbacks check it, so they neither re-show the float nor clear isPlayingAnimation once the
     * two-sided success sequence has taken over.
     */
    private var mBothShot = false

    /**
     * Last pay info fetched by updatePayInfo. showUiWithData compares its game_level with the
     * incoming one to decide whether to fetch again. Its pay_type and rose counts feed the timeout
     * dialog text and the lightHeart request.
     */
    var mPayInfo: PublicLivePayInfo? = null
    private var mTimeoutDialog: PublicLiveDoubleGameCommonDialog? = null
    private var mQuitDialog: PublicLiveDoubleGameExitMicDialog? = null
    /**
     * Latest message given to showUiWithData. It is cleared whenever the view becomes GONE, so the
     * gift button and refreshCommonUI act only while a round is shown.
     */
    var mData: DranoLorRoomMsg? = null
    /**
     * Read once at construction. Member ids in each message are compared against it to find the
     * local user.
     */
    var mSelfId = ""

    /**
     * Last level-1 or level-2 LiveNormal message whose members were bound. checkDataIsSame
     * compares against it so that repeated identical updates skip rebinding and SVGA playback.
     */
    private var mLastBindData: DranoLorRoomMsg? = null
    private var mAppConfig: AppConfiguration? = null

    /**
     * NextLevelStart message held back while an animation plays. It is replayed by the delayed
     * callbacks in the Lighten branch, and dropped by BeforeGame, GameStart and by LiveNormal when
     * no animation is playing.
     */
    var mNextLevelStart: DranoLorRoomMsg? = null
    /**
     * While true, LiveNormal messages below level 3 return early, NextLevelStart messages are
     * parked, and hide() leaves the view visible so the sequence can finish.
     */
    var isPlayingAnimation = false
    /**
     * True while a level-title SVGA plays. LiveNormal then leaves the title views as they are, so
     * the static title image does not appear over the animation. It is cleared by the SVGA finish
     * callback or after the given duration, whichever comes first.
     */
    private var isPlayingTitleSvga: Boolean = false
    private val TAG: String = PublicLiveHeartQuickMatchView::class.java.simpleName
    var micContainer: PublicLiveCpGameMicContainer? = null

    /**
     * Member list from the GameStart message. An avatar click in the chat prefers the matching
     * entry from this list over the chat's own member object.
     */
    private var mMemberListForTags: List<DranoLorMember>? = null
    /**
     * Profile read once at construction. An anchor_role of 0 is required before the mic button is
     * shown.
     */
    private var mSelfInfo: Member? = null

    /**
     * Inflates the binding with this as parent, caches the user id, app config and own profile,
     * loads both backgrounds (the top one at 360 by 240 dp) and then wires the click and countdown
     * listeners. The config and profile are read only here, so later changes to them are not seen
     * by this view.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        mBinding = HeartQuickMatchViewBinding.inflate(LayoutInflater.from(context), this, true)
        micContainer = mBinding?.micContainerView
        mSelfId = AuthManager.userId ?: ""
        mAppConfig = ConfigManager.getAppConfig().get()
        mSelfInfo = AuthManager.memberManager.getMember()
        ImageLoader.loadResourceIntoView(mBinding?.ivBg, DrawableIds.quick_match_bg)
        ImageLoader.loadResourceSized(mBinding?.ivTopBg, DrawableIds.quick_match_top_bg,
            ViewUtils.dp2px(360),
            ViewUtils.dp2px(240)
        )
        initListener()
    }

    /**
     * Registers listeners for the exit, gift and mic buttons and the round countdown.
     * NoDoubleClickListener is used for each button so that rapid repeat taps do not send
     * duplicate requests.
     */
    private fun initListener() {
        mBinding?.ivExit?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {

                askExitGame()

            }
        })

        mBinding?.ivGift?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The gift panel is requested only after a message has arrived and only when that
                // message is not the before-game countdown.
                if (mData != null && mData?.event != MatchEventType.BeforeGame.value) {
                    EventBusHelper.post2(DialogEvent("gift_panel"))
                }

            }
        })

        mBinding?.ivMic?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The mic state is read from the shared room state, not from this view. The
                // request sends 0 to close the mic when it is currently open and 1 otherwise, and
                // the icon is refreshed only after the server confirms.
                val room = DranoLorState.currentRoom
                val isOpen = room?.getMemberById(AuthManager.userId)?.isMicOpen() == true
                val api = NetworkManager.createService(DranoLorApi::class.java)
                api.switchMic(room?.id, if (isOpen) 0 else 1, null)?.enqueueApi {
                    onSuccess = { _, _ ->
                        refreshMicState()
                    }
                }

            }
        })

        // Each tick forwards its value to the gift progress. When the value equals the configured
        // countdown (10 if no config) and is positive, the timeout dialog is shown. Example: with
        // a configured countdown of 10, only the tick whose value is 10 opens the dialog.
        mBinding?.countDownView?.setCountDownListener { i ->
            if (i == (mAppConfig?.tryst2_activity_config?.countdown ?: 10) && i > 0) {
                showTimeOutDialog()
            }
            mBinding?.micContainerView?.setGiftProcess(i)
        }

    }

    fun setItemOperateListener(itemOperateListener: DranoLorMemberListener?) {
        // ignored
    }

    fun loadBg() {

    }

    fun setGiftProcessClickListener(click: () -> Unit) {
        // Passes the click straight to the mic container, which owns the gift progress view.
        mBinding?.micContainerView?.setGiftProcessClickListener(click)
    }

    fun showOrHideGiftProcessView(show: Boolean) {
        mBinding?.micContainerView?.showOrHideGiftProcessView(show)
    }

    /**
     * Rebuilds data.members in place with at most two entries. The first is the first member who
     * is not the local user, and the second is the first member whose id differs from that one.
     * Example: [self, A, B] becomes [A, self], and [A, B] stays [A, B]. A null member list stays
     * null.
     */
    private fun resortMembers(data: DranoLorRoomMsg) {
        // The members are copied before data.members is replaced, because the reordering reads
        // from the original list.
        val mRetMembers =
            ArrayList<DranoLorMember>().apply {
                data.members?.let {
                    addAll(it)
                }
            }
        // A new empty list is made only when members exist, so a message without members keeps a
        // null list.
        val reordered = data.members?.let { ArrayList<DranoLorMember>() }
        data.members = reordered
        val member =
            mRetMembers.firstOrNull {
                it.id != AuthManager.userId
            }
        member?.let {
            reordered?.add(
                it
            )
        }

        val secondIt = mRetMembers.firstOrNull {
            it.id != member?.id
        }
        secondIt?.let {
            reordered?.add(
                it
            )
        }
    }

    /**
     * Entry point for every room message. The members are reordered first, because later code
     * treats index 0 and index 1 as the left and right seats. The view then fades in if hidden,
     * and the event type selects the UI changes below.
     */
    fun showUiWithData(data: DranoLorRoomMsg) {
        resortMembers(data)
        mData = data
        showWithAnimation()
        // The action button and mic icon depend on being in a running game, so they are not
        // refreshed during the before-game countdown.
        if (data.event != MatchEventType.BeforeGame.value) {
            refreshCommonUI()
        }

        data.game_id?.let {
            mBinding?.micContainerView?.setGameId(it)
        }

        // Pay info is fetched only for a participant, only when the level is known and differs
        // from the cached one, and not while an animation plays. Button state is initialised after
        // the fetch, because updatePayInfo calls its callback on success, error and failure alike.
        val selfInLive =
            data.members?.firstOrNull {
                it.id == mSelfId
            } != null
        if (selfInLive) {
            if (data.game_level != null && mPayInfo?.game_level != data.game_level && !isPlayingAnimation) {
                updatePayInfo(data.game_level ?: 0) {
                    mBinding?.micContainerView?.initButtonState(data.members, data.game_level ?: 0)
                }

            }
        }

        when (data.event) {
            // Before the game starts, the game area and mic container are hidden, the large
            // countdown number is shown, start music plays and the chat is cleared.
            MatchEventType.BeforeGame.value -> {
                LogFacade.info(TAG, "BeforeGame :: ${data.game_level}")
                mBinding?.layoutCountDown?.visibility = View.VISIBLE
                mBinding?.countDownView?.visibility = GONE
                mBinding?.countDownView?.stopCountDown()
                mBinding?.micContainerView?.visibility = GONE
                mBinding?.ivMic?.visibility = GONE
                mBinding?.ivTitleBg?.visibility = INVISIBLE
                mBinding?.ivLevelTitle?.visibility = INVISIBLE
                mBinding?.layoutGame?.visibility = INVISIBLE
                mBinding?.topicView?.visibility = GONE
                playStartMusic()

                clearMessage()
                // A value of 10 or 0 is replaced by 5. Example: 7 seconds stays 7, while 10 or 0
                // plays a 5-step countdown.
                val second = if (data.seconds != 10 && data.seconds != 0) {
                    data.seconds
                } else {
                    5
                }
                enterAnimation(
                    mBinding?.ivCountDownNumber,
                    second,
                    true
                )

                // Flags and the parked message from a previous round are reset, so leftovers from
                // that round cannot block or replay updates in this one.
                isPlayingAnimation = false
                isPlayingTitleSvga = false
                mBothShot = false
                mNextLevelStart = null
            }
            // At game start the music is released, the level view and members are bound with
            // level-1 buttons, the round countdown starts and the empty heart is shown. The
            // level-1 title plays as a 3000 ms SVGA.
            MatchEventType.GameStart.value -> {
                LogFacade.info(TAG, "GameStart :: ${data.game_level}")
                releaseMusic()
                mBinding?.layoutCountDown?.visibility = View.GONE
                mBinding?.layoutGame?.visibility = View.VISIBLE
                mBinding?.micContainerView?.visibility = View.VISIBLE
                mBinding?.topicView?.visibility = View.GONE
                mBinding?.micContainerView?.showViewByLevel(data.game_level ?: 0)
                mBinding?.micContainerView?.bindMembers(data.members)
                mBinding?.micContainerView?.initButtonState(data.members, 1)

                mBinding?.countDownView?.visibility = View.VISIBLE
                mBinding?.countDownView?.startCountDown(data.seconds)
                // The mic button is shown only when the profile is known and has anchor_role 0.
                mBinding?.ivMic?.visibility = if (mSelfInfo != null && mSelfInfo?.anchor_role == 0) View.VISIBLE else View.GONE
                mBinding?.micContainerView?.setHeartBg(DrawableIds.heart_bg_empty)
                mBinding?.micContainerView?.bindMemberTags(data.members)
                // Kept for avatar clicks in the chat, which look up the tagged member by id.
                mMemberListForTags = data.members

                nextLevelTitleSvga(
                    withLanguageSuffix("level_1_start_title.svga"),
                    3000,
                    DrawableIds.level_1_title
                )

                mBinding?.micContainerView?.updateStartTime()
                mNextLevelStart = null
            }
            // Periodic state sync for the current level. It refreshes visibility and countdown,
            // and for levels 1 and 2 it rebinds members unless nothing changed since the last
            // bind.
            MatchEventType.LiveNormal.value -> {
                LogFacade.info(TAG, "LiveNormal :: ${data.game_level} isPlayingAnimation $isPlayingAnimation")
                // During an animation only level-3 updates get through, so level-1 and level-2
                // syncs cannot overwrite the running sequence.
                if (isPlayingAnimation && data.game_level != 3) {
                    return
                }

                // With no animation running, nothing is waiting for a replay, so any parked
                // next-level message is dropped.
                if (!isPlayingAnimation) {
                    mNextLevelStart = null
                }

                // The countdown is restarted only for a positive value, so a sync without seconds
                // leaves the running count alone.
                if (data.seconds > 0) {
                    mBinding?.countDownView?.visibility = View.VISIBLE
                    mBinding?.countDownView?.startCountDown(data.seconds)
                }
                if (data.game_level == 1) {
                    mBinding?.layoutGame?.visibility = View.VISIBLE
                    mBinding?.ivTitleBg?.visibility = View.VISIBLE
                    mBinding?.ivLevelTitle?.visibility = View.VISIBLE

                    mBinding?.ivLevelTitle?.setImageResource(DrawableIds.level_1_title)

                    mBinding?.micContainerView?.visibility = View.VISIBLE
                    mBinding?.micContainerView?.showViewByLevel(1)

                    // The checks above still run on every sync, but the heart and members are
                    // rebound only when the level, game, member order or responses changed.
                    if (checkDataIsSame(data)) {
                        return
                    }
                    // This finds the first member who has not responded. A null result means every
                    // member responded, or the list is empty, and both give a full heart and stop
                    // the countdown.
                    val quitCount = data.members?.firstOrNull {
                        !it.response
                    }
                    if (quitCount == null) {
                        mBinding?.countDownView?.stopCountDown()
                        mBinding?.micContainerView?.setHeartBg(DrawableIds.heart_bg_full)

                    } else {
                        // The heart half follows the seat of the member who responded, mirrored
                        // for right-to-left layouts. Example: in a left-to-right layout, only the
                        // first member responding gives the left half, and only the second gives
                        // the right half.
                        val first = data.members?.firstOrNull()
                        val second = data.members?.getOrNull(1)
                        if (first?.response == true && second?.response != true) {
                            mBinding?.micContainerView?.setHeartBg(
                                if (
                                    LocaleManager.isRtlLayout
                                ) DrawableIds.heart_bg_right
                                else
                                    DrawableIds.heart_bg_left

                            )
                        } else if (first?.response != true && second?.response == true) {
                            mBinding?.micContainerView?.setHeartBg(
                                if (
                                    LocaleManager.isRtlLayout
                                ) DrawableIds.heart_bg_left
                                else
                                    DrawableIds.heart_bg_right
                            )
                        } else if (first?.response == true && second?.response == true) {
                            mBinding?.micContainerView?.setHeartBg(

                                DrawableIds.heart_bg_full
                            )
                        } else {
                            mBinding?.micContainerView?.setHeartBg(DrawableIds.heart_bg_empty)
                        }

                    }

                    mBinding?.micContainerView?.bindMembers(data.members)
                    mLastBindData = data
                } else if (data.game_level == 2) {

                    // The title views are made visible only when no title SVGA is playing. The
                    // image is swapped either way, so it is correct once the SVGA ends.
                    if (!isPlayingTitleSvga) {
                        mBinding?.ivTitleBg?.visibility = View.VISIBLE
                        mBinding?.ivLevelTitle?.visibility = View.VISIBLE
                    }
                    mBinding?.ivLevelTitle?.setImageResource(DrawableIds.level_2_title)
                    mBinding?.micContainerView?.visibility = View.VISIBLE
                    mBinding?.micContainerView?.showViewByLevel(2)
                    if (checkDataIsSame(data)) {
                        return
                    }
                    // The float is drawn at half opacity once the local user has responded, and at
                    // full opacity otherwise.
                    mBinding?.micContainerView?.showQbtFloat(
                        true
                        , if (data.members?.firstOrNull {
                                it.id == mSelfId
                            }?.response == true) 0.5f else 1f
                    )
                    // The float direction depends on the local user's seat: the first seat floats
                    // right and the second seat floats left in a left-to-right layout, mirrored
                    // for right-to-left. A viewer who holds neither seat gets the same direction
                    // as the first seat.
                    if (data.members?.firstOrNull()?.id == AuthManager.userId) {
                        mBinding?.micContainerView?.playFloatSvga(
                            if (
                                LocaleManager.isRtlLayout
                            ) "level_2_qbt_float_to_left.svga"
                            else
                                "level_2_qbt_float_to_right.svga"
                        )
                    } else if (data.members?.getOrNull(1)?.id == AuthManager.userId) {
                        mBinding?.micContainerView?.playFloatSvga(
                            if (
                                !LocaleManager.isRtlLayout
                            ) "level_2_qbt_float_to_left.svga"
                            else
                                "level_2_qbt_float_to_right.svga"
                        )
                    } else {
                        mBinding?.micContainerView?.playFloatSvga(
                            if (
                                LocaleManager.isRtlLayout
                            ) "level_2_qbt_float_to_left.svga"
                            else
                                "level_2_qbt_float_to_right.svga"
                        )
                    }

                    // Stored here, after the float is started, so a following identical sync
                    // returns at the checkDataIsSame test above.
                    mLastBindData = data

                } else if (data.game_level == 3 && !isPlayingAnimation) {
                    if (!isPlayingTitleSvga) {
                        mBinding?.ivTitleBg?.visibility = View.VISIBLE
                        mBinding?.ivLevelTitle?.visibility = View.VISIBLE
                    }
                    mBinding?.ivLevelTitle?.setImageResource(DrawableIds.level_3_title)
                    mBinding?.micContainerView?.visibility = View.VISIBLE
                    mBinding?.micContainerView?.showViewByLevel(3)
                }
            }
            // A response to the lighten or shoot action. Level 1 animates the heart, and level 2
            // animates arrows. The branch for both members having responded starts a timed
            // sequence that holds isPlayingAnimation.
            MatchEventType.Lighten.value -> {
                LogFacade.info(TAG, "Lighten :: ${data.game_level}")
                if (data.game_level == 1) {
                    mBinding?.layoutGame?.visibility = View.VISIBLE
                    mBinding?.layoutCountDown?.visibility = View.GONE
                    mBinding?.micContainerView?.visibility = View.VISIBLE
                    mBinding?.micContainerView?.initButtonState(data.members, 1)
                    mBinding?.countDownView?.visibility = View.VISIBLE
                    // This finds the first member who has not responded. A null result starts the
                    // full success sequence, and otherwise only the responding side's half heart
                    // is animated.
                    val quitCount =
                        data.members?.firstOrNull {
                            !it.response
                        }
                    if (quitCount == null) {
                        mBinding?.micContainerView?.hideTags()
                        mBinding?.micContainerView?.updateStartTime()
                        mBinding?.countDownView?.stopCountDown()
                        // Set before the SVGAs start, so LiveNormal and NextLevelStart messages
                        // that arrive during the sequence are dropped or parked.
                        isPlayingAnimation = true
                        // The full-heart SVGA starts from the first member's side when
                        // data.member_id matches that member's member_id, and from the other side
                        // otherwise, mirrored for right-to-left layouts.
                        if (data.members?.firstOrNull()?.member_id == data.member_id) {
                            mBinding?.micContainerView?.playHeartLightSvga("level_1_heart_light.svga")
                            mBinding?.micContainerView?.playHeartSvga(
                                if (
                                    LocaleManager.isRtlLayout
                                ) "level_1_heart_full_right.svga" else "level_1_heart_full_left.svga"
                            ) {
                                mBinding?.micContainerView?.setHeartBg(DrawableIds.heart_bg_full)
                            }

                            // After 1500 ms the avatars fade over 1400 ms, the animation flag
                            // clears and a parked next-level message is replayed with its
                            // timestamp moved 2000 ms forward. Example: a cur_timestamp of 50000
                            // becomes 52000, and a null one becomes 2000.
                            ThreadUtils.runOnMainDelayed(1500) {
                                mBinding?.micContainerView?.hideAvatar(1400)
                                isPlayingAnimation = false
                                mNextLevelStart?.let {
                                    mNextLevelStart = null
                                    it.cur_timestamp =
                                        (it.cur_timestamp ?: 0L) + 2000
                                    showUiWithData(it)

                                }
                            }
                        } else {
                            mBinding?.micContainerView?.playHeartLightSvga("level_1_heart_light.svga")
                            mBinding?.micContainerView?.playHeartSvga(
                                if (
                                    !LocaleManager.isRtlLayout
                                ) "level_1_heart_full_right.svga" else "level_1_heart_full_left.svga"
                            ) {
                                mBinding?.micContainerView?.setHeartBg(DrawableIds.heart_bg_full)
                            }

                            ThreadUtils.runOnMainDelayed(1500) {
                                mBinding?.micContainerView?.hideAvatar(1400)
                                isPlayingAnimation = false
                                mNextLevelStart?.let {
                                    mNextLevelStart = null
                                    it.cur_timestamp =
                                        (it.cur_timestamp ?: 0L) + 2000
                                    showUiWithData(it)

                                }
                            }
                        }
                    } else {
                        // Partial response: only one side's half heart is animated, and
                        // isPlayingAnimation is not set. The return keeps the second-member
                        // animation below from also running.
                        if (data.members?.firstOrNull()?.response == true) {
                            mBinding?.micContainerView?.playHeartLightSvga("level_1_heart_light.svga")
                            mBinding?.micContainerView?.playHeartSvga(
                                if (
                                    LocaleManager.isRtlLayout
                                ) "level_1_heart_right.svga" else "level_1_heart_left.svga"
                            ) {
                                mBinding?.micContainerView?.setHeartBg(
                                    if (
                                        LocaleManager.isRtlLayout
                                    ) DrawableIds.heart_bg_right else DrawableIds.heart_bg_left
                                )
                            }
                            return
                        }
                        mBinding?.micContainerView?.playHeartLightSvga("level_1_heart_light.svga")
                        mBinding?.micContainerView?.playHeartSvga(
                            if (
                                !LocaleManager.isRtlLayout
                            ) "level_1_heart_right.svga" else "level_1_heart_left.svga"
                        ) {
                            mBinding?.micContainerView?.setHeartBg(
                                if (
                                    LocaleManager.isRtlLayout
                                ) DrawableIds.heart_bg_left else DrawableIds.heart_bg_right
                            )
                        }
                    }
                } else if (data.game_level == 2) {
                    // Level-2 response: members and level-2 buttons are rebound and the float is
                    // hidden before the shot animation plays.
                    mBinding?.layoutCountDown?.visibility = View.GONE

                    mBinding?.micContainerView?.bindMembers(data.members)

                    mBinding?.micContainerView?.initButtonState(data.members, 2)
                    mBinding?.micContainerView?.showQbtFloat(
                        false
                    )
                    mBinding?.countDownView?.visibility = View.VISIBLE
                    val quitCount = data.members?.firstOrNull {
                        !it.response
                    }
                    // Both members have shot. The countdown stops and mBothShot is set so the
                    // single-shot callbacks keep out. The shot SVGA plays, an avatar SVGA follows
                    // at 2000 ms and the success effect at 3000 ms. The flag clears 4500 ms after
                    // that, about 7500 ms in total, and a parked message is replayed.
                    if (quitCount == null) {
                        mBinding?.countDownView?.stopCountDown()

                        mBothShot = true
                        isPlayingAnimation = true
                        if (data.members?.firstOrNull()?.member_id == data.member_id) {

                            mBinding?.micContainerView?.playShotToRightSvga {

                            }

                            ThreadUtils.runOnMainDelayed(2000) {
                                mBinding?.micContainerView?.playRightAvatarSvga()
                            }
                        } else {
                            mBinding?.micContainerView?.playShotToLeftSvga {

                            }
                            ThreadUtils.runOnMainDelayed(2000) {
                                mBinding?.micContainerView?.playLeftAvatarSvga()
                            }
                        }

                        ThreadUtils.runOnMainDelayed(3000) {
                            // Both avatars are looked up in the current room by the ids of the
                            // first two members. A member not found in the room contributes an
                            // empty string instead of an avatar URL.
                            mBinding?.svgaSuccess?.showEffectTo(
                                "level_2_success_end.svga",
                                arrayOf(
                                    "txz",
                                    "txy"
                                ),
                                arrayOf(
                                    DranoLorState.currentRoom?.getMemberById(
                                        data.members?.firstOrNull()?.id
                                    )?.avatar_url ?: ""
                                    ,
                                    DranoLorState.currentRoom?.getMemberById(
                                        data.members?.getOrNull(1)?.id
                                    )?.avatar_url ?: ""
                                ),
                                true,
                                intArrayOf(
                                    UiKitSVGAImageView.setupImageType,
                                    UiKitSVGAImageView.setupImageType
                                ),
                                null,
                                ""
                            )

                            ThreadUtils.runOnMainDelayed(4500) {

                                isPlayingAnimation = false
                                mNextLevelStart?.let {
                                    it.cur_timestamp = (it.cur_timestamp ?: 0L) + 2000
                                    showUiWithData(it)
                                }

                            }
                        }

                    } else {
                        // One side has shot. The animation flag is held for the 2000 ms shot and
                        // avatar SVGAs and then released, unless a two-sided success has started
                        // meanwhile, in which case that sequence owns the flag.
                        isPlayingAnimation = true
                        mBothShot = false
                        if (data.members?.firstOrNull()?.response == true) {

                            // When the shot finishes, the float comes back at an opacity based on
                            // the local user's response, unless both have shot by then.
                            mBinding?.micContainerView?.playShotToRightSvga {
                                if (!mBothShot) {
                                    mBinding?.micContainerView?.showQbtFloat(
                                        true
                                        , if (
                                            data.members?.firstOrNull { it.id == mSelfId }?.response == true
                                        ) 0.5f else 1f
                                    )
                                }
                            }
                            ThreadUtils.runOnMainDelayed(2000) {
                                mBinding?.micContainerView?.playRightAvatarSvga()
                                if (!mBothShot) {
                                    isPlayingAnimation = false
                                }
                            }
                            // The return keeps the shot from the other direction below from also
                            // playing.
                            return
                        }
                        mBinding?.micContainerView?.playShotToLeftSvga {
                            if (!mBothShot) {
                                mBinding?.micContainerView?.showQbtFloat(
                                    true
                                    , if (data.members?.firstOrNull { it.id == mSelfId }?.response == true
                                    ) 0.5f else 1f
                                )
                            }
                        }
                        ThreadUtils.runOnMainDelayed(2000) {
                            mBinding?.micContainerView?.playLeftAvatarSvga()
                            if (!mBothShot) {
                                isPlayingAnimation = false
                            }
                        }
                    }

                }
            }
            // Starts level 2 or 3. A message that arrives while an animation plays is parked in
            // mNextLevelStart and replayed later by a Lighten callback.
            MatchEventType.NextLevelStart.value -> {
                LogFacade.info(TAG, "NextLevelStart :: ${data.game_level}  isPlayingAnimation$isPlayingAnimation")
                // Levels below 3 are parked during an animation. Level 3 continues to its own
                // branch below, which decides separately whether to park.
                if (isPlayingAnimation && data.game_level != 3) {
                    mNextLevelStart = data
                    return
                } else {
                    // Level 2 shows the topic slogans, restarts the countdown, plays a 4000 ms
                    // title SVGA and binds members with level-2 buttons.
                    if (data.game_level == 2) {
                        mBinding?.ivLevelTitle?.visibility = View.INVISIBLE
                        mBinding?.countDownView?.visibility = View.VISIBLE

                        addTopic(data.slogans)
                        mBinding?.countDownView?.startCountDown(data.seconds)
                        nextLevelTitleSvga(
                            withLanguageSuffix("level_2_start_title.svga"),
                            4000,
                            DrawableIds.level_2_title
                        )

                        mBinding?.micContainerView?.showViewByLevel(2)
                        mBinding?.micContainerView?.bindMembers(data.members)
                        mBinding?.micContainerView?.initButtonState(data.members, 2)
                        // This sets the animation flag, so LiveNormal messages below level 3
                        // return early until one of the paths in this class that clears the flag
                        // runs.
                        isPlayingAnimation = true
                        mBinding?.micContainerView?.showQbtFloat(
                            true
                            , if (data.members?.firstOrNull {
                                    it.id == mSelfId
                                }?.response == true) 0.5f else 1f
                        )
                        // The float direction follows the same seat rules as in the level-2
                        // LiveNormal branch.
                        if (data.members?.firstOrNull()?.id == AuthManager.userId) {
                            mBinding?.micContainerView?.playFloatSvga(
                                if (
                                    LocaleManager.isRtlLayout
                                ) "level_2_qbt_float_to_left.svga"
                                else
                                    "level_2_qbt_float_to_right.svga"
                            )
                        } else if (data.members?.getOrNull(1)?.id == AuthManager.userId) {
                            mBinding?.micContainerView?.playFloatSvga(
                                if (
                                    !LocaleManager.isRtlLayout
                                ) "level_2_qbt_float_to_left.svga"
                                else
                                    "level_2_qbt_float_to_right.svga"
                            )
                        } else {
                            mBinding?.micContainerView?.playFloatSvga(
                                if (
                                    LocaleManager.isRtlLayout
                                ) "level_2_qbt_float_to_left.svga"
                                else
                                    "level_2_qbt_float_to_right.svga"
                            )
                        }

                    }
                    // The level-3 countdown restarts even when the message is parked. The views
                    // change only when no animation plays; otherwise the message is stored for
                    // replay.
                    if (data.game_level == 3) {
                        mBinding?.countDownView?.startCountDown(data.seconds)
                        if (!isPlayingAnimation) {
                            mBinding?.topicView?.stopViewAnimator()
                            mBinding?.topicView?.visibility = View.GONE
                            mBinding?.countDownView?.visibility = View.VISIBLE
                            mBinding?.ivLevelTitle?.visibility = View.INVISIBLE
                            nextLevelTitleSvga(
                                withLanguageSuffix("level_3_start_title.svga"),
                                4000,
                                DrawableIds.level_3_title
                            )
                            mBinding?.micContainerView?.showViewByLevel(3)
                            mBinding?.micContainerView?.updateStartTime()
                            mBinding?.micContainerView?.bindMembers(data.members)
                            mBinding?.micContainerView?.initButtonState(data.members, 3)
                            // A marker event is posted once the level-3 views are in place.
                            EventBusHelper.post2(
                                MarkerEvent()
                            )
                        } else {
                            mNextLevelStart = data
                        }
                    }
                }
            }
            // A failed end only stops the countdown. A successful end is only logged.
            MatchEventType.GameEndFailed.value->{
                mBinding?.countDownView?.stopCountDown()
            }
            MatchEventType.GameEndOK.value->{
                LogFacade.info(TAG, "GameEndOK :: ${data.game_level}")
            }
        }

    }

    /**
     * A non-empty slogan list shows the topic view and starts its animator. A null or empty list
     * hides the view.
     */
    private fun addTopic(list: List<String>?) {
        if (!list.isNullOrEmpty()) {
            mBinding?.topicView?.apply {
                visibility = VISIBLE
                setDatas(list)
                startViewAnimator()
            }
        } else {
            mBinding?.topicView?.visibility = View.GONE
        }

    }

    /**
     * Returns true only when the last bound message has the same level and game id and its first
     * two members match in both id and response. Example: the same ids with the second member's
     * response turning true gives false, so the heart is rebound. There is no previous message, or
     * it had no members, also gives false.
     */
    private fun checkDataIsSame(data: DranoLorRoomMsg): Boolean {
        return if (mLastBindData?.run {
                this.game_level == data.game_level && this.game_id == data.game_id
            } == true) {
            mLastBindData?.run {
                if (this.members.isNullOrEmpty()) {
                    return false
                }
                this.members?.firstOrNull()?.id == data.members?.firstOrNull()?.id &&
                        this.members?.getOrNull(1)?.id == data.members?.getOrNull(1)?.id
            } == true &&

                    mLastBindData?.run {
                        this.members?.firstOrNull()?.response == data.members?.firstOrNull()?.response &&
                                this.members?.getOrNull(1)?.response == data.members?.getOrNull(1)?.response
                    } == true

        } else
            false
    }

    /**
     * The reward view becomes visible only if the request succeeds. It is hidden 3000 ms after the
     * request is sent, whether or not a response has arrived.
     */
    private fun showReward(gameLevel: Int) {
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val room = DranoLorState.currentRoom
        // A room id that does not parse as an integer is sent as null.
        val anInt = room?.id?.toIntOrNull()
        api.getTrystCpRewardDetail(anInt, mData?.game_id, gameLevel).enqueueApi {
            onSuccess = { _, _ ->
                mBinding?.rewardView?.visibility = View.VISIBLE
            }

        }

        ThreadUtils.runOnMainDelayed(3000) {
            mBinding?.rewardView?.visibility = View.GONE
        }
    }

    /**
     * Fades the overlay out over 300 ms when it is visible, and does nothing otherwise. The reset
     * runs both at animation end and in a 300 ms delayed callback. Only the delayed callback posts
     * the marker event, and only when postMarker is true.
     */
    fun transitToNormal(postMarker: Boolean = false) {
        if (visibility == View.VISIBLE) {
            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = 300
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    visibility = View.GONE
                    mBinding?.countDownView?.stopCountDown()
                    clearMessage()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            startAnimation(alphaAnimation)
            ThreadUtils.runOnMainDelayed(300) {
                visibility = View.GONE
                mBinding?.countDownView?.stopCountDown()
                clearMessage()
                if (postMarker) {
                    EventBusHelper.post2(
                        MarkerEvent()
                    )
                }

            }

        }
    }

    /**
     * Only a view that is not already visible is faded in, so repeated messages do not restart the
     * 500 ms fade.
     */
    private fun showWithAnimation() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 500
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            startAnimation(alphaAnimation)
        }
    }

    /**
     * Shows the title background with the static title hidden while the SVGA plays, then shows the
     * static image when playback finishes. Each call replaces the previous callback. The flag is
     * also cleared after duration milliseconds, in case the finish callback does not arrive.
     */
    private fun nextLevelTitleSvga(
        url: String,
        duration: Int,
        image: Int
    ) {

        isPlayingTitleSvga = true
        mBinding?.ivTitleBg?.visibility = View.VISIBLE
        mBinding?.ivLevelTitle?.visibility = View.INVISIBLE
        mBinding?.ivLevelTitle?.setImageResource(image)
        mBinding?.svgaTitle?.showEffect(url)
        mBinding?.svgaTitle?.setCallback(object : SVGACallback {
            override fun onFinished() {
                mBinding?.ivLevelTitle?.visibility = View.VISIBLE
                mBinding?.ivLevelTitle?.setImageResource(image)
                isPlayingTitleSvga = false
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(p0: Int, p1: Double) {

            }

        })
        ThreadUtils.runOnMainDelayed(duration.toLong()) {
            isPlayingTitleSvga = false

        }
    }

    /**
     * Maps 1 to 10 to the matching countdown image. Any other value, such as 0 or 15, falls back
     * to the image for 10.
     */
    private fun getStartNumberRes(value: Int): Int {
        return when (value) {
            1 -> DrawableIds.count_down_1
            2 -> DrawableIds.count_down_2
            3 -> DrawableIds.count_down_3
            4 -> DrawableIds.count_down_4
            5 -> DrawableIds.count_down_5
            6 -> DrawableIds.count_down_6
            7 -> DrawableIds.count_down_7
            8 -> DrawableIds.count_down_8
            9 -> DrawableIds.count_down_9
            10 -> DrawableIds.count_down_10
            else -> DrawableIds.count_down_10
        }
    }

    /**
     * A player instance is created when none is held. Any exception, such as a missing asset, is
     * caught and ignored, so the start music is best effort.
     */
    private fun playStartMusic() {

        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
        }
        try {
            context.assets.openFd("start_match_find_cp_music.mp3").use {
                mMediaPlayer?.setDataSource(
                    it.fileDescriptor,
                    it.startOffset,
                    it.length
                )

                mMediaPlayer?.prepare()
                mMediaPlayer?.setOnPreparedListener {

                    mMediaPlayer?.start()

                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Any held player is released, playing or not, so the next playStartMusic call starts with a
     * new one.
     */
    private fun releaseMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    /**
     * Stops the round countdown without changing visibility.
     */
    fun clearCountDown() {
        mBinding?.countDownView?.stopCountDown()
    }

    fun clearMessage() {
        (mBinding?.rvMessages?.adapter as? TwoPersonChatListAdapter)?.clearMessages()
    }

    /**
     * Dismisses both tracked dialogs and drops the references, so a later show starts fresh.
     */
    fun clearDialogs() {
        mTimeoutDialog?.dismissAllowingStateLoss()
        mTimeoutDialog = null
        mQuitDialog?.dismissAllowingStateLoss()
        mQuitDialog = null
    }

    /**
     * The countdown always stops. The view stays visible while an animation plays, so a success
     * sequence is not cut off.
     */
    fun hide() {
        mBinding?.countDownView?.stopCountDown()
        if (isPlayingAnimation) {

            return
        }
        visibility = View.GONE
    }

    /**
     * The first message creates the adapter with a list seeded by that message, together with the
     * vertical layout and the click listener. Later messages are appended and the list scrolls to
     * the newest one.
     */
    fun showMessage(msgBean: PublicLiveChatMsgBean) {
        if (mBinding?.rvMessages?.adapter == null) {
            mBinding?.rvMessages?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val adapter = context?.let {
                val list: ArrayList<PublicLiveChatMsgBean> = ArrayList()
                list.add(msgBean)
                TwoPersonChatListAdapter(
                    it,
                    list
                )
            }
            mBinding?.rvMessages?.adapter = adapter
            adapter?.setMemberOperateListener(object : TwoPersonChatListAdapter.MemberOperateListener {
                // Before anything else, the member's mic state is refreshed from the room, with 3
                // used when the member is not found there. Clicks on the local user's own avatar
                // stop there. Other members open a dialog that gets the game-start entry when
                // there is one and a flag that is true for level 1.
                override fun onAvatarClick(member: DranoLorMember?) {
                    member?.let {
                        member.mic_state =
                            DranoLorState.currentRoom?.getMemberById(member.id)?.mic_state
                                ?: 3
                    }
                    if (member?.id == mSelfId) {
                        return
                    }
                    NavigationManager.getCurrentFragment()?.childFragmentManager?.let {
                        val target = mMemberListForTags?.firstOrNull { tagMember ->
                            tagMember.id == member?.id
                        } ?: member
                        FindCpMemberDialog
                            .newInstance(
                                target,
                                mData?.game_level == 1
                            )
                            .show(it, "FindCpMemberDialog")
                    }

                }

                // A name click only refreshes the member's mic state from the room. No dialog is
                // opened.
                override fun onNameClick(member: DranoLorMember?) {
                    member?.let {
                        member.mic_state =
                            DranoLorState.currentRoom?.getMemberById(member.id)?.mic_state
                                ?: 3
                    }
                }
            })
        } else {

            (mBinding?.rvMessages?.adapter as? TwoPersonChatListAdapter)?.addMessage(msgBean)
            // Scrolls to itemCount minus one, so the appended message is in view.
            mBinding?.rvMessages?.scrollToPosition((mBinding?.rvMessages?.adapter?.itemCount ?: 0) - 1)

        }

    }

    fun notifySelfSpeakDuration(duration: Int) {
        mBinding?.micContainerView?.notifySelfSpeakDuration(duration)
    }

    /**
     * Speaking effects are forwarded only while the overlay is visible.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        if (visibility == View.VISIBLE) {
            mBinding?.micContainerView?.notifyItemsSoundEffect(speakIds)
        }
    }

    /**
     * The chat list is redrawn on reattach, so messages added while the view was detached are
     * shown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding?.rvMessages?.adapter?.notifyDataSetChanged()
    }

    /**
     * The dialogs are dismissed only when they are attached to a parent fragment, but both
     * references are cleared anyway. The music player is released so it does not outlive the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTimeoutDialog?.let {
            if (it.parentFragment != null) {
                it.dismissAllowingStateLoss()
            }

        }
        mTimeoutDialog = null
        mQuitDialog?.let {
            if (it.parentFragment != null) {
                it.dismissAllowingStateLoss()
            }

        }
        mQuitDialog = null
        releaseMusic()
    }

    /**
     * Sets the action button to one of three states. It is locked for a female user at level 1 or
     * 2 when the config does not allow input before level 3. Otherwise a user on the mic gets
     * give-up, and a user off the mic gets the exit prompt.
     */
    private fun refreshCommonUI() {
        val member = AuthManager.memberManager.getMember()
        val enableFemaleInputBefore3 = mAppConfig?.tryst2_activity_config?.enable_female_input_before_3 ?: false
        // The config flag is treated as false when the config is missing, so the lock applies by
        // default.
        if ((mData != null && (mData?.game_level == 1 || mData?.game_level == 2)) && member.isFemale && !enableFemaleInputBefore3) {

            mBinding?.tvAction?.text = LocaleManager.getString2(StringRes2.female_input_locked)
            mBinding?.tvAction?.setNormalBackgroundColor(Color.parseColor("#1affffff"))
            mBinding?.tvAction?.setPressedBackgroundColor(Color.parseColor("#1affffff"))
            // Clearing the listener leaves the locked button without any action.
            mBinding?.tvAction?.setOnClickListener(null)
        } else {

            val memberById = DranoLorState.currentRoom?.getMemberById(AuthManager.userId)
            if (memberById != null && memberById.isInMic()) {
                // The mic icon is hidden for anchors (anchor_role above 0) and shown with the
                // current open or closed state for everyone else.
                mBinding?.ivMic?.visibility = if ((mSelfInfo?.anchor_role ?: 0) > 0) GONE else VISIBLE
                mBinding?.ivMic?.setImageResource(if (memberById.isMicOpen()) DrawableIds.mic_open else DrawableIds.mic_close)
                mBinding?.tvAction?.text = LocaleManager.getString2(
                    StringRes2.in_mic_action
                )

                mBinding?.tvAction?.setNormalBackgroundColor(Color.parseColor("#33000000"))
                mBinding?.tvAction?.setPressedBackgroundColor(Color.parseColor("#33000000"))
                mBinding?.tvAction?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {

                        giveUp()
                    }
                })
            } else {
                mBinding?.ivMic?.visibility = View.GONE
                mBinding?.tvAction?.text = LocaleManager.getString2(
                    StringRes2.off_mic_action
                )
                mBinding?.tvAction?.setNormalBackgroundColor(Color.parseColor("#1a000000"))
                mBinding?.tvAction?.setPressedBackgroundColor(Color.parseColor("#1a000000"))
                mBinding?.tvAction?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {

                        askExitGame()
                    }
                })
            }

        }
    }

    /**
     * Does nothing without a game id. The waive request ignores its result, and the UI waits for
     * the next room message.
     */
    private fun giveUp() {
        if (mData?.game_id == null) {
            return
        }
        val apiService = NetworkManager.createService(DranoLorApi::class.java)
        val room = DranoLorState.currentRoom
        val anInt = room?.id?.toIntOrNull()
        apiService.waiveLighten(anInt, mData?.game_id).enqueueApi {

        }
    }

    /**
     * Does nothing when the overlay is hidden. The icon is shown only for a user who is on the mic
     * and has anchor_role 0, and in every other case it is hidden.
     */
    fun refreshMicState() {
        if (visibility == View.VISIBLE) {
            val memberById = DranoLorState.currentRoom?.getMemberById(AuthManager.userId)
            if (memberById != null && memberById.isInMic()) {
                if (mSelfInfo != null && mSelfInfo?.anchor_role == 0) {
                    mBinding?.ivMic?.visibility = View.VISIBLE
                    mBinding?.ivMic?.setImageResource(if (memberById.isMicOpen()) DrawableIds.mic_open else DrawableIds.mic_close)
                    return
                }
            }
            mBinding?.ivMic?.visibility = View.GONE
        }
    }

    /**
     * The report is sent only when the room id parses as an integer and a game id is given.
     */
    fun reportShowPayDialog(gameId: Int?) {
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()
        if (roomId != null && gameId != null) {
            NetworkManager.createService(DranoLorApi::class.java).reportTrystPayRecharge(roomId, gameId).enqueueApi {

            }
        }
    }

    /**
     * Returns without calling complete when the level is 0 or the room id is nullish, so the
     * button-state callback is skipped in that case. In all other cases complete runs on success,
     * error and failure, but only success replaces mPayInfo.
     */
    private fun updatePayInfo(gameLevel: Int, complete: () -> Unit) {
        val roomId = DranoLorState.currentRoom?.id
        if (gameLevel == 0 || isNullish(roomId)) {
            return
        }
        val api = NetworkManager.createService(DranoLorApi::class.java)
        api.getTaskPayInfo(roomId, gameLevel).enqueueApi {
            onSuccess = { _, it ->
                mPayInfo = it
                complete()
            }
            onError = { error, errorResponse ->
                complete()
            }
            onFailure = { _, _ ->
                complete()
            }
        }
    }

    /**
     * The request is made only for a room id that parses to a non-zero integer. Success and error
     * both record an analytics event with the game id as content type. On success the rose count
     * is sent as the message; on error the error and response text are sent.
     */
    private fun lightHeart(payType: Int, roseCount: Int) {
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()
        if (roomId == null || roomId == 0) return
        val api = NetworkManager.createService(DranoLorApi::class.java)
        api.lightenHeart(roomId, payType, roseCount, "Tryst2Activity", mData?.game_id).enqueueResponse(false) {
            onSuccess = { _, _ ->
                sensorApiEvent(
                    DranoLorState.currentRoom?.id,
                    "${mData?.game_id}",
                    true,
                    "",
                    "$roseCount"
                )
            }
            onError = { error, errorResponse ->

                sensorApiEvent(
                    DranoLorState.currentRoom?.id,
                    "${mData?.game_id}",
                    false,
                    if (!isNullish(error.toString())) error.toString() else "",
                    errorResponse.toString()
                )
            }

        }
    }

    /**
     * Builds the pay line for the timeout button. Free pays give an empty line. Rose pays show the
     * discounted count when there is one, then rose_count, then 10; for example, no discount and a
     * rose_count of 20 gives "x20". Experience card pays append the card count, or 1 when it is
     * missing, with no separator.
     */
    private fun getSubText(): String {
        when (mPayInfo?.pay_type) {
            PublicLivePayInfo.PayType.Free.value -> {
                return ""
            }
            PublicLivePayInfo.PayType.Rose.value -> {
                return LocaleManager.getString2(
                    StringRes2.pay_rose
                ) + " x" + (mPayInfo?.discount_rose ?: mPayInfo?.rose_count ?: 10).toString()
            }
            PublicLivePayInfo.PayType.ExperienceCard.value -> {
                return LocaleManager.getString2(StringRes2.pay_experience_card) + (mPayInfo?.experience_card_count ?: 1)
            }
            else->{
                return ""
            }
        }
    }

    fun notifyLiveMembers() {

        // Members are rebound only while the mic container is shown, using the members from the
        // latest message.
        if (mBinding?.micContainerView?.visibility == View.VISIBLE) {

            mBinding?.micContainerView?.bindMembers(mData?.members)
        }

    }

    fun onDestroy() {

    }

    /**
     * Prompts the local user to light the heart or shoot the arrow after the other member has
     * acted. It is skipped at level 3, when the local user has already responded, when there are
     * not exactly two members, or when the other member's nickname is not found in the room.
     */
    private fun showTimeOutDialog() {
        if (mData?.game_level == 3) {
            return
        }
        if (mData?.members?.firstOrNull {
                it.id == AuthManager.userId
            }?.response == true) {
            return
        }
        if (mData?.members?.size != 2) {
            return
        }
        val nickname = DranoLorState.currentRoom?.getMemberById(
            mData?.members?.firstOrNull {
                it.id != AuthManager.userId
            }?.id
        )?.nickname
        if (isNullish(nickname)) {
            return
        }
        // The user's own mic is closed first, for non-anchor users only.
        if (mSelfInfo != null && mSelfInfo?.anchor_role == 0) {
            closeSelfMic()
        }
        // Any open timeout or exit dialog is dismissed first, so only one of these prompts is on
        // screen.
        if (mTimeoutDialog != null) {
            mTimeoutDialog?.dismissAllowingStateLoss()
            mTimeoutDialog = null
        }
        if (mQuitDialog != null) {
            mQuitDialog?.dismissAllowingStateLoss()
            mQuitDialog = null
        }
        PublicLiveDoubleGameCommonDialog().apply {
            setTitle(
                "$nickname ${
                    LocaleManager.getString2(StringRes2.timeout_title)
                }"
            )

            setNegativeBtn(LocaleManager.getString2(StringRes2.timeout_cancel)) {
            }
            // Level-1 pay info labels the button as lighting a heart, and any other level labels
            // it as shooting an arrow. The discount tip shows rose_count (10 when missing) and
            // appears only when a discount exists outside level 1.
            setPositiveBtn(if (mPayInfo?.game_level == 1)
                LocaleManager.getString2(
                    StringRes2.timeout_light_heart
                ) else LocaleManager.getString2(StringRes2.timeout_shoot_arrow),
                getSubText(),
                if (mPayInfo?.discount_rose != null && mPayInfo?.game_level != 1)
                    LocaleManager.getFormattedString(
                        StringRes2.timeout_discount_tip,
                        mPayInfo?.rose_count ?: 10
                    ) else null, {
                    LiveEventReporter.reportPopupClick(
                        "ActivityTryst2CP",
                        if (mPayInfo?.game_level == 1) "heart" else "arrow",
                        if (mPayInfo?.game_level == 1) "light" else "biu"
                    )
                    // The request falls back to the free pay type and sends the discounted count,
                    // then rose_count, then 0.
                    lightHeart(mPayInfo?.pay_type ?: PublicLivePayInfo.PayType.Free.value, mPayInfo?.discount_rose ?: mPayInfo?.rose_count ?: 0)}
            )
            // The dialog counts down from the configured value, 10 by default. Its finish callback
            // does nothing.
            setCountDown(
                mAppConfig?.tryst2_activity_config?.countdown ?: 10
            ) {
            }
            mTimeoutDialog = this
            LiveEventReporter.reportPopupExpose(
                "ActivityTryst2CP",
                if (mPayInfo?.game_level == 1) "heart" else "arrow"
            )
            NavigationManager.showDialog(this)
        }
    }

    /**
     * Android calls this when this view or one of its ancestors changes visibility. When the new
     * value is GONE, the countdown stops, the chat clears, both dialogs close and mData is reset,
     * so the next showUiWithData starts from scratch.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.GONE) {
            mBinding?.countDownView?.stopCountDown()
            clearMessage()
            mTimeoutDialog?.dismissAllowingStateLoss()
            mTimeoutDialog = null
            mQuitDialog?.dismissAllowingStateLoss()
            mQuitDialog = null
            mData = null

        }
    }

    /**
     * A female anchor with another member present first sees the evaluation dialog for that
     * member, and its callback then opens the continue-finding dialog. Everyone else goes straight
     * to the continue-finding dialog.
     */
    private fun showGameFailedDialog(data: DranoLorRoomMsg?) {
        val member = AuthManager.memberManager.getMember()
        if (member.anchor_role > 0 && member.isFemale) {

            val other = data?.members?.firstOrNull {
                it.id != mSelfId
            }
            if (other != null) {
                NavigationManager.showDialog(
                    PublicLiveEvaluateDialog.create(
                        data.members?.firstOrNull {
                            it.id != mSelfId
                        }?.id
                    ) {
                        showContinueFindDialog()

                    }
                )
                return
            }
            showContinueFindDialog()
        } else {

            showContinueFindDialog()
        }
    }

    /**
     * A confirmation dialog whose buttons only close it. Neither button triggers an action here.
     */
    private fun showContinueFindDialog() {
        NavigationManager
            .showDialog(
            PublicLiveDoubleGameCommonDialog().apply {
                setTitle(
                    LocaleManager.getString2(
                        StringRes2.continue_find_title
                    )
                )

                setNegativeBtn(
                    LocaleManager.getString2(
                        StringRes2.continue_find_cancel
                    )
                ) {
                }
                setPositiveBtn(

                    LocaleManager.getString2(
                        StringRes2.continue_find_confirm
                    ), ""
                ) {
                }

            }
        )
    }

    /**
     * Reports the shared animation flag, which is true during every lighten and shot sequence, not
     * only the success one.
     */
    fun isPlayingSuccessAnimation(): Boolean {
        return isPlayingAnimation
    }

    /**
     * Sends an "app_event_live" analytics event typed "api". The error and message fields are
     * added only when they are not nullish. Nothing is sent when the analytics plugin is not
     * found.
     */
    fun sensorApiEvent(roomId: String?, contentType: String?, success: Boolean, error: String? = "", message: String? = "") {
        val analytics = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytics?.handleEvent(
            BaseEvent("app_event_live").apply {
                put("event_type", "api")
                put("content_type", contentType)
                put("room_id", roomId)
                put("success", success)
                if (!isNullish(error)) {
                    put("error", error)
                }
                if (!isNullish(message)) {
                    put("message", message)
                }

            }
        )
    }

    /**
     * Quitting posts a PauseEvent and then shows the failed-game flow for the current message.
     * Staying does nothing. The dialog is stored so that hiding or detaching the view can dismiss
     * it.
     */
    fun askExitGame() {

        PublicLiveDoubleGameExitMicDialog().apply {
            setTitle(
                LocaleManager.getString2(
                    StringRes2.exit_game_title
                )
            )

            setNegativeBtn(
                LocaleManager.getString2(
                    StringRes2.exit_game_quit
                )
            )
            {
                EventBusHelper.post2(
                    PauseEvent()
                )
                showGameFailedDialog(mData)
            }
            setPositiveBtn(
                LocaleManager.getString2(
                    StringRes2.exit_game_stay
                )
            ) {
            }
            mQuitDialog = this
            NavigationManager.showDialog(this)
        }
    }

    /**
     * Always requests the mic closed (state 0). Success refreshes the icon, and error or failure
     * records a "mic_mute" analytics event.
     */
    private fun closeSelfMic() {
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val room = DranoLorState.currentRoom
        api.switchMic(room?.id, 0, null)?.enqueueApi {
            onSuccess = { _, _ ->
                refreshMicState()
            }
            onError = { error, errorResponse ->
                sensorApiEvent(
                    DranoLorState.currentRoom?.id,
                    "mic_mute",
                    false,
                    error.toString(),
                    errorResponse.toString()
                )
            }
            onFailure = { _, it ->
                sensorApiEvent(
                    DranoLorState.currentRoom?.id,
                    "mic_mute",
                    false,
                    it.toString()
                )
            }
        }
    }

    /**
     * Plays the before-game number countdown as a scale pulse, 2 to 0.8 to 1, lasting 1000 ms and
     * repeated needPlay minus 1 times, with needPlay capped at 10. Example with totalTime 5: the
     * image starts at 5, index starts at 6, the four repeats show 4, 3, 2 and 1, and the end hides
     * the countdown layout. A totalTime of 15 starts on the fallback image for 10 and counts 9
     * down to 1.
     */
    private fun enterAnimation(animationView: ImageView?, totalTime: Int = 5, isAnim: Boolean) {

        if (totalTime <= 0) {
            animationView?.visibility = View.GONE
            mBinding?.layoutCountDown?.visibility = View.GONE
        }
        animationView?.visibility = View.VISIBLE
        val needPlay = if (totalTime <= 10) totalTime else 10
        var index = 11 - needPlay
        animationView?.setImageResource(getStartNumberRes(totalTime))
        val animations: MutableList<Animator> = ArrayList()
        val animatorX = ObjectAnimator.ofFloat(animationView, "scaleX", 2f, 0.8f, 1f)
        // With isAnim false the duration is 0, so the repeats finish almost at once.
        animatorX.duration = if (!isAnim) 0 else 1000
        animatorX.repeatCount = needPlay - 1
        animatorX.interpolator = AccelerateDecelerateInterpolator()
        val animatorY = ObjectAnimator.ofFloat(animationView, "scaleY", 2f, 0.8f, 1f)
        animatorY.duration = if (!isAnim) 0 else 1000
        animatorY.repeatCount = needPlay - 1
        animatorY.interpolator = AccelerateDecelerateInterpolator()
        // Only the X animator updates the image and hides the views, because both animators have
        // the same duration and repeat count.
        animatorX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animationView?.visibility = View.GONE
                mBinding?.layoutCountDown?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                // each repeat shows the next lower number
                ++index
                animationView?.setImageResource(getStartNumberRes(11 - index))
            }
        })
        animations.add(animatorX)
        animations.add(animatorY)
        val animatorSet = AnimatorSet()
        // 两个动画同时播放
        animatorSet.playTogether(animations)
        // 启动动画
        try {
            // If the start throws, the countdown views are hidden and the stack trace is logged,
            // so the overlay does not stay stuck on a number.
            animatorSet.start()
        } catch (argExceptionstart: Throwable) {
            animationView?.visibility = View.GONE
            mBinding?.layoutCountDown?.visibility = View.GONE
            val arg =
                java.util.LinkedHashMap<String, String>()
            if (argExceptionstart is java.lang.Exception) {
                arg["type"] = "exception"
            } else {
                arg["type"] = "error"
                java.lang.RuntimeException(" failed:")
            }
            Log.e(
                TAG,
                "$TAG anim start failed:${Log.getStackTraceString(argExceptionstart)}"
            )
        }

    }

}
