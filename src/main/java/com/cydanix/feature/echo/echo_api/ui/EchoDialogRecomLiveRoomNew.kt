/*
 * Shows one recommended live room in a centered dialog, using a RecomRoomDialogInfo read from the
 * fragment arguments: avatar, nickname, age, up to three tags and content text, with a pulsing
 * join button. onCreate reads the argument. onCreateView inflates the binding once, fills the
 * views, wires the close and join buttons, sends two exposure analytics events and posts
 * RecomFullDialogDismissEvent(true). onDismiss cancels the join animation and posts the same event
 * with false. Every read of the room info goes through safe calls, so a missing argument gives
 * empty texts and analytics values that fall back to room_id 0.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.app.Dialog
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.DangerousFuncChecker
import com.cydanix.setVisible
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogRecomLiveRoomCenterNewBinding
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

import analytics.AnalyticsApi
import config.isAdsReviewNotActive
import echo.DrawableIds
import app.event7.RecomFullDialogDismissEvent
import app.event.EventBusHelper
import app.router2.Router
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.gift3.DensityUtil
import app.util5.dpToPx

class EchoDialogRecomLiveRoomNew : BaseDialogFragment() {
    /**
     * Stays null when the argument is absent or not a RecomRoomDialogInfo, because the safe cast
     * yields null instead of throwing.
     */
    private var mRoomInfo: RecomRoomDialogInfo? = null
    /**
     * Kept as a field so onDismiss can cancel the endlessly repeating pulse that initView starts.
     */
    private var mJoinAnimator: ObjectAnimator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView, the listeners and every analytics method
        // read this value.
        mRoomInfo = (arguments?.getSerializable(BUNDLE_KEY_ROOM_INFO) as? RecomRoomDialogInfo)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept once created, so view setup, both exposure events and the true event
        // fire only on the first inflate. Later calls return the same root.
        if (mBinding == null) {
            mBinding = EchoDialogRecomLiveRoomCenterNewBinding.inflate(inflater, container, false)
            initView()
            initListener()
            sensorPopupExpose()
            sensorAlrivioExpose()
            // The matching event with false is posted from onDismiss.
            EventBusHelper.post(RecomFullDialogDismissEvent(true))
        }
        return mBinding?.root
    }

    private var mBinding: EchoDialogRecomLiveRoomCenterNewBinding? = null
    private fun initListener() {
        // The "close" click event is logged before dismissing.
        mBinding?.btnClose?.setOnClickListener {
            sensorPopupClick("close")
            dismissAllowingStateLoss()
        }
        mBinding?.btnJoin?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismissal comes first. The analytics and routing below still run afterwards,
                // because they only read mRoomInfo, which dismissal leaves untouched.
                this@EchoDialogRecomLiveRoomNew.dismissAllowingStateLoss()
                sensorAlrivioClick()
                sensorPopupClick("accept")
                // A mode of exactly 100 routes to /friend/live. Any other value, including a null
                // mode or a missing room info, routes to /live/join.
                val path = if (mRoomInfo?.mode == 100) {
                    Router.route("/friend/live")
                } else {
                    Router.route("/live/join")
                }
                // n_type, room_type, ensure_join and the two source strings are fixed for every
                // join from this popup. Only room_id and mode come from the room info.
                path.addParameter("live_params", LiveParamsBean().apply {
                    room_id = mRoomInfo?.room_id
                    n_type = 1
                    room_type = 20001
                    ensure_join = true
                    // The bean's own default mode is kept when the room info has no mode.
                    if (mRoomInfo?.mode != null) {
                        mode = mRoomInfo?.mode
                    }
                    come_from = "pop_big"
                    enter_type = "avatar_recommed_popup"
                }).build()
            }
        })
    }

    private fun initView() {
        // A null or false isMale takes the female branch, so an absent room info shows the female
        // styling.
        if (mRoomInfo?.isMale == true) {
            mBinding?.ivGenderBg?.setImageResource(DrawableIds.genderBgMale)
            mBinding?.ivGenderDecor?.setImageResource(DrawableIds.genderDecorMale)
            mBinding?.svgaWave?.setmLoops(-1)
            mBinding?.svgaWave?.showEffect("big_avatar_wave_male.svga", null)
            mBinding?.btnJoin?.setBackgroundResource(DrawableIds.joinBgMale)
            mBinding?.tvNickname?.setTextColor(Color.parseColor("#0BA5E6"))
        } else {
            mBinding?.ivGenderBg?.setImageResource(DrawableIds.genderBgFemale)
            mBinding?.ivGenderDecor?.setImageResource(DrawableIds.genderDecorFemale)
            mBinding?.svgaWave?.setmLoops(-1)
            mBinding?.svgaWave?.showEffect("big_avatar_wave_female.svga", null)
            mBinding?.btnJoin?.setBackgroundResource(DrawableIds.joinBgFemale)
            mBinding?.tvNickname?.setTextColor(Color.parseColor("#FE3EA5"))
        }

        // The eight keyframes are evenly spaced in animation fraction, giving seven segments of
        // 1/7 each. The first four make two pulses up to 1.2x, and the last three hold at 1x,
        // which leaves a pause before each restart.
        mJoinAnimator = ObjectAnimator.ofPropertyValuesHolder(
            mBinding?.btnJoin,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f, 1.2f, 1f, 1f, 1f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f, 1.2f, 1f, 1f, 1f, 1f)
        )
        mJoinAnimator?.duration = 2000
        mJoinAnimator?.setRepeatMode(ValueAnimator.RESTART)
        // With infinite repeats, the cancel in onDismiss is the only place this animator is
        // stopped.
        mJoinAnimator?.setRepeatCount(ValueAnimator.INFINITE)
        mJoinAnimator?.start()
        mBinding?.avatarView?.showAvatarWithPath(mRoomInfo?.avatar_url, mRoomInfo?.svga_name)
        mBinding?.tvNickname?.text = mRoomInfo?.nickname ?: ""
        mBinding?.tvAge?.text = mRoomInfo?.age ?: ""
        // Tags are ordered interest tag, then extra tag, and null tags are skipped. So a room with
        // only extra_tag shows it in tvTag1.
        val tags = ArrayList<String>()
        mRoomInfo?.let {
            it.interest_tag?.let { tag ->
                tags.add(tag)
            }
            it.extra_tag?.let { tag ->
                tags.add(tag)
            }
        }
        // The info row is visible exactly when isAdsReviewNotActive() returns false.
        mBinding?.llInfo?.setVisible(!DangerousFuncChecker.currentConfig.isAdsReviewNotActive())
        // All three tag views are hidden first, so only the slots filled by the loop below become
        // visible.
        mBinding?.tvTag1?.visibility = View.GONE
        mBinding?.tvTag2?.visibility = View.GONE
        mBinding?.tvTag3?.visibility = View.GONE
        tags.take(3).forEachIndexed { index, s ->
            if (index == 0) {
                mBinding?.tvTag1?.visibility = View.VISIBLE
                mBinding?.tvTag1?.text = s
            }
            if (index == 1) {
                mBinding?.tvTag2?.visibility = View.VISIBLE
                mBinding?.tvTag2?.text = s
            }
            if (index == 2) {
                mBinding?.tvTag3?.visibility = View.VISIBLE
                mBinding?.tvTag3?.text = s
            }
        }

        mBinding?.tvContent?.text = mRoomInfo?.content ?: ""
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the infinite pulse before announcing that the dialog is gone.
        mJoinAnimator?.cancel()
        EventBusHelper.post(RecomFullDialogDismissEvent(false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is configured here in onStart. The width is the screen width minus
        // 33dp on each side: a 1080 px screen at density 3 gives 1080 - 2 * 99 = 882 px.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val screenWidth = DensityUtil.getScreenWidth(context)
        dialog?.window?.setLayout(screenWidth - 33.dpToPx() * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Taps outside the dialog do not dismiss it, so the close and join buttons are the only
        // dismiss paths set up here.
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun sensorPopupExpose() {
        val baseEvent = BaseEvent("inviting_popup_expose")
        baseEvent.put("popup_type", "avatar_recomend_popup")
        // Falls back to 0 when the room info or its room_id is null.
        baseEvent.put("room_id", mRoomInfo?.room_id ?: 0)
        // Maps alert_type, not mode, through the companion constants. A null or unmatched
        // alert_type leaves room_type out of the event entirely.
        when (mRoomInfo?.alert_type) {
            ROOM_MODE_SIX -> {
                baseEvent.put("room_type", "public_audio_social")
            }
            ROOM_MODE_SIX_GAME -> {
                baseEvent.put("room_type", "public_audio_game")
            }
            ROOM_MODE_TWO -> {
                baseEvent.put("room_type", "ActivityTryst2CP")
            }
            ROOM_MODE_THREE -> {
                baseEvent.put("room_type", "AudioTrystTriadic")
            }
            ROOM_MODE_NINE -> {
                baseEvent.put("room_type", "MakeFriends9")
            }
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(baseEvent)
    }

    private fun sensorAlrivioExpose() {
        val baseEvent = BaseEvent("alrivio_popup_expose")
        baseEvent.put("title", "room_invite")
        baseEvent.put("attachment_id", mRoomInfo?.room_id ?: 0)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(baseEvent)
    }

    /**
     * Uses the same alert_type mapping as the exposure event, plus button_content, which is
     * "close" or "accept" from the two listeners.
     */
    private fun sensorPopupClick(content: String) {
        val baseEvent = BaseEvent("inviting_popup_click")
        baseEvent.put("popup_type", "avatar_recomend_popup")
        baseEvent.put("button_content", content)
        baseEvent.put("room_id", mRoomInfo?.room_id ?: 0)
        when (mRoomInfo?.alert_type) {
            ROOM_MODE_SIX -> {
                baseEvent.put("room_type", "public_audio_social")
            }
            ROOM_MODE_SIX_GAME -> {
                baseEvent.put("room_type", "public_audio_game")
            }
            ROOM_MODE_TWO -> {
                baseEvent.put("room_type", "ActivityTryst2CP")
            }
            ROOM_MODE_THREE -> {
                baseEvent.put("room_type", "AudioTrystTriadic")
            }
            ROOM_MODE_NINE -> {
                baseEvent.put("room_type", "MakeFriends9")
            }
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(baseEvent)
    }

    /**
     * Unlike the other analytics methods this one is public. Within this class it is called only
     * from the join listener.
     */
    fun sensorAlrivioClick() {
        val baseEvent = BaseEvent("alrivio_popup_click")
        baseEvent.put("title", "room_invite")
        baseEvent.put("attachment_id", mRoomInfo?.room_id ?: 0)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(baseEvent)
    }

    companion object {
        /**
         * These values are compared against alert_type in the two popup analytics methods. They
         * are not compared with the mode used for routing.
         */
        const val ROOM_MODE_TWO = 0 // 双人房
        const val ROOM_MODE_SIX = 1 // 普通六人房
        const val ROOM_MODE_SIX_GAME = 2 // 游戏六人房
        const val ROOM_MODE_NINE = 3 // 普通九人房
        const val ROOM_MODE_THREE = 4 // 三人房
        const val BUNDLE_KEY_ROOM_INFO = "bundle_key_room_info"
    }
}
