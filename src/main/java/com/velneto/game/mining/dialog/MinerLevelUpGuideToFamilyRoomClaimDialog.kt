/*
 * Shows a full-screen, non-cancelable dialog that invites a mining-game player into a recommended
 * live room. The companion builds it from a serialized guide bean and shows it through
 * NavigationManager, and showIfEligible does so only when mining is enabled and metaType is 4. On
 * first view creation the dialog fills its views, bumps a per-user daily show counter in fallback
 * storage and reports an exposure on the IO dispatcher. Tapping the root, or waiting five seconds
 * at mine level 2, routes to the room, stores the entry time and dismisses. Destruction emits a
 * game-component update and marks the dialog as shown for the user.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import app.exposure.ExposureReporter
import app.config2.ConfigManager
import com.cydanix.ViewUtils
import app.event.FlowEventBus
import app.gift8.GiftResourceUtil
import guide.MiningGameRepository
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.mining.model.MiningEvent
import app.navigation2.NavigationManager
import app.room.report.MicEventReport
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.date.TimeUtils as TimeUtil
import app.utils.sound.AnalyticsTracker
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.setSvgAsset
import app.util5.DateTimeUtils
import app.util5.JsonUtils
import com.cydanix.MoneyUtil
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.miner.MiningGuideToFamilyBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.GameMiningModule
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.FamilyRecommendDialogShowBean
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.DialogMinerLevelUpGuideToFamilyRoomBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Date

class MinerLevelUpGuideToFamilyRoomClaimDialog : BaseDialogFragment() {

    companion object {
        private var requestDataJob: Job? = null

        /**
         * Only a prefix: every read and write in initView appends the user id, so each account
         * keeps its own daily counter.
         */
        const val MINING_SHOW_FAMILY_RECOMMEND_COUNT = "mining_show_family_recommend_count"

        /**
         * The user id suffix makes the shown flag per account; onDestroy sets it to true however
         * the dialog was closed.
         */
        private fun getShownKey(): String {
            return "mining_showed_guide_to_family_room_dialog_" + AuthManager.getUserId()
        }

        private const val KEY_GUIDE_INFO = "key_guide_info"

        /**
         * The bean goes into the arguments as a Serializable so it is restored when the fragment
         * is re-created; a null bean is accepted and later gives null room and recommend ids.
         */
        fun newInstance(data: MiningGuideToFamilyBean?): MinerLevelUpGuideToFamilyRoomClaimDialog {
            val dialog = MinerLevelUpGuideToFamilyRoomClaimDialog()
            val args = Bundle()
            args.putSerializable(KEY_GUIDE_INFO, data)
            dialog.arguments = args
            return dialog
        }
        /**
         * Shows nothing when mining is disabled or metaType is anything other than 4; show itself
         * has no such check.
         */
        fun showIfEligible(data: MiningGuideToFamilyBean) {
            if (!MiningGameInfoBean.isEnabled()) return
            if (data.metaType == 4) {
                show(data)
            }

        }

        fun show(data: MiningGuideToFamilyBean?) {
            val dialog = newInstance(data)
            NavigationManager.showDialog(dialog)
        }

        const val TAG = "MinerGuideToFamilyRoom"

        /**
         * Prefix for the per-user timestamp written when the player is sent to the room.
         */
        const val MINING_SHOW_FAMILY_RECOMMEND_GUIDE_ENTER_ROOM_TS = "mining_show_family_recommend_guide_enter_room_ts"
    }


    /**
     * Created once in onCreateView and reused, so a second onCreateView call returns the same
     * root.
     */
    private var mBinding: DialogMinerLevelUpGuideToFamilyRoomBinding? = null

    var dataBean: MiningGuideToFamilyBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves dataBean null when the argument is missing or of another type.
        dataBean =  arguments?.getSerializable(KEY_GUIDE_INFO) as? MiningGuideToFamilyBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The null check makes initView and the exposure report run once per fragment instance;
        // the exposure comes second because it reads the title that initView sets.
        if (mBinding == null) {
            mBinding = DialogMinerLevelUpGuideToFamilyRoomBinding.inflate(inflater, container, false)
            initView()
            bigDataExpose()
        }

        return mBinding?.root
    }

    private fun bigDataExpose() {
        lifecycle.coroutineScope.launchSafe {
            withContext(Dispatchers.IO) {
                val recommendId = dataBean?.recommend_id ?: ""
                val roomId = dataBean?.roomId
                val content = mBinding?.tvTitle?.text?.toString() ?: ""
                val data = MicEventReport.buildJson(
                    MicEventReport.EventType.EXPOSE.value,
                    recommendId,
                    AuthManager.getUserId(),
                    roomId,
                    sceneType = "pop_big",
                    exposeTime = TimeUtil.currentTimeMillis(),
                    text = content,
                )
                ExposureReporter.reportExposure(data)
            }
        }

    }

    /**
     * Returns without binding when the fragment has no context; the SVGA path is resolved only for
     * a non-null name, and the default drawable covers a missing avatar.
     */
    private fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        val context = context ?: return
        avatarView.setPadding(ViewUtils.dpToPx(1), ViewUtils.dpToPx(0))
        avatarView.setMargin(ViewUtils.dpToPx(14), ViewUtils.dpToPx(0))
        avatarView.setStaticAvatarBorder()
        val svgaPath = svgaName?.let { GiftResourceUtil.getSvgaPath(context, it) }
        avatarView.setDefaultRes(MiningDrawables.defaultAvatar)
        avatarView.showAvatarWithPath(
            avatar,
            svgaPath
        )
    }

    private fun enterLiveRoom() {
        // Falls back to false when the active config is not an AppConfiguration or the setting is
        // null.
        val ctnEnable = (ConfigManager.getActiveConfigPref().get() as? AppConfiguration)?.live_room_setting?.guideEnterRoomAutoMicOn ?: false
        Router
            .route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = dataBean?.roomId
                n_type = 1
                enter_type = "miner_level_up_guide"
                // Maps metaType to the entry source, for example 4 gives new_user_guide_mine_full;
                // a null bean or any other value, apart from 3, lands in the else branch.
                when(dataBean?.metaType) {
                    3 -> {
                        come_from = "new_user_guide"
                    }
                    4 -> {
                        come_from = "new_user_guide_mine_full"
                    }
                    else -> {
                        come_from = "new_user_guide_other"
                    }
                }
                isAutoOnMic = ctnEnable
                recommendId = dataBean?.recommend_id
            })
            .build()
    }

    private fun initView() {
        AnalyticsTracker2.trackGuideClick("11", dataBean?.roomId.toString())
        AnalyticsTracker.trackEvent(
            "/mining/strong/guide/close_pop",
            mapOf(
                "type" to "dialog-show-begin2",
                "dataBean" to dataBean.toString(),
            )
        )
        GameMiningModule.miningEnabled = true
        FamilyRecommendDialogShowBean(System.currentTimeMillis(), 1)
        val fallbackStorage = StorageManager.getFallbackStorage()
        // Falls back to a fresh bean stamped now with count 0 when nothing is stored or parsing
        // returns null.
        val recommendData = JsonUtils.fromJson(
            fallbackStorage.getString(
                MINING_SHOW_FAMILY_RECOMMEND_COUNT + AuthManager.getUserId()
            ),
            FamilyRecommendDialogShowBean::class.java
        ) ?: FamilyRecommendDialogShowBean(System.currentTimeMillis(), 0)
        // Traced: a record stamped today with count 2 is saved as 3; one from yesterday is reset
        // to now with count 1; the fresh fallback counts as today and is saved as 1.
        if (DateTimeUtils.isToday(Date(recommendData.showTs))) {
            recommendData.todayShowCount++
            fallbackStorage.putString(
                MINING_SHOW_FAMILY_RECOMMEND_COUNT + AuthManager.getUserId(),
                recommendData.toJson()
            )
        } else {
            recommendData.showTs = System.currentTimeMillis()
            recommendData.todayShowCount = 1
            fallbackStorage.putString(
                MINING_SHOW_FAMILY_RECOMMEND_COUNT + AuthManager.getUserId(),
                recommendData.toJson()
            )
        }
        // The counter is already saved by this point, so a missing binding skips only the view
        // setup.
        val vb = mBinding ?: return
        val guideImageRes = MiningDrawables.guideImage
        ImageLoader.loadResourceWithDefaults(vb.ivGuide, guideImageRes)
        ImageLoader.loadResourceSizedWithDefaults(
            vb.ivGuide,
            guideImageRes,
            ViewUtils.dpToPx(232),
            ViewUtils.dpToPx(240)
        )
        // A null bean counts as a repeat show and uses the repeat title with an empty subtitle.
        val isFirstShow = dataBean?.isFirstShow() ?: false
        if (isFirstShow) {
            vb.tvTitle.text = LocaleManager.getString2(MiningStrings.guide_title_first)
            vb.tvSubtitle.text = MoneyUtil.formatTrimmed(10L)
        } else {
            vb.tvTitle.text = LocaleManager.getString2(MiningStrings.guide_title_repeat)
            vb.tvSubtitle.text = ""
        }
        // At mine level 2 the room is entered automatically after five seconds
        if (MiningGameRepository.currentMiningInfo.currentMineLevel() == 2) {
            // Tied to the fragment's lifecycleScope, so the pending auto-entry is cancelled if the
            // fragment is destroyed before the five seconds pass.
            lifecycleScope.launchSafe {
                delay(5000)
                onClickWithdraw(vb.claimButton)
            }
        }
        bindAvatar(vb.avatar, dataBean?.avatar, dataBean?.svgaName)
        vb.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        // The whole root acts as the entry button; only ivClose has its own listener, which closes
        // the dialog without routing.
        vb.root.setOnNoDoubleClickListener(onClick = ::onClickWithdraw)
        vb.handView.setSvgAsset("mining_game_guide_hand.svga")
    }

    /**
     * Order matters: the route is built before dismissal while dataBean is still read, the entry
     * timestamp is saved per user, then analytics fire; the view argument is never read.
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
                "dataBean" to dataBean.toString(),
            )
        )
    }

    override fun dismissAllowingStateLoss() {
        // Does nothing when the fragment is not added or has no fragment manager, so a late click
        // or the auto-entry timer cannot dismiss a detached dialog.
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destruction, whether the player entered the room or tapped close.
        FlowEventBus.tryEmit(MiningEvent.UpdateGameComponent)
        StorageManager.getFallbackStorage().putBoolean(getShownKey(), true)
    }

    override fun onStart() {
        super.onStart()
        // With both flags off, back presses and outside taps cannot close the dialog; only the
        // close button or room entry dismisses it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Set in onStart because the dialog window exists by then; MATCH_PARENT in both directions
        // makes it cover the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
