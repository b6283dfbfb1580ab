/*
 * Shows a centered dialog that invites the user into a recommended live room, built from a
 * serialized RecomRoomDialogInfo. newInstance packs the info into the arguments Bundle, onCreate
 * reads it back into mRoomInfo, and the first onCreateView inflates the binding, fills and wires
 * the views, sends three exposure reports and posts RecomFullDialogDismissEvent(true). The accept
 * button reports clicks, dismisses and routes into the room with a LiveParamsBean, while the close
 * button reports and dismisses. onDismiss posts the event with false and stops both SVGA
 * animations, and onStart sizes the window.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.common2.AppState
import app.config2.ConfigManager
import app.date.TimeUtils
import app.event.EventBusHelper
import app.event7.RecomFullDialogDismissEvent
import app.exposure.ExposureReporter
import app.util5.dpToPx
import app.gift3.DensityUtil
import app.gift3.showSvgaEffectOrFallback
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import app.uikit.AvatarResources
import analytics.AnalyticsApi
import statistics.BaseEvent
import echo.DrawableIds
import echo.StringIds
import review.isAdsReviewNotActive
import com.cydanix.DangerousFuncChecker
import app.util5.dp2px
import com.cydanix.hidden
import com.cydanix.show
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.DialogRecomLiveRoomCenterNewV2Binding
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.room.report.MicEventReport.EventType
import app.room.report.MicEventReport
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EchoDialogRecomLiveRoomNewV2 : BaseDialogFragment() {
    companion object {
        const val BUNDLE_KEY_ROOM_INFO = "bundle_key_room_info"
        /**
         * These mode constants are matched against alert_type in the two popup analytics methods
         * to pick the room_type label.
         */
        const val ROOM_MODE_NINE = 3
        const val ROOM_MODE_SIX = 1
        const val ROOM_MODE_SIX_GAME = 2
        const val ROOM_MODE_THREE = 4
        const val ROOM_MODE_TWO = 0

        /**
         * Returns null, and no dialog is created, when isAdsReviewNotActive reports true for the
         * current config, so callers must handle a null result. A null roomInfo is still stored,
         * and the views then fall back to their defaults.
         */
        fun newInstance(roomInfo: RecomRoomDialogInfo?): EchoDialogRecomLiveRoomNewV2? {
            if (isAdsReviewNotActive(
                    DangerousFuncChecker.getCurrentConfig()
                )) {
                return null
            }
            val dialog = EchoDialogRecomLiveRoomNewV2()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_ROOM_INFO, roomInfo)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Inflated once in onCreateView and kept afterwards, so a second onCreateView call reuses the
     * same views instead of rebuilding them.
     */
    private var mBinding: DialogRecomLiveRoomCenterNewV2Binding? = null
    private var mRoomInfo: RecomRoomDialogInfo? = null


    /**
     * 大数据 曝光实现
     */
    private fun bigDataExpose() {
        // Builds and sends the exposure report inside the lifecycle coroutine scope, with the work
        // done on the IO dispatcher.
        launchSafe(lifecycle.coroutineScope) {
            withContext(Dispatchers.IO) {
                val roomInfo = mRoomInfo?.room_info

                // Keeps only seats whose uid is non-empty. The list is null when room_info or
                // mic_areas is null, and onMicCount and onMicList are then reported as null.
                val isInOnMic = roomInfo?.mic_areas?.filter {
                    !it.uid.isNullOrEmpty()
                }?.toCollection(ArrayList()) // 过滤无用麦位

                // leader是否在麦上
                var leader = false
                // Example: leader id "7" with seat uids "7" and "" leaves ["7"] after filtering,
                // so leader becomes true and hostIsBeam is sent as 1. A missing leader id always
                // gives 0.
                if(!roomInfo?.ext?.leader?.id.isNullOrEmpty()) {
                    isInOnMic?.forEach {
                        if (it.uid == roomInfo?.ext?.leader?.id) {
                            leader = true
                        }
                    }
                }
                //埋点上报内容
                val json = MicEventReport
                    .buildJson(actionName = EventType.EXPOSE.value, recomid = roomInfo?.ext?.recommend_id ?: "", userId = AuthManager.getUserId(), roomId = roomInfo?.id, anchorId =  roomInfo?.ext?.leader?.id, sceneType = "pop_big", onlineCount = roomInfo?.live_count, familyNameplates = roomInfo?.ext?.nameplates,
                        familyLevel =  roomInfo?.ext?.family_grade?.grade, roomType = roomInfo?.mode, totalMicCount = roomInfo?.mode_mic_total,
                        onMicCount = isInOnMic?.size, openMicCount = null, onMicList = isInOnMic, leaderRole = roomInfo?.ext?.leader?.family_role, cgy = roomInfo?.ext?.leader?.cgy,
                        joinLimit = roomInfo?.join_limit, familyIsFull = null, exposeTime = TimeUtils.currentTimeMillis(), hotValue = roomInfo?.sort_value?.toLong(), hostIsBeam = if (leader) 1 else 0,
                        text = mBinding?.tvContent?.text?.toString() ?: "")

                // 曝光埋点上报
                ExposureReporter.reportExposure(json)
            }
        }
    }

    private fun initView() {
        mBinding?.let { vb ->
            // 房间背景
            val bottomWidth = dp2px(280)
            val bottomHeight = dp2px(221)
            ImageLoader.loadBackgroundWithDefaults(
                imageView = vb.ivRoomBg,
                placeHolder = DrawableIds.bgRecomLiveRoom,
                overrideWidth = bottomWidth,
                overrideHeight = bottomHeight
            )
            showWave()

            // 房主头像
            vb.avatarView.setPadding(0.dpToPx(), 0.dpToPx())
            vb.avatarView.showStaticAvatarAsDefault(true)
            val meta = GiftResourceUtil.getSvgaPath(
                AppState.getContext(),
                mRoomInfo?.svga_name
            )
            // Without an SVGA path the avatar gets 2dp padding and no margin. With one, the margin
            // becomes 9dp, presumably to leave room for the frame effect.
            if (meta.isNullOrEmpty()) {
                vb.avatarView.setPadding(2.dpToPx(), 2.dpToPx())
                vb.avatarView.setMargin(0.dpToPx(), 0)
            } else {
                vb.avatarView.setMargin(9.dpToPx(), 0)
            }
            vb.avatarView.showAvatarWithPath(mRoomInfo?.avatar_url, meta)

            // 家族等级图标
            val divertLevelIconRid = Router.route("/friend/live/get_family_level_res")
                .addParameter("level", mRoomInfo?.family_grade?.grade ?: 0)
                .build() as? Int ?: 0
            vb.ivFamilyLevel.setImageResource(divertLevelIconRid)

            // 背景
            val fLevel = mRoomInfo?.family_grade?.fighting_level ?: 1
            val namePlate = ConfigManager.getActiveConfigPref().get()?.family_app_config?.family_fighting_level_res?.get(fLevel.toString())?.name_plate
            val nameAr =  ConfigManager.getActiveConfigPref().get()?.family_app_config?.family_fighting_level_res?.get(fLevel.toString())?.name_plate_ar
            if (LocaleManager.isRtlLayout) {
                ImageLoader.loadUrlWithDefaults(vb.ivFamilyPlate,nameAr)
            }else{
                ImageLoader.loadUrlWithDefaults(vb.ivFamilyPlate,namePlate)
            }
            // Visibility of the plate, the nameplate text and the level icon depends only on
            // mRoomInfo.nameplates, not on whether the plate image loaded.
            if (!isNullish(mRoomInfo?.nameplates ?: "")) {
                vb.ivFamilyPlate.show()
                vb.tvNameplate.show()
                vb.ivFamilyLevel.show()
                vb.tvNameplate.text = mRoomInfo?.nameplates ?: ""
            } else {
                vb.ivFamilyPlate.hidden()
                vb.tvNameplate.hidden()
                vb.ivFamilyLevel.hidden()
            }

            // 房主性别
            if (mRoomInfo?.isMale == true) {
                vb.ivGender.setImageResource(DrawableIds.icMale)
                vb.ivGenderBg.setImageResource(DrawableIds.bgGenderMale)
            } else {
                vb.ivGender.setImageResource(DrawableIds.icFemale)
                vb.ivGenderBg.setImageResource(DrawableIds.bgGenderFemale)
            }
            vb.tvAge.text = mRoomInfo?.age ?: ""

            // A null or non-positive hotValue hides the fire icon but leaves tvHotValue's text
            // unchanged.
            if ((mRoomInfo?.hotValue ?: 0) > 0) {
                vb.ivFire.show()
                vb.tvHotValue.text = (mRoomInfo?.hotValue ?: 0).toString()
            } else {
                vb.ivFire.hidden()
            }
            showLive()
            vb.tvCountry.text = mRoomInfo?.country_icon ?: ""
            vb.tvNickname.text = mRoomInfo?.nickname ?: ""
            // Only a null content uses the localized default, so an empty string is shown as
            // empty.
            vb.tvContent.text = mRoomInfo?.content ?: LocaleManager.getString2(StringIds.recomRoomDefaultContent)
            ArrayList<Any>()

            // 同意加入房间
            vb.ivBtnGoChat.setOnNoDoubleClickListener {
                // Dismisses first, then reports both click events, then routes into the room.
                dismissAllowingStateLoss()
                sensorAlrivioClick()
                sensorPopupClick("accept")
                val autoMic =
                    ConfigManager.getActiveConfigPref().get()?.live_room_setting?.guideEnterRoomAutoMicOn
                        ?: false
                // Mode 100 routes to /friend/live, and every other mode, null included, routes to
                // /live/join.
                val path = if (mRoomInfo?.mode == 100) {
                    "/friend/live"
                } else {
                    "/live/join"
                }
                Router.route(path)
                    .addParameter("live_params", LiveParamsBean().apply {
                        this.room_id = mRoomInfo?.room_id
                        this.n_type = 1
                        this.room_type = 20001
                        this.ensure_join = true
                        // Mode is copied only when present, so a null mode leaves the bean's own
                        // default.
                        if (mRoomInfo?.mode != null) {
                            this.mode = mRoomInfo?.mode
                        }
                        this.come_from = "pop_big"
                        this.enter_type = "avatar_recommed_popup"
                        // A missing config or setting gives autoMic false, so the user does not
                        // auto-join a mic.
                        this.isAutoOnMic = autoMic == true
                        this.recommendId = mRoomInfo?.recommend_id
                    })
                    .build()
            }

            // 关闭弹窗
            vb.ivClose.setOnNoDoubleClickListener {
                sensorPopupClick("close")
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Sends alrivio_popup_click with room_id as attachment_id, or 0 when absent. It is sent only
     * from the accept button.
     */
    fun sensorAlrivioClick() {
        val event = BaseEvent("alrivio_popup_click")
        event.put("title", "room_invite")
        event.put("attachment_id", mRoomInfo?.room_id ?: 0)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    /**
     * buttonContent is "accept" or "close", as passed by the two button listeners.
     */
    private fun sensorPopupClick(buttonContent: String) {
        val event = BaseEvent("inviting_popup_click")
        event.put(
            "popup_type",
            "avatar_recomend_popup"
        )
        event.put("button_content", buttonContent)
        event.put("room_id", mRoomInfo?.room_id ?: 0)
        // Keyed on alert_type, not mode. Unmapped values send the event without room_type.
        when (mRoomInfo?.alert_type) {
            ROOM_MODE_TWO -> event.put("room_type", "ActivityTryst2CP")
            ROOM_MODE_THREE -> event.put("room_type", "AudioTrystTriadic")
            ROOM_MODE_SIX -> event.put("room_type", "public_audio_social")
            ROOM_MODE_SIX_GAME -> event.put("room_type", "public_audio_game")
            ROOM_MODE_NINE -> event.put("room_type", "MakeFriends9")
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    private fun sensorAlrivioExpose() {
        val event = BaseEvent("alrivio_popup_expose")
        event.put("title", "room_invite")
        event.put("attachment_id", mRoomInfo?.room_id ?: 0)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    /**
     * Uses the same alert_type mapping as sensorPopupClick but sends no button_content.
     */
    private fun sensorPopupExpose() {
        val event = BaseEvent("inviting_popup_expose")
        event.put(
            "popup_type",
            "avatar_recomend_popup"
        )
        event.put("room_id", mRoomInfo?.room_id ?: 0)
        when (mRoomInfo?.alert_type) {
            ROOM_MODE_TWO -> event.put("room_type", "ActivityTryst2CP")
            ROOM_MODE_THREE -> event.put("room_type", "AudioTrystTriadic")
            ROOM_MODE_SIX -> event.put("room_type", "public_audio_social")
            ROOM_MODE_SIX_GAME -> event.put("room_type", "public_audio_game")
            ROOM_MODE_NINE -> event.put("room_type", "MakeFriends9")
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    private fun showLive() {
        if (!AppState.isInBackground) {
            return
        }
        mBinding?.let { vb ->
            vb.svgaLive.stopEffect()
            vb.svgaLive.setmLoops(-1) //循环播放
            vb.svgaLive.showSvgaEffectOrFallback(
                "live_status_purple.svga",
                drawableId = AvatarResources.icLiveStatus,
                null
            )
        }
    }

    private fun showWave() {
        if (!AppState.isInBackground) {
            return
        }
        mBinding?.let { vb ->
            vb.svgaWave.stopEffect()
            vb.svgaWave.setmLoops(-1) //循环播放
            vb.svgaWave.showEffect("big_avatar_wave_male.svga", null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a value of another type leaves mRoomInfo null.
        arguments?.let {
            mRoomInfo = it.getSerializable(BUNDLE_KEY_ROOM_INFO) as? RecomRoomDialogInfo
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Ensures view setup, the three exposure reports and the true dismiss event happen once
        // per fragment instance.
        if(mBinding == null){
            mBinding = DialogRecomLiveRoomCenterNewV2Binding.inflate(inflater, container, false)
            initView()
            sensorPopupExpose()
            sensorAlrivioExpose()
            bigDataExpose()
            // Paired with the false event posted in onDismiss.
            EventBusHelper.post2(RecomFullDialogDismissEvent(true))
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loopScrollAvatar loop when the fragment is destroyed.
        mBinding?.loopScrollAvatar?.stopLoop()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBusHelper.post2(RecomFullDialogDismissEvent(false))
        // The false event is posted even when no binding was ever created, and only the animation
        // stops are skipped.
        mBinding?:return
        mBinding?.svgaWave?.stopEffect()
        mBinding?.svgaLive?.stopEffect()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Width is the screen width minus 33dp on each side. On a 360dp-wide screen that gives
        // 294dp. Height wraps the content, and touches outside do not close the dialog.
        val dialogWidth = DensityUtil.getScreenWidth(context) - 33.dpToPx() * 2
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
