/*
 * A full-screen dialog that invites the player into a family live room. The companion object polls
 * a recommend endpoint until a room with a positive id comes back, then shows the dialog. Each
 * instance reads its bean from the arguments in onCreate and inflates its view once in
 * onCreateView. That pass runs initView and the exposure report: initView updates a per-user daily
 * show count, starts the animations and, at mine level 2, arms a five-second auto-accept.
 * Accepting routes to the room, stores an entry timestamp and dismisses. onDestroy sets the
 * per-user showed flag, which makes isShowed return true and stops later requests.
 */
package com.velneto.game.mining.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

import app.auth5.AuthManager
import app.config2.ConfigManager
import app.date.TimeUtils
import app.event.FlowEventBus
import app.exposure.ExposureReporter
import app.image2.ImageLoader
import app.mining.model.MiningEvent
import app.navigation2.NavigationManager
import app.room.report.MicEventReport
import api.MiningApiService.RecommendRepositoryProvider
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.DateTimeUtils
import app.util5.JsonUtils
import app.utils.sound.AnalyticsTracker
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.setSvgAsset

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.miner.MiningGuideToFamilyBean
import com.alrivio.core.common.data.miner.MiningGuideToFamilyResponseBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.GameMiningModule
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.ClosePopParamBean
import com.velneto.game.mining.bean.FamilyRecommendDialogShowBean
import com.velneto.game.mining.databinding.DialogAfterWidthdrawGuideBinding

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import java.util.Date

import guide.MiningGameRepository

class MinerLevelUpGuideToFamilyRoomDialog : BaseDialogFragment() {

    /**
     * Created only once per instance, so initView and the exposure report do not run again when
     * the view is recreated.
     */
    private var mBinding: DialogAfterWidthdrawGuideBinding? = null

    /**
     * Null when the argument is missing or is not a MiningGuideToFamilyBean; the reports and
     * routing then get null or empty room and recommend ids.
     */
    private var dataBean: MiningGuideToFamilyBean? = null

    /**
     * Builds an expose event with the recommend id (empty string if absent), the user id, the room
     * id, scene "pop_big" and the current time, and sends it off the main thread; the lifecycle
     * scope drops it if the fragment is destroyed first.
     */
    private fun bigDataExpose() {
        lifecycle.coroutineScope.launchSafe {
            withContext(Dispatchers.IO) {
                val bean = MicEventReport.buildJson(
                    MicEventReport.EventType.EXPOSE.value,
                    dataBean?.recommend_id.orEmpty(),
                    AuthManager.getUserId(),
                    dataBean?.roomId,
                    sceneType = "pop_big",
                    exposeTime = TimeUtils.currentTimeMillis(),
                    text = ""
                )
                ExposureReporter.reportExposure(bean)
            }
        }
    }

    private fun enterLiveRoom() {
        // If there is no active configuration or room setting, the room is entered with auto-mic
        // off.
        val configuration =
            ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val guideEnterRoomAutoMicOn =
            configuration?.live_room_setting?.guideEnterRoomAutoMicOn ?: false
        Router.route("/friend/live").addParameter(
            "live_params",
            LiveParamsBean().apply {
                room_id = dataBean?.roomId
                n_type = 1
                enter_type = "miner_level_up_guide"
                // Maps the meta type to the entry source: 3 and 4 get their own labels, and any
                // other value, including null, falls to the "other" label.
                come_from = when (dataBean?.metaType) {
                    3 -> "new_user_guide"
                    4 -> "new_user_guide_mine_full"
                    else -> "new_user_guide_other"
                }
                isShowFlyRedPacketAnim = true
                isAutoOnMic = guideEnterRoomAutoMicOn
                recommendId = dataBean?.recommend_id
            }
        ).build()
    }

    //设置带键值文字的SVGA动画
    private fun initSvgaViewWithKey(b: SVGAImageView) {
        // Decodes the asset and swaps the layer keyed "name" for the localized accept text, drawn
        // bold at 15dp in the given colour, then starts it; if decoding fails the error is only
        // logged and the view shows no animation.
        val parser = SVGAParser(context)
        parser.decodeFromAssets(
            "garden_svga_happy_accept.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADynamicEntity()
                    val nem = getString(MiningStrings.guide_accept_text)
                    val textPaint = TextPaint()
                    textPaint.textSize = ViewUtils.dpToPx(15).toFloat()
                    textPaint.color = Color.parseColor("#FFF2FF00")
                    textPaint.isFakeBoldText = true
                    drawable.setDynamicText(nem, textPaint, "name")
                    val svgDrawable = SVGADrawable(videoItem, drawable)
                    b.setImageDrawable(svgDrawable)
                    b.startAnimation()
                }

                override fun onError() {
                    Log.e("SVGA", "解析失败")
                }
            }
        )
    }

    private fun initView() {
        // Reports the show with id "11"; a missing bean gives the string "null" as the room id.
        AnalyticsTracker2.trackGuideClick("11", dataBean?.roomId.toString())
        AnalyticsTracker.trackEvent(
            "/mining/strong/guide/close_pop", mapOf(
                "type" to "dialog-show-begin2",
                "dataBean" to dataBean.toString()
            )
        )
        GameMiningModule.miningEnabled = true
        FamilyRecommendDialogShowBean(System.currentTimeMillis(), 1)
        // The key is suffixed with the user id, so each account on the device keeps its own count.
        val cacheKey = MINING_SHOW_FAMILY_RECOMMEND_COUNT + AuthManager.getUserId()
        val cache = StorageManager.getFallbackStorage().getString(cacheKey)
        // A missing or unreadable entry becomes a fresh bean stamped now with count 0, which the
        // today branch below then raises to 1.
        var bean = JsonUtils.fromJson(cache, FamilyRecommendDialogShowBean::class.java)
        if (bean == null) {
            bean = FamilyRecommendDialogShowBean(System.currentTimeMillis(), 0)
        }
        // Worked example: stored as shown today with count 2, it becomes 3 and keeps its
        // timestamp; stored from yesterday with count 3, it is reset to now with count 1.
        val isToday = DateTimeUtils.isToday(Date(bean.showTs))
        if (isToday) {
            bean.todayShowCount = bean.todayShowCount + 1
            StorageManager.getFallbackStorage().putString(cacheKey, bean.toJson())
        } else {
            bean.showTs = System.currentTimeMillis()
            bean.todayShowCount = 1
            StorageManager.getFallbackStorage().putString(cacheKey, bean.toJson())
        }
        mBinding?.apply {
            ImageLoader.loadResourceSized(
                ivGuideImage,
                MiningDrawables.guide_family_room_image,
                ViewUtils.dpToPx(232),
                ViewUtils.dpToPx(240))
            handView.setSvgAsset("hand_ripple_guide.svga")
            initSvgaViewWithKey(tvAccept)
            // The amount shown is a fixed 10, formatted with the currency.
            tvAmount.text = MoneyUtil.formatWithCurrency(10L)
            // At mine level 2 the dialog accepts by itself after five seconds; lifecycleScope
            // cancels this if the dialog is destroyed sooner.
            if (MiningGameRepository.currentMiningInfo.currentMineLevel() == 2) {
                lifecycleScope.launchSafe {
                    delay(5000)
                    onClickWithdraw(tvAccept)
                }
            }
            // Closing only dismisses: no room entry and no entry timestamp.
            ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            // A tap anywhere on the root counts as accept, not only a tap on the accept animation.
            root.setOnNoDoubleClickListener {
                onClickWithdraw(it)
            }
            handView.setSvgAsset("mining_game_guide_hand.svga")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A second onCreateView on the same instance reuses the existing binding.
        if (this.mBinding == null) {
            this.mBinding = DialogAfterWidthdrawGuideBinding.inflate(inflater, container, false)
            initView()
            bigDataExpose()
        }
        return this.mBinding?.root
    }


    /**
     * Routes to the room before dismissing, writes the per-user entry time, then reports the click
     * with id "12".
     */
    private fun onClickWithdraw(it: View) {
        enterLiveRoom()
        StorageManager.getFallbackStorage().putLong(
            MINING_SHOW_FAMILY_RECOMMEND_GUIDE_ENTER_ROOM_TS + AuthManager.getUserId(),
            System.currentTimeMillis()
        )
        dismissAllowingStateLoss()
        AnalyticsTracker2.trackGuideClick("12", dataBean?.roomId.toString())
        AnalyticsTracker.trackEvent(
            "/mining/strong/guide/close_pop",
            mapOf(
                "type" to "dialog-onClickWithdraw",
                "dataBean" to dataBean.toString()
            )
        )
    }

    /**
     * Returns without effect when the fragment is no longer attached, so a late auto-accept or a
     * repeat tap after dismissal does nothing.
     */
    override fun dismissAllowingStateLoss() {
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    /**
     * Runs however the dialog ends, including through the close button, so a single show is enough
     * to set the showed flag and block later requests.
     */
    override fun onDestroy() {
        super.onDestroy()
        FlowEventBus.tryEmit(MiningEvent.UpdateGameComponent)
        StorageManager.getFallbackStorage().putBoolean(showedKey, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A safe cast, so a wrong argument type gives null instead of a crash.
        dataBean = arguments?.getSerializable(KEY_GUIDE_INFO) as? MiningGuideToFamilyBean
    }

    override fun onStart() {
        super.onStart()
        // Back and outside taps cannot close it; only the close button or accepting dismisses it.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val TAG = "MinerGuideToFamilyRoom"

        const val MINING_SHOW_FAMILY_RECOMMEND_COUNT = "mining_show_family_recommend_count"
        const val MINING_SHOW_FAMILY_RECOMMEND_GUIDE_ENTER_ROOM_TS =
            "mining_show_family_recommend_guide_enter_room_ts"

        private const val KEY_GUIDE_INFO = "key_guide_info"

        /**
         * Computed on each access so it always follows the currently signed-in user id.
         */
        val showedKey: String
            get() {
                return "mining_showed_guide_to_family_room_dialog_${AuthManager.getUserId()}"
            }

        /**
         * A null bean is allowed; the dialog then opens with empty data.
         */
        fun newInstance(bean: MiningGuideToFamilyBean?): MinerLevelUpGuideToFamilyRoomDialog {
            val instance = MinerLevelUpGuideToFamilyRoomDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_GUIDE_INFO, bean)
            instance.arguments = bundle
            return instance
        }

        fun isShowed(): Boolean {
            return StorageManager.getFallbackStorage().getBoolean(showedKey, false)
        }

        /**
         * False for a null response, a null roomData, or a room id of zero or less.
         */
        fun hasRoomData(bean: MiningGuideToFamilyResponseBean?): Boolean {
            bean?.roomData ?: return false
            return bean.roomData!!.roomId > 0
        }

        /**
         * Shared by every call: a new request cancels the running poll, so only one poll is active
         * at a time.
         */
        private var requestDataJob: Job? = null

        fun requestDataIfNeeded(scope: CoroutineScope) {
            // Polls only when the dialog has not been shown before for this user and the current
            // mine level is 4 or lower.
            if (!isShowed() && MiningGameRepository
                    .currentMiningInfo.currentMineLevel() <= 4
            ) {
                requestDataJob?.cancel()
                requestDataJob = scope.launchSafe(
                    ReportExceptionHandler(),
                ) {
                    var result: MiningGuideToFamilyResponseBean? = null
                    var count = 0
                    // Retries up to six times, waiting between attempts that returned no room
                    while (!hasRoomData(result) && count < 6) {
                        AnalyticsTracker.trackEvent(
                            "/mining/strong/guide/close_pop", mapOf(
                                "type" to "http-request-begin"
                            )
                        )
                        // A failed call is logged and reported as "error1"; the result keeps its
                        // earlier value, which had no room, so the loop carries on.
                        try {
                            result =
                                RecommendRepositoryProvider.provide()
                                    .reportClosePop(ClosePopParamBean(
                                        metaType = 3,
                                        currentLevel = MiningGameRepository.currentMiningInfo.miningData.currLevel
                                    ))
                            AnalyticsTracker.trackEvent(
                                "/mining/strong/guide/close_pop", mapOf(
                                    "type" to "http-request-end",
                                    "dataBean" to result.toString()
                                )
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            AnalyticsTracker.trackEvent(
                                "/mining/strong/guide/close_pop", mapOf(
                                    "type" to "http-request-error1,e=$e"
                                )
                            )
                        }
                        // Waits only after an empty attempt, so a success leaves at once: a room
                        // on the third try means two 3-second waits, and six empty tries mean
                        // about 18 seconds of waits and no dialog.
                        if (!hasRoomData(result)) {
                            delay(3000)
                        }
                        count++
                    }
                    AnalyticsTracker.trackEvent(
                        "/mining/strong/guide/close_pop", mapOf(
                            "type" to "dialog-show-begin",
                            "dataBean" to result.toString()
                        )
                    )
                    // Shown through NavigationManager only when the last result has a valid room.
                    if (hasRoomData(result)) {
                        val roomData = result!!.roomData!!
                        NavigationManager.showDialog(newInstance(roomData))
                    }
                    // Clears the shared reference once the poll has finished normally.
                    requestDataJob = null
                }
            }
        }

        /**
         * Catches exceptions that escape the poll outside the loop's own try block and reports
         * them as "error2", apart from the "error1" failures caught per request.
         */
        class ReportExceptionHandler : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                AnalyticsTracker.trackEvent(
                    "/mining/strong/guide/close_pop", mapOf(
                        "type" to "http-request-error2,e=${exception}"
                    )
                )
            }
        }
    }
}
